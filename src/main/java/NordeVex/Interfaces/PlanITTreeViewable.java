package NordeVex.Interfaces;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Obliges the class to have a function that returns a object
 * of type <code>javax.swing.tree.DefaultMutableTreeNode</code>
 */
public interface PlanITTreeViewable 
{
    /**
     * Returns the node that stands for this object in a Swing tree view.
     */
    public DefaultMutableTreeNode getTreeNode();
}
