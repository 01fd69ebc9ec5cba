package NordeVex.Book;

/**
 * One page of a book: a title and its HTML file.
 */
public class PlanITBookSectionTYP
{
    private String Title;
    private String File;

    public PlanITBookSectionTYP(String title, String file)
    {
        Title = title;
        File = file;
    }

    public String getFile()
    {
        return File;
    }

    // Shown by title in the tree.
    public String toString()
    {
        return Title;
    }
}
