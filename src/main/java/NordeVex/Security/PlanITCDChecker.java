package NordeVex.Security;

import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;

public class PlanITCDChecker 
{
    public static String file_separator = 
       System.getProperty("file.separator");
    
    private PlanITCDChecker()
    {        
    }
    
    /**
     * With an empty path this method never returns normally: it shows the drive dialog and always
     * ends in one of the two exceptions.
     */
    public static void checkCDInserted(Frame a_Parent, String a_Path) throws PlanITSecurityException,
       PlanITCDDriveChangedException
    {
        if (a_Path.compareTo("") == 0)
        {
            // ask the user to enter the path to the cd
            // check this for validity
            // if it is not valid, display an error message and ask for re-entry
            
            PlanITCDDialog l_cdDialog = new PlanITCDDialog(a_Parent, true, a_Path, 
              "PlanIT");
            l_cdDialog.show();
            
            if (l_cdDialog.hasChanged())
            {
                // Callers read the new drive via getNewDeviceString and call again with that path.
                throw new PlanITCDDriveChangedException(l_cdDialog.getSelectedPath());
            }
            else
            {
                throw new PlanITSecurityException();
				}
			}
			else
			{
				String l_regFile = a_Path + file_separator + "0010~1.reg";
				File verify = new File(l_regFile);
				// A non-empty path is accepted only if the registry file directly under it is
				// readable.
				if (verify.canRead() == false)
            {
                throw new PlanITSecurityException();
            }
			}	
	}
        
    /**
     * modal dialog to let the user choose a device.
     */
    protected static class DeviceChooser extends JDialog
    {
        private final PlanITCDChecker a_ParentChecker;
        
        public DeviceChooser(PlanITCDChecker a_Checker, Frame a_Parent)
        {
            super(a_Parent, true);
            a_ParentChecker = a_Checker;
        }
        
        
    }
}
