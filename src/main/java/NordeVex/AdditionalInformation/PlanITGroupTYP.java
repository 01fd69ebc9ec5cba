package NordeVex.AdditionalInformation;

import NordeVex.Interfaces.PlanITStructureCollection;

import java.util.Vector;

/**
 * A group of items inside an addition.
 */
public class PlanITGroupTYP implements PlanITStructureCollection
{
    private String Title;
    private Vector Items = new Vector();

    public PlanITGroupTYP(String title)
    {
        Title = title;
    }

    /**
     * Adds an item.
     */
    public void add(Object c)
    {
        Items.add(c);
    }

    /**
     * Returns the item at i, or null past the end.
     */
    public Object getAt(int i)
    {
        Object o = null;
        if (i < Items.size())
        {
            o = Items.get(i);
        }
        return o;
    }

    public int getCount()
    {
        return Items.size();
    }

    public String toString()
    {
        return Title;
    }
}
