/*
 * Builds an About dialog that shows the image PlanIT.gif beside a read-only text area, with
 * Technical Support and Close buttons underneath. The constructor passes the requested file name
 * to initComponents. That method lays out the grid and loads the text from the about folder,
 * falling back to about/main.txt, before calling pack. Technical Support opens a fixed message
 * box. The Close button only hides the dialog, while the window close box hides and disposes it.
 */
package NordeVex;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * PlanITAboutDialog - Class for showing about info.
 */
public class PlanITAboutDialog extends javax.swing.JDialog
{
	/**
	 * JTextArea for technical infos.
	 */
	private JTextArea txtAbputTechnical;
	
	/**
	 * JButton for technical support.
	 */
	private JButton cmdTechSupport;
	
	/**
	 * JLabel used as spacer.
	 */
	private JLabel lblSpacer;
	
	/**
	 * JButton to close the dialog.
	 */
	private JButton cmdExit;
	
	/**
	 * JPanel which contains the Components.
	 */
	private JPanel jPanel2;
	
	/**
	 * JLabel for displaying images.
	 */
	private JLabel lblImage;

	/**
	* constructor initializes the dialog.
	*/
	public PlanITAboutDialog(java.awt.Frame parent, boolean modal, String about)
	{
		// Modality is fixed here, so show() blocks the caller only when modal is true.
		super(parent, modal);
		// about is a file name relative to the about folder; for example "main.txt" opens
		// about/main.txt.
		initComponents(about);
	}

	
	/**
	* method which contains the layout.
	* shows PlanIT.gif and the content of the given file in the about folder
	* (or about/main.txt if it is missing) in a big textarea,
	* which can´t be edit.
	*/
	private void initComponents(String about)//GEN-BEGIN:initComponents
	{
		cmdTechSupport = new javax.swing.JButton();
		jPanel2 = new javax.swing.JPanel();
		lblImage = new javax.swing.JLabel();
		txtAbputTechnical = new javax.swing.JTextArea();
		lblSpacer = new javax.swing.JLabel();
		cmdExit = new javax.swing.JButton();
		cmdTechSupport.setText("Technical Support");
		cmdTechSupport.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdTechSupport.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdTechSupportActionPerformed(evt);
			}
		});

		// Content pane grid: jPanel2 fills rows 0 to 4, the spacer label sits in row 5 and the
		// Technical Support and Close buttons in row 6.
		getContentPane().setLayout(new java.awt.GridBagLayout());

		setTitle("About ...");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				closeDialog(evt);
			}
		})
		;

		jPanel2.setLayout(new java.awt.GridBagLayout());

		// The path is resolved against the current working directory, not the classpath.
		lblImage.setIcon(new javax.swing.ImageIcon("PlanIT.gif"));

		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		jPanel2.add(lblImage, gridBagConstraints1);

		// The text starts empty and stays empty if neither file can be opened, so the text area is
		// then blank.
		String aboutString = new String();
		FileInputStream in = null;

        try
        {
			in = new FileInputStream("about/"+about);
            // read() returns one byte (0 to 255) or -1 at end of file, and each byte becomes one
            // char. For example, the bytes of "Hi" are read as 72, 105, -1 and give "Hi", while a
            // multi-byte character becomes several chars.
            int i = 0;
		 	try
		 	{
                while(i != -1)
                {
				 	i = in.read();
				 	if(i != -1)
				 		aboutString = aboutString.concat(String.valueOf((char)i));
                }
                in.close();
		 	}
		 	catch(IOException e)
		 	{
				// An error during reading leaves whatever was read so far in aboutString, and that
				// partial text is still shown.
				System.err.println(e.getMessage());
		 	}
        }
        catch (FileNotFoundException e)
        {
            // The fallback runs only when the named file cannot be opened; a read error on the
            // named file does not reach it.
            try
            {
			 	in = new FileInputStream("about/main.txt");
	            int i = 0;
			 	try
			 	{
	                while(i != -1)
	                {
					 	i = in.read();
					 	if(i != -1)
					 		aboutString = aboutString.concat(String.valueOf((char)i));
	                }
	                in.close();
			 	}
			 	catch(IOException ex)
			 	{
					System.err.println(ex.getMessage());
			 	}
            }
            catch (FileNotFoundException ex)
            {
			 	// If about/main.txt is missing too, the only trace is this message on standard
			 	// error.
			 	System.err.println(ex.getMessage());
            }
        }


		txtAbputTechnical.setBackground(java.awt.SystemColor.text);
		// The text is set once here and cannot be edited, so the dialog never changes its content
		// after construction.
		txtAbputTechnical.setEditable(false);
		txtAbputTechnical.setText(aboutString);
		txtAbputTechnical.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.LOWERED));
		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
		// The text area sits in column 1 and spans two columns to the right of the image in column
		// 0. Both have weight 1.0, so extra space is shared between them.
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.gridwidth = 2;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 1.0;
		gridBagConstraints3.insets = new java.awt.Insets(2, 0, 2, 2);
		jPanel2.add(txtAbputTechnical, gridBagConstraints3);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridwidth = 2;
		gridBagConstraints2.gridheight = 5;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		getContentPane().add(jPanel2, gridBagConstraints2);

		// A single space gives the label a text height, so row 5 keeps a visible gap between the
		// panel and the buttons.
		lblSpacer.setText(" ");
		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 5;
		getContentPane().add(lblSpacer, gridBagConstraints6);

		cmdExit.setText("Close");
		cmdExit.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdExit.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdExitActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 1;
		gridBagConstraints5.gridy = 6;
		// ipadx widens Close by 90 pixels beyond its preferred width, and weightx lets column 1
		// take the extra horizontal space.
		gridBagConstraints5.ipadx = 90;
		gridBagConstraints5.weightx = 1.0;
		getContentPane().add(cmdExit, gridBagConstraints5);

		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 6;
		getContentPane().add(cmdTechSupport, gridBagConstraints4);

		// pack sizes the dialog from the preferred sizes of everything added above. Since
		// setResizable(false) was set, that size is final.
		pack();
	}//GEN-END:initComponents

	/**
	 * method called when cmdExit pressed.
	 */
	private void cmdExitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdExitActionPerformed
	{//GEN-HEADEREND:event_cmdExitActionPerformed
		// hide() only makes the dialog invisible without disposing it, and a modal show() in the
		// caller returns at this point.
		hide();
	}//GEN-LAST:event_cmdExitActionPerformed

	/**
	 * method called when technical Support cmd pressed.
	 * shows a MessageDialog with the infos.
	 */
	private void cmdTechSupportActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdTechSupportActionPerformed
	{//GEN-HEADEREND:event_cmdTechSupportActionPerformed
		// The support text is fixed here and is not read from the about folder.
		String TechInformation = "PlanIT Support Information \n\n\nDISCLAIMER: You have the right to use this technical information subject to the terms of the License Statement,\n"+
								 "Limited Warranty, and Limitation of Liability that you received with the product to which this information pertains. \n\n"+
								 "Our technical support team is on hand to help you between 10am and 5pm, Monday to Friday, free of charge.\n"+
								 "Technical Support \n"+
								 "Fax :\t\t\t+00 (0) 000 000 0000\n"+
								 "Email: \t\thelp@vendor.example \n\n"+
								 "Before you contact us: \nBefore you email us, please go to the Frequently Asked Questions (FAQ) on our Homepage for your product\n"+
								 "and have a look at the questions and answers. There's a good chance that your answer will be there.\n"+
								 "In some cases, there will be patches online to download that will update your software, solving your problem straight away.\n\n"+
								 "If your query isn't listed in the FAQs, then by all means contact us,\n"+
								 "but before you do, please make a note of the following details that will help us to deal with your enquiry efficiently: \n"+
								 "What is the precise nature of the problem? \n"+
								 "What is the precise wording of the error messages you have received? \n"+
								 "How much disk space do you have available? \n"+
								 "Does your system match the minimum requirements?";
		// The message box is modal and owned by this dialog, so it appears over it.
		JOptionPane.showMessageDialog(this, TechInformation, "Technical Support", JOptionPane.INFORMATION_MESSAGE);
	}//GEN-LAST:event_cmdTechSupportActionPerformed

	/**
	 * method called when onClose event raised.
	 */
	final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
	{//GEN-HEADEREND:event_closeDialog
		// Unlike the Close button, the close box also disposes the dialog, releasing its window
		// resources.
		setVisible(false);
		dispose();
	}//GEN-LAST:event_closeDialog

	/**
	* run method for testing.
	*/
	public static void main(String args[])
	{
		// Opens about/main.txt directly. modal is true, so show() blocks until the dialog is
		// hidden.
		new PlanITAboutDialog(new javax.swing.JFrame(), true, "main.txt").show();
	}
}
