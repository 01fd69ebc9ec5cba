package NordeVex;

import NordeVex.IO.PlanITFontDialog;
import NordeVex.Print.PlanITPrintListTYP;
import NordeVex.Print.PlanITPrintOrderTYP;

import com.lowagie.text.FontFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Class for printing, or better exporting to pdf files.
 */
public class PlanITPrintDialog extends javax.swing.JDialog
{
	/**
	 * Public parent which is the PlanIT frame.
	 */
	public Frame pParent;

	/**
	 * look of button which indicates that Button
	 * pressed was the print button.
	 */
  	public static final int PRINT_BUTTON = 1;

	/**
	 * look of button which indicates that Button
	 * pressed was the cancel button.
	 */
  	public static final int CANCEL_BUTTON = 2;

	/**
	 * holds last pressed Button.
	 */
  	private int buttonStatus;

	/**
	 * title of the active tab, used to select the print
	 * orders shown in the combobox.
	 */
	private String tabTitle;

	/**
	 * JTextField which holds text for Texts in exported PDFs.
	 */
	private JTextField txtSubText;

	/**
	 * JComboBox which holds all Print orders to show them
	 * to the user.
	 */
	private JComboBox cmbPrintOrder;

	/**
	 * JLabel which holds text.
	 */
	private JLabel lblPrintOut;

	/**
	 * JPanel which holds the text font settings.
	 */
	private JPanel panFont2;

	/**
	 * JPanel which holds the title font settings.
	 */
	private JPanel panFont1;

	/**
	 * JPanel which holds Print orders.
	 */
	private JPanel panPrintOrder;

	/**
	 * JButton for setting the color for the normal Text.
	 */
	private JButton cmdSubColor;

	/**
	 * JTextField which holds text for Titles in exported PDFs.
	 */
	private JTextField txtMainText;

	/**
	 * JButton for setting the font for the normal text.
	 */
	private JButton cmdSubFont;

	/**
	 * JButton which cancels the Export.
	 */
	private JButton cmdCancel;

	/**
	 * JButton which starts the Export.
	 */
	private JButton cmdPrint;

	/**
	 * JButton for setting the font for the Title text.
	 */
	private JButton cmdSetMainFont;

	/**
	 * JButton for setting the color for the Title text.
	 */
	private JButton cmdSetMainColor;

	/**
	 * Constructor for MainDialog.
	 */
	public PlanITPrintDialog(final java.awt.Frame parent, boolean modal, PlanITPrintListTYP exportOrders, final String activTab)
	{
		super(parent, modal);
		pParent = parent;
		// Must run before loadPrintOrders, because it creates cmbPrintOrder.
		initComponents();
		tabTitle = activTab;
		// activTab must be non-null. The markup is stripped so the title compares equal to an
		// order's text: "<html><b>Plan</b></html>" becomes "Plan".
		tabTitle = tabTitle.replaceAll("<html><b>","");
		tabTitle = tabTitle.replaceAll("</b></html>", "");

		// Must follow setting tabTitle, since the filter compares each order against it.
		loadPrintOrders(exportOrders);
		// Defaults to PRINT_BUTTON. Closing via the window's close box sets CANCEL_BUTTON.
		buttonStatus = PRINT_BUTTON;
        // Overrides the size computed by pack() in initComponents.
        setSize(390,210);
        // center the dialog on the screen
        java.awt.Dimension screenSize = getToolkit().getScreenSize();
        java.awt.Dimension dialogSize = getSize();
        // Centers the dialog. With a 1024x768 screen and the 390x210 dialog this gives x =
        // (1024-390)/2 = 317 and y = (768-210)/2 = 279.
        screenSize.height = (screenSize.height - dialogSize.height)/2;
        screenSize.width  = (screenSize.width - dialogSize.width)/2;
        setLocation(screenSize.width, screenSize.height);
	}

	/**
	 * function returns last pressed Button.
	 */
	public int getButtonStatus()
	{
		// Returns PRINT_BUTTON (1) or CANCEL_BUTTON (2).
		return buttonStatus;
	}

	/**
	 * loads the print orders into cmbPrintOrder; with more than one
	 * order only those matching the active tab are added.
	 */
	private void loadPrintOrders(PlanITPrintListTYP exportOrders)
	{
		PlanITPrintOrderTYP printOrder = null;
		DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
		// A fresh model replaces any previously loaded entries.
		cmbPrintOrder.setModel(dcbm);

		// With two or more orders, only those whose toString() equals tabTitle are listed: orders
		// "Plan" and "Budget" with tab "Budget" list only "Budget". With no match the box is
		// empty. With zero or one order, everything is listed unfiltered.
		if(exportOrders.getCount() > 1)
		{
			for(int i=0; i < exportOrders.getCount(); i++)
			{
				if(exportOrders.getOrder(i).toString().equals(tabTitle))
					dcbm.addElement(exportOrders.getOrder(i));

			}
		}
		else
		{
			for(int i=0; i < exportOrders.getCount(); i++)
			{
			System.out.println(exportOrders.getOrder(i));
				dcbm.addElement(exportOrders.getOrder(i));
			}
		}
	}

	/**
	 * method which shows this dialog.
	 */
	public boolean showPrintDialog(final Frame parent, PlanITPrintListTYP exportOrders)
	{
		// True when Export was pressed. The choices made in the newly built modal dialog are read
		// back into this one, where the caller's getters find them.
		boolean status = true;
		// Builds a second dialog from this dialog's already stripped tabTitle. Stripping it again
		// leaves it unchanged.
		PlanITPrintDialog dialog = new PlanITPrintDialog(parent, true, exportOrders, tabTitle);
		dialog.show();
		buttonStatus = dialog.buttonStatus;
		cmbPrintOrder.setSelectedItem(dialog.getChoosenPrintOrder());
		txtMainText.setFont(dialog.txtMainText.getFont());
		txtMainText.setForeground(dialog.txtMainText.getForeground());
		txtSubText.setFont(dialog.txtSubText.getFont());
		txtSubText.setForeground(dialog.txtSubText.getForeground());
		dialog.dispose();
		status = (buttonStatus == PRINT_BUTTON);
		return status;
	}

	/**
	* method which contains the layout.
	*/
	private void initComponents()//GEN-BEGIN:initComponents
	{
		panFont1 = new JPanel();
		txtMainText = new JTextField();
		cmdSetMainFont = new JButton();
		cmdSetMainColor = new JButton();
		panFont2 = new JPanel();
		txtSubText = new JTextField();
		cmdSubFont = new JButton();
		cmdSubColor = new JButton();
		panPrintOrder = new JPanel();
		lblPrintOut = new JLabel();
		cmbPrintOrder = new JComboBox();
		cmdPrint = new JButton();
		cmdCancel = new JButton();

		// Content rows: 0 title font panel, 1 text font panel, 2 print order panel, 3 Cancel in
		// column 0 and Export in column 1.
		getContentPane().setLayout(new GridBagLayout());

		setTitle("Export Properties");
		setName("Print ...");
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				closeDialog(evt);
			}
		});

		panFont1.setLayout(new GridBagLayout());

		// This read-only field doubles as the preview and the storage of the title font and color,
		// returned by getMainFont and getMainColor.
		txtMainText.setEditable(false);
		txtMainText.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtMainText.setText("Title Font");
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
		// The text field takes the extra width. The buttons have weight 0 and keep their padded
		// size.
		gridBagConstraints1.weightx = 2.0;
		gridBagConstraints1.weighty = 1.0;
		panFont1.add(txtMainText, gridBagConstraints1);

		cmdSetMainFont.setText("Set Font");
		cmdSetMainFont.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdSetMainFont.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdSetMainFontActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.ipadx = 15;
		gridBagConstraints2.ipady = 5;
		gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints2.anchor = GridBagConstraints.EAST;
		panFont1.add(cmdSetMainFont, gridBagConstraints2);

		cmdSetMainColor.setText("Set Color");
		cmdSetMainColor.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdSetMainColor.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdSetMainColorActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.ipadx = 15;
		gridBagConstraints3.ipady = 5;
		gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints3.anchor = GridBagConstraints.EAST;
		panFont1.add(cmdSetMainColor, gridBagConstraints3);

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.gridwidth = 2;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints4.weightx = 1.0;
		gridBagConstraints4.weighty = 2.0;
		getContentPane().add(panFont1, gridBagConstraints4);

		panFont2.setLayout(new GridBagLayout());

		// This read-only field likewise holds the body text font and color returned by getSubFont
		// and getSubColor.
		txtSubText.setEditable(false);
		txtSubText.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		txtSubText.setText("Text  Font");
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.fill = GridBagConstraints.BOTH;
		gridBagConstraints5.weightx = 1.0;
		gridBagConstraints5.weighty = 1.0;
		gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
		panFont2.add(txtSubText, gridBagConstraints5);

		cmdSubFont.setText("Set Font");
		cmdSubFont.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdSubFont.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdSubFontActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.ipadx = 15;
		gridBagConstraints6.ipady = 5;
		gridBagConstraints6.anchor = GridBagConstraints.EAST;
		gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
		panFont2.add(cmdSubFont, gridBagConstraints6);

		cmdSubColor.setBackground(new java.awt.Color(204, 204, 204));
		cmdSubColor.setFont(new java.awt.Font("Arial", Font.BOLD, 12));
		cmdSubColor.setText("Set Color");
		cmdSubColor.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdSubColor.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdSubColorActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.ipadx = 15;
		gridBagConstraints7.ipady = 5;
		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
		panFont2.add(cmdSubColor, gridBagConstraints7);

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 1;
		gridBagConstraints8.gridwidth = 2;
		gridBagConstraints8.fill = GridBagConstraints.BOTH;
		gridBagConstraints8.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints8.weightx = 1.0;
		gridBagConstraints8.weighty = 2.0;
		getContentPane().add(panFont2, gridBagConstraints8);

		panPrintOrder.setLayout(new GridBagLayout());

		lblPrintOut.setText("You have chosen to export:");
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.anchor = GridBagConstraints.WEST;
		gridBagConstraints9.insets = new Insets(5, 5, 5, 5);
		panPrintOrder.add(lblPrintOut, gridBagConstraints9);

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints10.anchor = GridBagConstraints.WEST;
		gridBagConstraints10.weightx = 1.0;
		gridBagConstraints10.insets = new Insets(5, 5, 5, 5);
		panPrintOrder.add(cmbPrintOrder, gridBagConstraints10);

		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 0;
		gridBagConstraints11.gridy = 2;
		gridBagConstraints11.gridwidth = 2;
		gridBagConstraints11.fill = GridBagConstraints.BOTH;
		gridBagConstraints11.weightx = 1.0;
		gridBagConstraints11.weighty = 1.0;
		gridBagConstraints11.insets = new Insets(10, 10, 10, 10);
		getContentPane().add(panPrintOrder, gridBagConstraints11);

		cmdPrint.setText("Export");
		cmdPrint.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdPrint.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdPrintActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.gridy = 3;
		gridBagConstraints12.ipadx = 25;
		gridBagConstraints12.ipady = 5;
		gridBagConstraints12.anchor = GridBagConstraints.WEST;
		gridBagConstraints12.weightx = 1.0;
		gridBagConstraints12.insets = new Insets(0, 10, 10, 0);
		getContentPane().add(cmdPrint, gridBagConstraints12);

		cmdCancel.setText("Cancel");
		cmdCancel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
		cmdCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cmdCancelActionPerformed(evt);
			}
		});

		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.gridy = 3;
		gridBagConstraints13.ipadx = 25;
		gridBagConstraints13.ipady = 5;
		gridBagConstraints13.anchor = GridBagConstraints.EAST;
		gridBagConstraints13.weightx = 1.0;
		gridBagConstraints13.insets = new Insets(0, 0, 10, 10);
		getContentPane().add(cmdCancel, gridBagConstraints13);

		pack();
	}//GEN-END:initComponents

	/**
	 * method called when cmdCancel clicked.
	 */
	private void cmdCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdCancelActionPerformed
	{//GEN-HEADEREND:event_cmdCancelActionPerformed
		buttonStatus = CANCEL_BUTTON;
		// Hides without disposing, so after a modal show() returns the caller can still read
		// buttonStatus, fonts and the selected order.
		hide();
	}//GEN-LAST:event_cmdCancelActionPerformed

	/**
	 * method called when cmdPrint clicked.
	 */
	private void cmdPrintActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdPrintActionPerformed
	{//GEN-HEADEREND:event_cmdPrintActionPerformed
		buttonStatus = PRINT_BUTTON;
		hide();
	}//GEN-LAST:event_cmdPrintActionPerformed

	/**
	 * method which returns the choosen print order.
	 */
	public PlanITPrintOrderTYP getChoosenPrintOrder()
	{
		// Null when the combo box is empty, for example when no order matched the tab title.
		return (PlanITPrintOrderTYP)cmbPrintOrder.getSelectedItem();
	}

	/**
	 * method called when cmdSubFont clicked.
	 */
	private void cmdSubFontActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdSubFontActionPerformed
	{//GEN-HEADEREND:event_cmdSubFontActionPerformed
		// The returned font goes straight into the preview field. It is what getSubFont later
		// reports.
		txtSubText.setFont(PlanITFontDialog.showFontDialog(pParent,txtSubText.getFont(),8,16));
	}//GEN-LAST:event_cmdSubFontActionPerformed

	/**
	 * method called when cmdSubColor clicked.
	 */
	private void cmdSubColorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdSubColorActionPerformed
	{//GEN-HEADEREND:event_cmdSubColorActionPerformed
		Color col = JColorChooser.showDialog(null, "Choose the normal Font Color", txtSubText.getForeground());
		// showDialog returns null on cancel, which keeps the current color.
		if(col != null)
			txtSubText.setForeground(col);
	}//GEN-LAST:event_cmdSubColorActionPerformed

	/**
	 * method called when cmdSetMainColor clicked.
	 */
	private void cmdSetMainColorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdSetMainColorActionPerformed
	{//GEN-HEADEREND:event_cmdSetMainColorActionPerformed
		Color col = JColorChooser.showDialog(null, "Choose the Title Font Color", txtMainText.getForeground());
		if(col != null)
			txtMainText.setForeground(col);
	}//GEN-LAST:event_cmdSetMainColorActionPerformed

	/**
	 * method called when cmdSetMainFont clicked.
	 */
	private void cmdSetMainFontActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cmdSetMainFontActionPerformed
	{//GEN-HEADEREND:event_cmdSetMainFontActionPerformed
		// Same as the text font, but with 10 and 24 passed instead of 8 and 16.
		txtMainText.setFont(PlanITFontDialog.showFontDialog(pParent,txtMainText.getFont(),10, 24));
	}//GEN-LAST:event_cmdSetMainFontActionPerformed

	/**
	 * method called when onClose dialog event raised.
	 */
	final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
	{//GEN-HEADEREND:event_closeDialog
		// Closing counts as Cancel. Unlike the buttons, this path also disposes the dialog.
		buttonStatus = CANCEL_BUTTON;
		setVisible(false);
		dispose();
	}//GEN-LAST:event_closeDialog

	/**
	 * method whichTransforms java.awt.Font to
	 * com.lowagie.text.Font.
	 */
	public com.lowagie.text.Font getMainFontForIText()
	{
		Font mainFont = getMainFont();
		// The AWT style values PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3 are passed straight
		// through, and they equal iText's NORMAL, BOLD, ITALIC and BOLDITALIC. getFontName gives
		// the face name, for example "Arial Bold".
		return FontFactory.getFont(mainFont.getFontName(), mainFont.getSize(), mainFont.getStyle(), getMainColor());
	}

	/**
	 * method which TRANSFORMS java.awt.Font to
	 * com.lowagie.text.Font.
	 */
	public com.lowagie.text.Font getSubFontForIText()
	{
		Font subFont = getSubFont();
		// Same conversion as getMainFontForIText, applied to the text font and color.
		return FontFactory.getFont(subFont.getFontName(), subFont.getSize(), subFont.getStyle(), getSubColor());
	}

	/**
	 * method which returns MainFont.
	 */
	public Font getMainFont()
	{
		return txtMainText.getFont();
	}
	/**
	 * method which returns MainColor.
	 */
	public Color getMainColor()
	{
		return txtMainText.getForeground();
	}
	/**
	 * method which returns SubFont.
	 */
	public Font getSubFont()
	{
		return txtSubText.getFont();
	}
	/**
	 * method which returns SubColor.
	 */
	public Color getSubColor()
	{
		return txtSubText.getForeground();
	}
}
