/*
 * Checked exception signalling that the CD check failed or was abandoned.
 */
package NordeVex.Security;

public class PlanITSecurityException extends Exception
{
    public PlanITSecurityException()
    {
    }
    
    public PlanITSecurityException(String a_sMsg)
    {
        super(a_sMsg);
    }
}
