package NordeVex.Book;

import NordeVex.Interfaces.PlanITStructureCollection;

import java.util.Vector;

/**
 * A book of the template: a title and its book sections (HTML pages).
 */
public class PlanITBookTYP implements PlanITStructureCollection
{
    private String Title;
    private Vector Sections = new Vector();

    public PlanITBookTYP(String title)
    {
        Title = title;
    }

    /**
     * Adds a book section.
     */
    public void add(Object c)
    {
        Sections.add(c);
    }

    /**
     * Returns the book section at i, or null past the end.
     */
    public Object getAt(int i)
    {
        Object o = null;
        if (i < Sections.size())
        {
            o = Sections.get(i);
        }
        return o;
    }

    public int getCount()
    {
        return Sections.size();
    }

    // Shown by title in the tree.
    public String toString()
    {
        return Title;
    }
}
