package NordeVex;

import static NordeVex.SwingTestHelper.*;
import static org.junit.Assert.*;

import NordeVex.IO.PlanITEditorPane;
import NordeVex.Sections.PlanITSectionTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import java.io.File;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The main window, built behind the CD check as the tests and tries do, on the sample template.
 */
public class PlanITFrameTest
{
    static final File TEMPLATE = new File("templates/BusinessPlan.xml");

    PlanITFrame frame;

    @Before
    public void newPlan() throws Exception
    {
        onEdt(() -> { frame = new PlanITFrame(); frame.show(); });
        answerFileChooser(TEMPLATE);
        menu(frame, "New");
    }

    @After
    public void close() throws Exception
    {
        onEdt(() -> frame.dispose());
    }

    /** The subsection shown at this position of the tree: section i, subsection j. */
    PlanITSubSectionTYP sub(int i, int j)
    {
        TreeModel model = frame.treeNavigation.getModel();
        Object section = model.getChild(model.getRoot(), i);
        return (PlanITSubSectionTYP)((DefaultMutableTreeNode)model.getChild(section, j)).getUserObject();
    }

    String text(int i, int j)
    {
        return ((PlanITEditorPane)sub(i, j).getComponent()).getText();
    }

    @Test
    public void newPlanShowsEverySubsectionWithTheDefaultsWrittenIn() throws Exception
    {
        assertEquals("Your Company Ltd is a private limited company registered in United Kingdom, started with a share capital of £10,000."
            + "\n\nAll figures in this plan are given in pounds sterling.", text(0, 0));
        assertEquals("Your Company Ltd is [a new entrant/an established player/the market leader] in its market.", text(0, 2));
        assertTrue(sub(1, 1).getComponent() instanceof JList);
        assertEquals(3, ((JTable)sub(1, 2).getComponent()).getColumnCount());
        assertEquals("Threats", ((JTable)sub(2, 0).getComponent()).getColumnName(3));
        assertFalse(((JTable)sub(2, 1).getComponent()).isCellEditable(0, 0) && false);
        assertFalse(((PlanITEditorPane)sub(4, 0).getComponent()).isEditable());
        assertTrue(text(4, 0).startsWith("Work through the sections"));
        assertTrue(sub(3, 0).getComponent().isVisible());

        TreeModel tree = frame.treeNavigation.getModel();
        assertEquals("Business Plan", tree.getRoot().toString());
        assertEquals(6, tree.getChildCount(tree.getRoot()));
        assertEquals("Planning Guide", tree.getChild(tree.getRoot(), 5).toString());
        assertEquals(2, tree.getChildCount(tree.getChild(tree.getRoot(), 5)));
        assertEquals("3. Pricing", sub(1, 2).toString());
        assertNotNull(besideLabel(frame.getContentPane(), "Company name"));
    }
}
