/*
 * Checked exception for failed input verification whose message is kept in its own field; the
 * no-argument form supplies a fixed text about format and duplicates.
 */
package NordeVex.Input;

public class PlanITVerifyException extends Exception
{
	String message;

	public PlanITVerifyException()
	{
		this.message = "Could not verify the Input Data.\n"+
		               "Please ensure that all Input is in the right format.\n"+
		               "Duplicates in the Input fields are not allowed either.";
	}

	public PlanITVerifyException(String message)
	{
			this.message = message;
	}

	public String toString()
	{
		return this.message;
	}

	public String getMessage()
	{
		return this.toString();
	}
}
