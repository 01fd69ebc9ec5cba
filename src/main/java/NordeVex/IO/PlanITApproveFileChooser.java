package NordeVex.IO;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class PlanITApproveFileChooser extends JFileChooser{


/**
 * This method is called when the user has selected a file and clicked the
 * approve button.
 *
 * Overridden to do a file existence check before the real save.
 */
public void approveSelection()
{
   //Begin with getting the file
   File f = getSelectedFile();

   //Set a boolean for simplicity.
   boolean save_flag = true;

   //If the file exists, then prompt the user of that fact.
   if(f != null && f.exists()){
      int answer = JOptionPane.showConfirmDialog(this, 
         "The file " + f.getName() + " already exists. Do you want to replace the existing file?", 
         "", 
         JOptionPane.YES_NO_OPTION);
      // Any answer except Yes, including closing the dialog, keeps the chooser open with nothing
      // approved.
      if(answer != JOptionPane.YES_OPTION){
         save_flag=false;
      }
   }

   //If we are still here then save
   if(save_flag){
      // Also reached when no file is selected or the file does not exist.
      super.approveSelection();
   }
}
}
