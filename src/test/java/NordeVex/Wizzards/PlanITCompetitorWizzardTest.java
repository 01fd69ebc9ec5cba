package NordeVex.Wizzards;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class PlanITCompetitorWizzardTest
{
    static void collect(Container c, java.util.List<Component> into)
    {
        for (Component child : c.getComponents())
        {
            into.add(child);
            if (child instanceof Container)
                collect((Container)child, into);
        }
    }

    static java.util.List<Component> all(Container c)
    {
        java.util.List<Component> list = new java.util.ArrayList<Component>();
        collect(c, list);
        return list;
    }

    static void press(Container c, String text)
    {
        for (Component b : all(c))
            if (b instanceof AbstractButton && text.equals(((AbstractButton)b).getText()))
                ((AbstractButton)b).doClick();
    }

    /** Three factors and two companies; the middle factor is deleted before Save Table. */
    @Test
    public void saveTableAfterDeleteKeepsEachFactorInItsRow() throws Exception
    {
        String[] columns = { "Factors", "Weight", "A Rating", "A Value", "B Rating", "B Value" };
        final JTable table = new JTable(new DefaultTableModel(new Object[][] {
            { "Price", "60", "5", "300", "3", "180" },
            { "Quality", "20", "2", "40", "7", "140" },
            { "Service", "40", "4", "160", "9", "360" } }, columns));
        SwingUtilities.invokeAndWait(() -> {
            PlanITCompetitorWizzard.FileSeperator = "/";
            PlanITCompetitorWizzard wizzard = new PlanITCompetitorWizzard(table, new String[] { "A", "B" });
            java.util.List<Component> boxes = new java.util.ArrayList<Component>();
            for (Component c : all(wizzard.getContentPane()))
                if (c instanceof JCheckBox)
                    boxes.add(c);
            // New factors start marked: unmark Price and Service so that Delete removes Quality.
            ((JCheckBox)boxes.get(0)).setSelected(false);
            ((JCheckBox)boxes.get(2)).setSelected(false);
            press(wizzard.getContentPane(), "Delete");
            press(wizzard.getContentPane(), "Save Table");
            wizzard.dispose();
        });
        // Delete moves the last factor into the freed place.
        Object[][] expected = {
            { "Price", "60", "5", "300", "3", "180" },
            { "Service", "40", "4", "160", "9", "360" } };
        assertEquals(2, table.getRowCount());
        for (int row = 0; row < 2; row++)
            for (int col = 0; col < 6; col++)
                assertEquals(expected[row][col], table.getValueAt(row, col));
        assertEquals("B Rating", table.getColumnName(4));
    }
}
