/*
 * Tests the competitor weighting wizard on a JTable with a factor name and a weight, followed by a
 * rating and value pair for each company. collect and all flatten the component tree. press clicks
 * buttons by their text, and arrow sends key presses straight to a component's listeners. Each
 * table test builds the wizard on the event thread, changes it, presses Save Table, which writes
 * back into the given table, and checks that table afterwards. The static FileSeperator is set
 * before each construction, and the demo test sets it to null before calling main.
 */
package NordeVex.Wizzards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NordeVex.IO.PlanITNumberField;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class PlanITCompetitorWizzardTest
{
    /**
     * Pre-order: each component is added before its children, so checkboxes and fields come out in
     * layout order.
     */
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

    /**
     * Every matching button is clicked, not only the first.
     */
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
        // Each value equals weight times rating, e.g. Price for A is 60 × 5 = 300.
        String[] columns = { "Factors", "Weight", "A Rating", "A Value", "B Rating", "B Value" };
        final JTable table = new JTable(new DefaultTableModel(new Object[][] {
            { "Price", "60", "5", "300", "3", "180" },
            { "Quality", "20", "2", "40", "7", "140" },
            { "Service", "40", "4", "160", "9", "360" } }, columns));
        SwingUtilities.invokeAndWait(() -> {
            PlanITCompetitorWizzard.FileSeperator = "/";
            PlanITCompetitorWizzard wizzard = new PlanITCompetitorWizzard(table, new String[] { "A", "B" });
            java.util.List<Component> boxes = new java.util.ArrayList<Component>();
            // The checkboxes are taken as one per factor, in row order.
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
        // Only two rows remain, with Service moved into the second row.
        assertEquals(2, table.getRowCount());
        for (int row = 0; row < 2; row++)
            for (int col = 0; col < 6; col++)
                assertEquals(expected[row][col], table.getValueAt(row, col));
        // The column names are expected to survive the save unchanged.
        assertEquals("B Rating", table.getColumnName(4));
    }

    /** The arrow keys move a weight; its values follow, and Save Table writes them. */
    @Test
    public void arrowKeysOnAWeightRecalculateItsValues() throws Exception
    {
        // Values again follow weight × rating: 20 × 4 = 80 and 80 × 2 = 160.
        String[] columns = { "Factors", "Weight", "A Rating", "A Value" };
        final JTable table = new JTable(new DefaultTableModel(new Object[][] {
            { "Price", "20", "4", "80" },
            { "Quality", "80", "2", "160" } }, columns));
        SwingUtilities.invokeAndWait(() -> {
            PlanITCompetitorWizzard.FileSeperator = "/";
            PlanITCompetitorWizzard wizzard = new PlanITCompetitorWizzard(table, new String[] { "A" });
            java.util.List<PlanITNumberField> weights = new java.util.ArrayList<PlanITNumberField>();
            // The editable number fields are taken as the weights, in row order.
            for (Component c : all(wizzard.getContentPane()))
                if (c instanceof PlanITNumberField && ((PlanITNumberField)c).isEditable())
                    weights.add((PlanITNumberField)c);
            // Up raises Price's weight from 20 to 21, so its value becomes 21 × 4 = 84. Down
            // lowers Quality's from 80 to 79, giving 79 × 2 = 158.
            arrow(weights.get(0), KeyEvent.VK_UP);
            arrow(weights.get(1), KeyEvent.VK_DOWN);
            press(wizzard.getContentPane(), "Save Table");
            wizzard.dispose();
        });
        assertEquals("21", table.getValueAt(0, 1));
        assertEquals("84", table.getValueAt(0, 3));
        assertEquals("79", table.getValueAt(1, 1));
        assertEquals("158", table.getValueAt(1, 3));
    }

    /**
     * Calls the listeners directly with a KEY_PRESSED event. This bypasses focus and the event
     * queue, so no key release or key typed event is sent.
     */
    static void arrow(Component c, int key)
    {
        for (java.awt.event.KeyListener l : c.getKeyListeners())
            l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    /** The demo start shows the up and down icons and the help text. */
    @Test
    public void theDemoStartShowsItsIconsAndHelp() throws Exception
    {
        PlanITCompetitorWizzard.FileSeperator = null;
        final java.util.List<Component> shown = new java.util.ArrayList<Component>();
        SwingUtilities.invokeAndWait(() -> {
            // main is expected to show a wizard; every visible one is read and then disposed so
            // that none stays open.
            PlanITCompetitorWizzard.main(new String[0]);
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof PlanITCompetitorWizzard && w.isVisible())
                {
                    shown.addAll(all(((PlanITCompetitorWizzard)w).getContentPane()));
                    w.dispose();
                }
        });
        int icons = 0;
        for (Component c : shown)
        {
            // Only buttons whose icon has a positive width count, which means the image was
            // actually loaded.
            if (c instanceof JButton && ((JButton)c).getIcon() != null)
                icons += ((JButton)c).getIcon().getIconWidth() > 0 ? 1 : 0;
            if (c instanceof JEditorPane)
                assertTrue(((JEditorPane)c).getText().contains("key factors for success"));
        }
        // Four buttons are expected to show a loaded icon.
        assertEquals(4, icons);
    }
}
