package NordeVex.AdditionalInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class PlanITAdditonTYPTest
{
    @Test
    public void treeNodeHoldsGroupsAndItemsAndListFindsById()
    {
        PlanITAdditonTYP add = new PlanITAdditonTYP(7, "Market");
        PlanITGroupTYP group = new PlanITGroupTYP("Customers");
        PlanITAddInfoTYP item = new PlanITAddInfoTYP("Local", "Customers from the town.");
        group.add(item);
        add.add(group);
        add.add(new PlanITGroupTYP("Empty"));

        DefaultMutableTreeNode node = add.getTreeNode();
        assertSame(add, node.getUserObject());
        assertEquals(2, node.getChildCount());
        DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode)node.getChildAt(0);
        assertSame(group, groupNode.getUserObject());
        assertEquals(1, groupNode.getChildCount());
        assertSame(item, ((DefaultMutableTreeNode)groupNode.getChildAt(0)).getUserObject());
        assertEquals(0, node.getChildAt(1).getChildCount());

        PlanITAdditionalListTYP list = new PlanITAdditionalListTYP();
        list.add(new PlanITAdditonTYP(3, "Other"));
        list.add(add);
        assertSame(add, list.getByIndex(7));
        assertNull(list.getByIndex(5));
    }
}
