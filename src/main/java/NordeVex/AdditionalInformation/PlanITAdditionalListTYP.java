package NordeVex.AdditionalInformation;

import NordeVex.Interfaces.PlanITStructureCollection;

import java.util.Vector;

/**
 * List of all additions of the template.
 */
public class PlanITAdditionalListTYP implements PlanITStructureCollection
{
    private Vector Additions = new Vector();

    public PlanITAdditionalListTYP()
    {
    }

    /**
     * Adds an addition.
     */
    public void add(Object c)
    {
        Additions.add(c);
    }

    /**
     * Returns the addition at i, or null past the end.
     */
    public Object getAt(int i)
    {
        Object o = null;
        if (i < Additions.size())
        {
            o = Additions.get(i);
        }
        return o;
    }

    /**
     * Returns the addition whose id is id, or null.
     */
    public PlanITAdditonTYP getByID(int id)
    {
        for (int i = 0; i < Additions.size(); i++)
        {
            PlanITAdditonTYP add = (PlanITAdditonTYP)Additions.get(i);
            if (add.getID() == id)
            {
                return add;
            }
        }
        return null;
    }
}
