/*
 * Checked exception carrying the drive path the user confirmed, which a caller reads through
 * getNewDeviceString to switch drives.
 */
package NordeVex.Security;

public class PlanITCDDriveChangedException extends Exception 
{
    private String from;
    private String to;
    
    /** Creates a new instance of PlanITCDDriveChangedException */
    public PlanITCDDriveChangedException(String a_To) 
    {
        super("");
        to = a_To;
        from = "";
    }
    
    public PlanITCDDriveChangedException(String a_From, String a_To)
    {
        from = a_From;
        to = a_To;
    }
    
    public String getNewDeviceString()
    {
        return to;
    }
    
}
