package NordeVex.AdditionalInformation;

/**
 * One item of additional information: a title and its text.
 */
public class PlanITAddInfoTYP
{
    private String Title;
    private String Text;

    public PlanITAddInfoTYP(String title, String text)
    {
        Title = title;
        Text = text;
    }

    public String getText()
    {
        return Text;
    }

    // Shown by title in the wizard.
    public String toString()
    {
        return Title;
    }
}
