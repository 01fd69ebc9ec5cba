/*
 * Shows a modal dialog where the user picks the drive holding the product CD, either from a list
 * of candidate roots or by typing a path. A drive is accepted only if a file named 0010~1.reg
 * exists there. The constructor builds the Swing components, fills the combo box from getFiles and
 * centres the window, and the caller's show call then blocks until the dialog is hidden. Apply,
 * Exit and the window's close button all hide the dialog, but only a successful Apply sets changed
 * and selectedPath. PlanITCDChecker therefore reads hasChanged and getSelectedPath after show
 * returns to decide which exception to throw.
 */
package NordeVex.Security;

import NordeVex.Book.PlanITHelpViewer;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

public class PlanITCDDialog extends javax.swing.JDialog
{
    /**
     * Product name put into the error message shown when Apply finds no CD.
     */
    private String product;
    /**
     * Becomes true only when Apply has found the file on the chosen drive; nothing sets it back to
     * false.
     */
    private boolean changed;
    
    /**
     * Starts as the path passed in and is replaced by the confirmed drive path, which then ends in
     * the file separator.
     */
    private String selectedPath;
    /**
     * Kept so the help viewer can be opened with the same owner frame.
     */
    private Frame Parent;
    
    /** Creates new form PlanITCDDialog */
    public PlanITCDDialog(Frame a_Parent, boolean modal, String a_Path, String a_Product)
    {
		super(a_Parent, modal);
        Parent = a_Parent;
		changed = false;
                
        selectedPath = a_Path;
        
        product = a_Product;
        
        // Must run before the model is set and before getSize below: it creates cmbDevices and
        // calls pack, so centring uses the packed size rather than zero.
        initComponents();
        
        DefaultComboBoxModel l_ComboBoxModel = new DefaultComboBoxModel();
        cmbDevices.setModel(l_ComboBoxModel);
        
        // add devices here, the list is platform dependent
        File[] l_roots = getFiles();
        // Each candidate root becomes one combo entry; the File objects themselves are stored and
        // their toString gives the shown label.
        for (int l_Index = 0; l_Index < l_roots.length; l_Index++)
        {
            l_ComboBoxModel.addElement(l_roots[l_Index]);
        }
        // center this window
        final Toolkit l_toolkit = Toolkit.getDefaultToolkit();
        final Dimension l_ScreenSize = l_toolkit.getScreenSize();
        final Dimension l_Dialog = getSize();
        
        // Centres the dialog; for a 1280x1024 screen and a 300x200 dialog this gives the position
        // (490, 412).
        setLocation (
           (int) ( (l_ScreenSize.getWidth() - l_Dialog.getWidth()) / 2),
           (int) ( (l_ScreenSize.getHeight() - l_Dialog.getHeight()) / 2)    
        );
    }
    
    /**
     * Returns the candidate CD locations: on Windows, the file system roots whose letter comes
     * after C; on any other system, the three fixed mount points, whether or not they exist.
     */
    private File[] getFiles()
    {
        File[] l_Files = null;
        
        // 1. query os
        String l_strOSName = System.getProperty("os.name");
        // Only a substring match is made, so any os.name containing Windows takes this branch.
        if (l_strOSName.indexOf("Windows") != -1)
        {
            l_Files = File.listRoots();
            int l_RemoveCount = 0;
            // 2. remove drives up to and including C:
            for (int i = 0; i < l_Files.length; i++)
            {
                // use C: as threshold
                char l_Letter = l_Files[i].getAbsolutePath().charAt(0);
                // Roots A:, B: and C: are blanked with null first, so the count can size the
                // compacted array in one pass.
                if (l_Letter <= 'C')
                {
                    l_Files[i] = null;
                    l_RemoveCount++;
                }    
            }
            
            // rebuild Files array ...
            if (l_RemoveCount != 0)
            {
                int l_Added = 0;
                // Example: roots A:\, C:\, D:\, E:\ give a remove count of 2, so the new array
                // holds D:\ and E:\ in their original order.
                File[] l_NewFiles = new File[l_Files.length - l_RemoveCount];
                for (int i = 0; i < l_Files.length; i++)
                {
                    if (l_Files[i] != null)
                    {
                        l_NewFiles[l_Added] = l_Files[i];
                        l_Added++;
                    }
                }
                
                l_Files = l_NewFiles;
            }
            
        }
        else if (l_strOSName.indexOf("MacOS") != -1)
        {    
            // Fixed mount points are offered even if absent; Apply later checks for the file on
            // whichever one is chosen.
            l_Files = new File[3];
            l_Files[0] = new File("/mnt/cdrw/");
            l_Files[1] = new File("/mnt/cdrom/");
            l_Files[2] = new File("/mnt/dvd/");
        }
        else
        {       
            l_Files = new File[3];
            l_Files[0] = new File("/mnt/cdrw/");
            l_Files[1] = new File("/mnt/cdrom/");
            l_Files[2] = new File("/mnt/dvd/");
        }

        return l_Files;
    }
    
    private void initComponents()
    {
        chkManual = new javax.swing.JCheckBox();
        txtManual = new javax.swing.JTextField();
        lblSuggestion = new javax.swing.JLabel();
        panButtons = new javax.swing.JPanel();
        cmdApply = new javax.swing.JButton();
        cmdExit = new javax.swing.JButton();
        lblAdvise = new javax.swing.JLabel();
        cmbDevices = new javax.swing.JComboBox();
        cmdHelp = new javax.swing.JButton();
        
        // Explicit rows: 1 device combo in column 1, 2 manual checkbox, 3 advice label in column
        // 1, 4 manual text field, 5 Apply and Exit panel, 6 Help button.
        getContentPane().setLayout( new java.awt.GridBagLayout() );
        
        setTitle("Choose your CD Drive");
        setModal(true);
        setResizable(false);
        // Closing through the window frame goes through closeDialog, which also disposes the
        // dialog; changed stays false, so the caller treats this like Exit.
        addWindowListener( new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent evt)
                {
                    closeDialog(evt);
                }
            }
        );
        
        chkManual.setText("enter drive path manually");
        chkManual.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent evt)
                {
                    chkManualActionPerformed(evt);
                }
            }
        );
        
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 2;
        gridBagConstraints9.gridwidth = 2;
        getContentPane().add(chkManual, gridBagConstraints9);
        
        // Disabled to match the checkbox, which starts unticked; chkManualActionPerformed then
        // keeps the text field and the combo box in opposite states.
        txtManual.setEnabled(false);
        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 4;
        gridBagConstraints10.gridwidth = 2;
        gridBagConstraints10.ipadx = 120;
        gridBagConstraints10.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentPane().add(txtManual, gridBagConstraints10);
        
        lblSuggestion.setText("Select your CD drive:");
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridwidth = 2;
        getContentPane().add(lblSuggestion, gridBagConstraints11);
      
        cmdApply.setText("Apply");
        cmdApply.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed(java.awt.event.ActionEvent evt)
                {
                    cmdApplyActionPerformed(evt);
                }
            }
        );
        
        panButtons.add(cmdApply);
        
        cmdExit.setText("Exit");
        cmdExit.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cmdExitActionPerformed(evt);
            }
        }
        );
        
        panButtons.add(cmdExit);
        
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 5;
        gridBagConstraints8.gridwidth = 2;
        getContentPane().add(panButtons, gridBagConstraints8);
        
        lblAdvise.setText("(advised for linux/Unix/MacOS X users)");
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 3;
        getContentPane().add(lblAdvise, gridBagConstraints7);
        
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.insets = new java.awt.Insets(10, 15, 10, 15);
        getContentPane().add(cmbDevices, gridBagConstraints6);
        
        cmdHelp.setText("Help");
        cmdHelp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cmdHelpActionPerformed(evt);
            }
        }
        );
        
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 6;
        gridBagConstraints5.gridwidth = 2;
        getContentPane().add(cmdHelp, gridBagConstraints5);
        
        pack();
    }
    
    /**
     * Opens a modal help viewer on Security/SecurityHelp.html under the working directory, e.g.
     * /opt/app/Security/SecurityHelp.html when user.dir is /opt/app; the dialog's result is
     * untouched.
     */
    private void cmdHelpActionPerformed(java.awt.event.ActionEvent evt)
    {
        final String FILE_SEP = System.getProperty("file.separator");
        
        String hFile = System.getProperty("user.dir");
        hFile += FILE_SEP + "Security" + FILE_SEP + "SecurityHelp.html";
        
        System.out.println("hFile: " + hFile);
        PlanITHelpViewer l_Viewer = new PlanITHelpViewer(Parent, true, hFile);
        l_Viewer.show();
    }
    
    /**
     * Hides without setting changed, so hasChanged is false after show returns and PlanITCDChecker
     * throws PlanITSecurityException.
     */
    private void cmdExitActionPerformed(java.awt.event.ActionEvent evt) 
    {
        hide();
    }
    
    /**
     * Takes the path from the text field when manual entry is ticked, otherwise from the selected
     * root, or an empty string if none is selected.
     */
    private void cmdApplyActionPerformed(java.awt.event.ActionEvent evt) 
    {    
        boolean l_Exists = false;
        String l_strFile;
        if (chkManual.isSelected())
        {
            l_strFile = txtManual.getText();
        }
        else    
        {
            // get selected drive from combo box
            Object letter = cmbDevices.getSelectedItem();
            l_strFile = letter == null ? "" : ((File)letter).getAbsolutePath();
        }    
        
        // An empty path skips the file test and goes straight to the error message.
        if (l_strFile.length() > 0)
        {
            // add a separator at the end of the string, if it is not already there
            if (!l_strFile.endsWith(PlanITCDChecker.file_separator))
            {
                // Makes sure the file name follows a separator: /mnt/cdrom becomes /mnt/cdrom/,
                // while D:\ already ends with one and is kept as is.
                l_strFile += PlanITCDChecker.file_separator;
            }  
            
            // check whether the registry file exists on the drive
            File verify = new File(l_strFile + "0010~1.reg");
            // Only existence is tested here; on success, hiding the dialog returns control to the
            // blocked show call.
            if (verify.exists())
            {
                l_Exists = true;
                changed = true;
                selectedPath = l_strFile;
                hide();
            }   
        }    
        
        // On failure the dialog stays open, so the user can choose another drive or type a new
        // path.
        if (l_Exists == false)
        {
            JOptionPane.showMessageDialog(this, "Could not find the " + product + 
              " CD\nPlease check that the CD is in the Drive\nand that you have chosen the right drive");
        }
    }

    /**
     * Returns the constructor's path until a successful Apply replaces it.
     */
    public String getSelectedPath()
    {
        return selectedPath;
    }
    
    public boolean hasChanged()
    {
        return changed;
    }
    
    /**
     * Manual entry and the device list are never enabled at the same time.
     */
    private void chkManualActionPerformed(java.awt.event.ActionEvent evt) 
    {
        boolean l_selected = chkManual.isSelected();
        txtManual.setEnabled(l_selected);
        cmbDevices.setEnabled(!l_selected);
    }
    
    private javax.swing.JLabel lblSuggestion;
    private javax.swing.JLabel lblAdvise;
    private javax.swing.JComboBox cmbDevices;
    private javax.swing.JCheckBox chkManual;
    private javax.swing.JTextField txtManual;
    private javax.swing.JPanel panButtons;
    private javax.swing.JButton cmdApply;
    private javax.swing.JButton cmdExit;
    private javax.swing.JButton cmdHelp;
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt)
    {
        // Hiding first releases a caller blocked in show; dispose then frees the window's
        // resources.
        setVisible(false);
        dispose();
    }
    
    /**
     * Shows the dialog on its own, with a new frame and an empty start path.
     */
    public static void main(String args[]) 
    {
        new PlanITCDDialog(new javax.swing.JFrame(), true, "", "PlanIT").show();
    }
    
}
