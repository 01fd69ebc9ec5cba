package NordeVex.AdditionalInformation;

import NordeVex.Interfaces.PlanITStructureCollection;
import NordeVex.Interfaces.PlanITTreeViewable;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An addition: an id, a title and its groups of items.
 */
public class PlanITAdditonTYP implements PlanITTreeViewable, PlanITStructureCollection
{
    private int ID;
    private String Title;
    private Vector Groups = new Vector();

    public PlanITAdditonTYP(int id, String title)
    {
        ID = id;
        Title = title;
    }

    /**
     * Adds a group.
     */
    public void add(Object c)
    {
        Groups.add(c);
    }

    /**
     * Returns the group at i, or null past the end.
     */
    public Object getAt(int i)
    {
        Object o = null;
        if (i < Groups.size())
        {
            o = Groups.get(i);
        }
        return o;
    }

    public int getID()
    {
        return ID;
    }

    /**
     * Node for this addition, a child per group and under it a child per item.
     * The user objects are the TYP objects themselves.
     */
    public DefaultMutableTreeNode getTreeNode()
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(this);
        for (int i = 0; i < Groups.size(); i++)
        {
            PlanITGroupTYP group = (PlanITGroupTYP)Groups.get(i);
            DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(group);
            for (int j = 0; j < group.getCount(); j++)
            {
                groupNode.add(new DefaultMutableTreeNode(group.getAt(j)));
            }
            node.add(groupNode);
        }
        return node;
    }

    public String toString()
    {
        return Title;
    }
}
