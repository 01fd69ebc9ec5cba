/*
 * Drives the template editor window through its File menu, running each Swing call on the event
 * thread. SwingTestHelper answers the file choosers and message dialogs that the menu items open.
 * The first test opens the sample template, selects nodes in the trees of several tabs and checks
 * the ID fields their cards show, then saves, reopens and saves again as a second file to compare
 * the two texts. The second test saves an empty plan, checks that a failed open leaves the loaded
 * plan in place, and checks that a save into a missing folder is reported. The editor field must
 * be set by a test before open, save or ids is used.
 */
package NordeVex;

import static NordeVex.SwingTestHelper.*;
import static org.junit.Assert.*;

import NordeVex.Input.PlanITAffectTYP;
import NordeVex.Print.PlanITPrintItemTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The template editor on the sample template, through its File menu.
 */
public class PlanITPlanGeneratorTest
{
    PlanITPlanGenerator editor;

    /** Selects the first node of the tree whose object is of the type and whose text is given. */
    static void select(JTree tree, Class<?> type, String text)
    {
        // Depth-first enumeration visits children before their parent, so "first" means first in
        // that order, not first on screen.
        java.util.Enumeration<?> nodes = ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
            // The type check keeps apart nodes of different kinds with the same text. The prefix
            // match lets a caller give only the start of a longer label.
            if (type.isInstance(node.getUserObject()) && node.getUserObject().toString().startsWith(text))
            {
                tree.setSelectionPath(new TreePath(node.getPath()));
                return;
            }
        }
        // Failing here stops the test, instead of letting later checks read a card for whatever
        // node was selected before.
        throw new AssertionError("no node " + text);
    }

    /** The section and subsection ID fields of the card holding the label SectionID. */
    String[] ids(String sectionLabel)
    {
        // Only a label that is showing counts, so the cards of other tabs and of unselected nodes
        // are skipped even when they carry the same label text.
        for (JLabel l : findAll(editor.getContentPane(), JLabel.class))
            if (l.getText().equals(sectionLabel) && l.isShowing())
            {
                List<JTextField> fields = findAll(l.getParent(), JTextField.class);
                // The card's first text field holds the subsection and its second the section, so
                // they are swapped to return section first: {"1", "2"} means section 1, subsection
                // 2.
                return new String[] { fields.get(1).getText(), fields.get(0).getText() };
            }
        throw new AssertionError("no card with " + sectionLabel);
    }

    /**
     * The chooser must be armed first, because the menu call blocks in invokeAndWait until the
     * modal dialog it opens is closed by the helper's timer.
     */
    void open(File file) throws Exception
    {
        answerFileChooser(file);
        menu(editor, "Open...");
    }

    void save(File file) throws Exception
    {
        answerFileChooser(file);
        menu(editor, "Save");
    }

    @Test
    public void opensTheSampleShowsItsIdsAndSavesTheSameFileAgain() throws Exception
    {
        // The window is built and shown on the event thread, as every later Swing access in this
        // test is.
        onEdt(() -> { editor = new PlanITPlanGenerator(); editor.show(); });
        open(PlanITFrameTest.TEMPLATE);
        // The test relies on the trees being found in tab order, so tree index n belongs to tab n.
        List<JTree> trees = findAll(editor.getContentPane(), JTree.class);

        // the SubSection card: SubID, Title, then the read-only section ID
        onEdt(() -> select(trees.get(0), PlanITSubSectionTYP.class, "3. Pricing"));
        // On the SubSection card, the third text field after SubID and Title is the read-only
        // section ID, which is expected to be "1".
        assertEquals("1", findAll(findAll(editor.getContentPane(), JLabel.class).stream().filter(l -> "SubID".equals(l.getText())).findFirst().get().getParent(), JTextField.class).get(2).getText());

        // The tab must be switched before selecting, or ids() finds no showing SectionID label on
        // the card.
        onEdt(() -> {
            ((javax.swing.JTabbedPane)editor.getContentPane().getComponent(0)).setSelectedIndex(1);
            select(trees.get(1), PlanITAffectTYP.class, "Option: 'product'");
        });
        assertArrayEquals(new String[] { "1", "0" }, ids("SectionID"));
        onEdt(() -> {
            ((javax.swing.JTabbedPane)editor.getContentPane().getComponent(0)).setSelectedIndex(3);
            select(trees.get(3), PlanITPrintItemTYP.class, "SECTION: 3. Pricing");
        });
        // The print item for "3. Pricing" shows section 1, subsection 2, which matches the ID
        // stored on the third child of the second section below.
        assertArrayEquals(new String[] { "1", "2" }, ids("SectionID"));
        DefaultMutableTreeNode products = (DefaultMutableTreeNode)((DefaultMutableTreeNode)trees.get(0).getModel().getRoot()).getChildAt(1);
        assertEquals(2, ((PlanITSubSectionTYP)((DefaultMutableTreeNode)products.getChildAt(2)).getUserObject()).getID());

        // The temporary names are deleted so that only the editor's save can create these files.
        File first = File.createTempFile("template", ".xml");
        File second = File.createTempFile("template", ".xml");
        first.delete();
        second.delete();
        // Save, reopen and Save As give two files written from the same loaded plan; equal texts
        // show that loading and saving again reproduce the document.
        save(first);
        open(first);
        answerFileChooser(second);
        menu(editor, "Save As...");
        String saved = new String(Files.readAllBytes(first.toPath()), "UTF-8");
        assertEquals(saved, new String(Files.readAllBytes(second.toPath()), "UTF-8"));
        // Spot checks that page, addition, label and title attributes reach the saved XML.
        assertTrue(saved.contains("<Page Align=\"CENTER\" ID=\"1\" Title=\"Products and Customers\">"));
        assertTrue(saved.contains("AdditionID=\"1\""));
        assertTrue(saved.contains("<Label Name=\"Default\" value=\"Prices:\"/>"));
        assertTrue(saved.contains("<PlanTitle Title=\"Business Plan\"/>"));
        onEdt(() -> editor.dispose());
    }

    @Test
    public void savesBeforeAnOpenKeepsThePlanOnAFailedOpenAndSaysAFailedSave() throws Exception
    {
        onEdt(() -> { editor = new PlanITPlanGenerator(); editor.show(); });
        File empty = File.createTempFile("template", ".xml");
        empty.delete();
        // A freshly constructed editor still saves, and writes an empty plan title.
        save(empty);
        assertTrue(new String(Files.readAllBytes(empty.toPath()), "UTF-8").contains("<PlanTitle Title=\"\"/>"));

        open(PlanITFrameTest.TEMPLATE);
        File broken = File.createTempFile("broken", ".xml");
        // The Section element has no ID attribute, which makes the load fail.
        Files.write(broken.toPath(), "<XML><PlanTitle Title=\"Broken\"/><Section Title=\"No id\"/></XML>".getBytes("UTF-8"));
        String[] message = new String[1];
        // The message dialog is answered before the open, since the modal error box would
        // otherwise block the menu call.
        answerMessage(message);
        open(broken);
        assertEquals("Error while loading Document!!", message[0]);
        File kept = File.createTempFile("template", ".xml");
        kept.delete();
        // After the failed open, the save still writes the sample's title, so the previously
        // loaded plan was kept.
        save(kept);
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "UTF-8").contains("<PlanTitle Title=\"Business Plan\"/>"));

        answerMessage(message);
        // The parent folder does not exist, so the save cannot write the file and reports a
        // message instead.
        save(new File(kept.getPath() + ".missing", "template.xml"));
        assertTrue(message[0].startsWith("Could not save the template"));
        onEdt(() -> editor.dispose());
    }
}
