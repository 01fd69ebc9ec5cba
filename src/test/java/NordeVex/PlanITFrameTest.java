/*
 * Drives the whole main window end to end: each test builds a frame, opens a new plan from the
 * sample template, works the real components on the EDT, and checks texts, the navigation tree, a
 * saved and reopened plan, the exports and the wizards. Subsections are reached by their position
 * in the tree through sub(i, j), so the assertions follow the template's section order. Dialogs
 * that block until closed are answered by handlers set up before the menu item or button that
 * opens them. Every test ends by disposing the frame.
 */
package NordeVex;

import static NordeVex.SwingTestHelper.*;
import static org.junit.Assert.*;

import NordeVex.IO.PlanITEditorPane;
import com.lowagie.text.pdf.PdfReader;

import NordeVex.Print.PlanITPrintListTYP;
import NordeVex.Sections.PlanITSubSectionTYP;
import NordeVex.Wizzards.PlanITCompetitorWizzard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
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
    /**
     * A relative path, so the tests must run with the project folder as working directory.
     */
    static final File TEMPLATE = new File("templates/BusinessPlan.xml");

    /**
     * Replaced by a fresh frame in the save-and-open test, and that one is what close disposes.
     */
    PlanITFrame frame;

    @Before
    public void newPlan() throws Exception
    {
        onEdt(() -> { frame = new PlanITFrame(); frame.show(); });
        // The answer is set up before New, because New opens a file chooser that blocks until
        // answered.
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
        // i and j are child positions in the tree model, so the cast assumes every child of a
        // section is a tree node holding a subsection.
        TreeModel model = frame.treeNavigation.getModel();
        Object section = model.getChild(model.getRoot(), i);
        return (PlanITSubSectionTYP)((DefaultMutableTreeNode)model.getChild(section, j)).getUserObject();
    }

    String text(int i, int j)
    {
        // Only for subsections whose component is a PlanITEditorPane; any other component makes
        // the cast fail.
        return ((PlanITEditorPane)sub(i, j).getComponent()).getText();
    }

    /** Types into the plan defaults field of this input. */
    void type(String input, String value)
    {
        ((JTextField)besideLabel(frame.getContentPane(), input)).setText(value);
    }

    /** Adds a product in the plan defaults. */
    void addProduct(String product)
    {
        // The product is typed into the combo's editor rather than chosen from its list, and Add
        // then takes it from there.
        JComboBox products = (JComboBox)findAll((Container)besideLabel(frame.getContentPane(), "Products"), JComboBox.class).get(0);
        products.getEditor().setItem(product);
        button((Container)besideLabel(frame.getContentPane(), "Products"), "Add").doClick();
    }

    /** Opens the wizard of Competitor Analysis, adds the factor, rates Competitor A up once and saves the table. */
    void fillCompetitorTable(String factor) throws Exception
    {
        // Section 2, subsection 1 is the one whose table the competitor wizard fills.
        onEdt(() -> {
            frame.goToSubSection(sub(2, 1));
            button(frame.getContentPane(), "Wizard").doClick();
        });
        // The wizard is looked up only after onEdt returns; if none is visible, shown stays null
        // and the next step fails.
        PlanITCompetitorWizzard wizzard = null;
        for (Window w : Window.getWindows())
            if (w instanceof PlanITCompetitorWizzard && w.isVisible())
                wizzard = (PlanITCompetitorWizzard)w;
        final PlanITCompetitorWizzard shown = wizzard;
        // The answer is set up before Add, which asks for the name of the factor.
        answerInput(factor);
        onEdt(() -> button(shown.getContentPane(), "Add").doClick());
        onEdt(() -> {
            // the icon buttons: down and up of each company
            findAll(shown.getContentPane(), JButton.class).stream().filter(b -> b.getIcon() != null).skip(3).findFirst().get().doClick();
            // Save Table writes the wizard's rows into the subsection's table before the wizard is
            // disposed.
            button(shown.getContentPane(), "Save Table").doClick();
            shown.dispose();
        });
    }

    /** Settings -> Plan Defaults, then Apply. */
    void apply() throws Exception
    {
        // Apply lives on the Plan Defaults page, so that page is opened first.
        menu(frame, "Plan Defaults");
        onEdt(() -> button(frame.getContentPane(), "Apply").doClick());
    }

    @Test
    public void newPlanShowsEverySubsectionWithTheDefaultsWrittenIn() throws Exception
    {
        // The template's own default values are already written into the first text when the plan
        // is new.
        assertEquals("Your Company Ltd is a private limited company registered in United Kingdom, started with a share capital of £10,000."
            + "\n\nAll figures in this plan are given in pounds sterling.", text(0, 0));
        // Bracketed choices are left in the text for the user to pick from.
        assertEquals("Your Company Ltd is [a new entrant/an established player/the market leader] in its market.", text(0, 2));
        assertTrue(sub(1, 1).getComponent() instanceof JList);
        assertEquals(3, ((JTable)sub(1, 2).getComponent()).getColumnCount());
        assertEquals("Threats", ((JTable)sub(2, 0).getComponent()).getColumnName(3));
        // The guide subsection is shown read-only.
        assertFalse(((PlanITEditorPane)sub(4, 0).getComponent()).isEditable());
        assertTrue(text(4, 0).startsWith("Work through the sections"));
        // Visible by default; choosing Sole trader later hides it.
        assertTrue(sub(3, 0).getComponent().isVisible());

        TreeModel tree = frame.treeNavigation.getModel();
        assertEquals("Business Plan", tree.getRoot().toString());
        // Six top-level entries, the last being the two-page Planning Guide book.
        assertEquals(6, tree.getChildCount(tree.getRoot()));
        assertEquals("Planning Guide", tree.getChild(tree.getRoot(), 5).toString());
        assertEquals(2, tree.getChildCount(tree.getChild(tree.getRoot(), 5)));
        // A subsection's tree label is its number, a dot and its title.
        assertEquals("3. Pricing", sub(1, 2).toString());
        assertNotNull(besideLabel(frame.getContentPane(), "Company name"));
    }

    @Test
    public void planDefaultsApplyReachTheTextsAndAnEmptyRequiredFieldStopsThem() throws Exception
    {
        String before = text(0, 0);
        String[] message = new String[1];
        // Catches the text of the next message box, so the apply below can report the empty Owner.
        answerMessage(message);
        apply();
        assertEquals("The following information is required:\nOwner", message[0]);
        // An unchanged text shows that a failed verify stops Apply before anything is written.
        assertEquals(before, text(0, 0));

        onEdt(() -> {
            type("Owner", "Jane Smith");
            type("Company name", "Acme Widgets");
            ((JComboBox)besideLabel(frame.getContentPane(), "Legal form")).setSelectedItem("Sole trader");
            addProduct("garden furniture");
        });
        apply();
        // Sole trader picks a different opening sentence, and the start capital keeps its default
        // of £10,000.
        assertEquals("Acme Widgets is owned and run by its owner as a sole trader, who put £10,000 into the business.", text(0, 0));
        assertEquals("Acme Widgets is [a new entrant/an established player/the market leader] in its market.", text(0, 2));
        assertEquals("We offer garden furniture to our customers.", text(1, 0));
        // Hidden as a result of choosing Sole trader.
        assertFalse(sub(3, 0).getComponent().isVisible());

        onEdt(() -> {
            type("Company name", "Acme Tools");
            addProduct("spelt crackers");
        });
        apply();
        // A second Apply replaces the company name already written and keeps the product added
        // before, adding the new one after a blank line.
        assertEquals("Acme Tools is owned and run by its owner as a sole trader, who put £10,000 into the business.", text(0, 0));
        assertEquals("We offer garden furniture to our customers.\n\nWe offer spelt crackers to our customers.", text(1, 0));

        // the ? of a row shows the input's help beside it
        onEdt(() -> findAll(frame.getContentPane(), JButton.class).stream().filter(b -> "?".equals(b.getText())).skip(1).findFirst().get().doClick());
        // skip(1) clicked the second ? button, whose help must be that of Company name.
        for (Window w : Window.getWindows())
            if (w instanceof ToolTipWindow && w.isVisible())
            {
                // Line breaks are dropped before comparing the help text.
                assertEquals("The name of the company as it appears in the texts.", findAll(w, JTextPane.class).get(0).getText().replace("\n", ""));
                onEdt(() -> w.dispose());
                return;
            }
        fail("no help shown");
    }

    @Test
    public void aSavedPlanOpensAsItWas() throws Exception
    {
        // The empty temporary file is deleted, so the exists check below proves that Save as wrote
        // it.
        File plan = File.createTempFile("plan", ".xml");
        plan.delete();
        onEdt(() -> {
            type("Owner", "Jane Smith");
            type("Company name", "Acme Widgets");
            ((JComboBox)besideLabel(frame.getContentPane(), "Legal form")).setSelectedItem("Sole trader");
            ((PlanITEditorPane)sub(0, 1).getComponent()).setText("We make tools\nthat last.");
            frame.goToSubSection(sub(1, 1));
            // Once the customer list is shown, its entry field is the first text field in the
            // content pane.
            JTextField customer = findAll(frame.getContentPane(), JTextField.class).get(0);
            // The ampersand and colon must survive the save and reopen, checked at the end.
            customer.setText("Smith & Co:2019");
            button(frame.getContentPane(), "Add").doClick();
            frame.goToSubSection(sub(1, 2));
            // Add row makes row 0, which is then filled cell by cell.
            button(frame.getContentPane(), "Add row").doClick();
            JTable prices = (JTable)sub(1, 2).getComponent();
            prices.setValueAt("Hammer", 0, 0);
            prices.setValueAt("£12", 0, 1);
            prices.setValueAt("piece", 0, 2);
            // Only subsection 0,1 is ticked as done; after reopening, 0,0 must still be unticked.
            sub(0, 1).getCheckBox().setSelected(true);
            ((PlanITEditorPane)sub(2, 2).getComponent()).setText("We hold public liability insurance.");
        });
        fillCompetitorTable("Price");
        // All six cells are copied now, so the reopened table can be compared cell by cell.
        Object[] competitorRow = new Object[6];
        for (int i = 0; i < 6; i++)
            competitorRow[i] = ((JTable)sub(2, 1).getComponent()).getValueAt(0, i);
        // Column 4 is the Competitor A rating, pressed up once.
        assertEquals("1", competitorRow[4]);
        // Apply before saving, so the overview text saved and compared after reopening already
        // holds the typed defaults.
        apply();
        answerFileChooser(plan);
        menu(frame, "Save as ...");
        assertTrue(plan.exists());
        // The line break of the editor is saved as an escaped br tag inside the XML.
        assertTrue(new String(Files.readAllBytes(plan.toPath()), StandardCharsets.UTF_8).contains("We make tools&lt;br&gt;that last."));
        String overview = text(0, 0);
        // Disposes this frame; the plan is then opened in a new one.
        close();

        onEdt(() -> { frame = new PlanITFrame(); frame.show(); });
        answerFileChooser(plan);
        menu(frame, "Open");
        assertEquals(overview, text(0, 0));
        assertEquals("We make tools\nthat last.", text(0, 1));
        assertTrue(sub(0, 1).isMarkedAsDone());
        assertFalse(sub(0, 0).isMarkedAsDone());
        assertEquals("Smith & Co:2019", ((JList)sub(1, 1).getComponent()).getModel().getElementAt(0));
        JTable prices = (JTable)sub(1, 2).getComponent();
        assertEquals(1, prices.getRowCount());
        assertEquals("£12", prices.getValueAt(0, 1));
        assertEquals("We hold public liability insurance.", text(2, 2));
        JTable competitors = (JTable)sub(2, 1).getComponent();
        assertEquals(1, competitors.getRowCount());
        assertEquals(6, competitors.getColumnCount());
        for (int i = 0; i < 6; i++)
            assertEquals(competitorRow[i], competitors.getValueAt(0, i));
        assertEquals("Acme Widgets", ((JTextField)besideLabel(frame.getContentPane(), "Company name")).getText());
        // Start capital was never typed, so its default comes back from the file.
        assertEquals("£10,000", ((JTextField)besideLabel(frame.getContentPane(), "Start capital")).getText());
        assertEquals("Sole trader", ((JComboBox)besideLabel(frame.getContentPane(), "Legal form")).getSelectedItem());

        // Nothing changed since the save, so Apply leaves the texts as they are.
        apply();
        assertEquals(overview, text(0, 0));
        onEdt(() -> type("Company name", "Acme Tools"));
        apply();
        // Only the changed company name is replaced; the rest of the overview stays as saved.
        assertEquals(overview.replace("Acme Widgets", "Acme Tools"), text(0, 0));
    }

    /** Exports through the menu item: Export in the print dialog, then the file chooser. */
    void export(String item, File target) throws Exception
    {
        // The print dialog's handler sets up the font dialog's handler before clicking the third
        // button, which opens it; the component named size is set to 15 and OK pressed, then
        // Export.
        whenShown(PlanITPrintDialog.class, JButton.class, d -> {
            whenShown(JDialog.class, JList.class, fonts -> {
                for (Component c : findAll(fonts, Component.class))
                    if ("size".equals(c.getName()))
                        ((JComboBox)c).setSelectedItem(Integer.valueOf(15));
                button(fonts, "OK").doClick();
            });
            findAll(d, JButton.class).get(2).doClick();
            button(d, "Export").doClick();
        });
        // The answer is set up before the menu item so the chooser that Export opens gets the
        // target.
        answerFileChooser(target);
        menu(frame, item);
    }

    @Test
    public void exportWritesThePrintOrderAsPdfRtfAndWebPages() throws Exception
    {
        onEdt(() -> {
            type("Owner", "Jane Smith");
            ((PlanITEditorPane)sub(0, 1).getComponent()).setText("We make tools.");
            frame.goToSubSection(sub(1, 2));
            button(frame.getContentPane(), "Add row").doClick();
            ((JTable)sub(1, 2).getComponent()).setValueAt("Hammer", 0, 0);
        });
        File dir = Files.createTempDirectory("export").toFile();

        // Closing the export dialog with its close box, or Cancel in showPrintDialog, exports nothing.
        File pdf = new File(dir, "plan.pdf");
        // Sends the close-box event to the print dialog instead of pressing a button.
        whenShown(PlanITPrintDialog.class, JButton.class, d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        // answered by the export below, unless the closed dialog goes on to export
        answerFileChooser(pdf);
        menu(frame, "for Presentation (PDF)");
        assertFalse(pdf.exists());
        boolean[] printed = { true };
        whenShown(PlanITPrintDialog.class, JButton.class, d -> button(d, "Cancel").doClick());
        // Calls showPrintDialog directly with empty print lists; Cancel must make it return false.
        onEdt(() -> printed[0] = new PlanITPrintDialog(frame, true, new PlanITPrintListTYP(), "").showPrintDialog(frame, new PlanITPrintListTYP()));
        assertFalse(printed[0]);

        export("for Presentation (PDF)", pdf);
        // Pages are counted from 1; ISO-8859-1 maps each byte to one char, so the text appears as
        // bracketed string operands.
        PdfReader reader = new PdfReader(pdf.getPath());
        String content = "";
        for (int i = 1; i <= reader.getNumberOfPages(); i++)
            content += new String(reader.getPageContent(i), StandardCharsets.ISO_8859_1);
        // the trading name falls back to the company name while its box is unticked
        assertInOrder(content, "(The Company)", "(Owner: )", "(Jane Smith)", "(Trading as: )", "(Your Company Ltd)", "(Your Company Ltd is a private limited company",
            "(We make tools.)", "(Products and Customers)", "(Hammer)", "(Market Analysis)");
        // Tf is the PDF set-font operator, here with the size 15 chosen in the font dialog.
        assertTrue(content.contains(" 15 Tf"));

        File rtf = new File(dir, "plan.rtf");
        export("for Winword (RTF)", rtf);
        // RTF gives font sizes in half points, so 15 points appears as fs30.
        assertInOrder(new String(Files.readAllBytes(rtf.toPath()), StandardCharsets.ISO_8859_1),
            "The Company", "Owner: ", "Jane Smith", "We make tools.", "Products and Customers", "Hammer", "\\fs30");

        menu(frame, "Plan Defaults");
        onEdt(() -> {
            // Ticking this box makes the Trading name field used, so the web page shows Acme
            // Trading where the PDF fell back to the company name.
            button(frame.getContentPane(), "Trades under another name").doClick();
            type("Trading name", "Acme Trading");
        });
        File web = new File(dir, "web");
        export("for the Web (HTML)", web);
        // index.htm links the section pages _0, _1 and _2 in plan order.
        assertInOrder(new String(Files.readAllBytes(new File(web, "index.htm").toPath()), StandardCharsets.ISO_8859_1),
            "_0.htm", "The Company", "_1.htm", "Products and Customers", "_2.htm", "Market Analysis");
        assertInOrder(new String(Files.readAllBytes(new File(web, "_0.htm").toPath()), StandardCharsets.ISO_8859_1),
            "The Company", "Owner:", "Jane Smith", "Acme Trading", "We make tools.");
        assertTrue(new String(Files.readAllBytes(new File(web, "_1.htm").toPath()), StandardCharsets.ISO_8859_1).contains("Hammer"));
    }

    static void assertInOrder(String text, String... parts)
    {
        // Each search starts where the previous part was found, not after it, so parts must appear
        // in this order.
        int at = 0;
        for (String part : parts)
        {
            at = text.indexOf(part, at);
            assertTrue("missing or out of order: " + part, at >= 0);
        }
    }

    /** The text of the first plain editor pane shown: a book page, else the help area. */
    String pageText() throws Exception
    {
        // Matching the exact class skips subclasses such as PlanITEditorPane; with no plain pane
        // showing, the result is an empty string.
        String[] text = { null };
        onEdt(() -> {
            for (JEditorPane pane : findAll(frame.getContentPane(), JEditorPane.class))
                if (text[0] == null && pane.getClass() == JEditorPane.class && pane.isShowing())
                    text[0] = pane.getText();
        });
        return text[0] == null ? "" : text[0];
    }

    @Test
    public void navigationTreeBooksAndHelp() throws Exception
    {
        // The first Next from a new plan selects subsection 0,0, whose help is read by polling
        // until it shows.
        menu(frame, "Next");
        assertSame(sub(0, 0), ((DefaultMutableTreeNode)frame.treeNavigation.getSelectionPath().getLastPathComponent()).getUserObject());
        waitFor(() -> pageText().contains("Change the Plan Defaults and press"));
        menu(frame, "Next");
        menu(frame, "Next");
        // Next, Next, Previous leaves subsection 0,1 selected.
        menu(frame, "Previous");
        assertSame(sub(0, 1), ((DefaultMutableTreeNode)frame.treeNavigation.getSelectionPath().getLastPathComponent()).getUserObject());
        assertTrue(pageText().contains("State in two or three sentences"));
        assertTrue(sub(0, 1).getComponent().isShowing());
        menu(frame, "Previous");
        waitFor(() -> pageText().contains("Change the Plan Defaults and press"));

        // a click on a book section shows its page
        onEdt(() -> {
            JTree tree = frame.treeNavigation;
            // Expanding the last row, the Planning Guide, makes its pages the last rows, and the
            // last one is clicked.
            tree.expandRow(tree.getRowCount() - 1);
            int row = tree.getRowCount() - 1;
            tree.setSelectionRow(row);
            Rectangle r = tree.getRowBounds(row);
            // The click goes 5 pixels inside the row's bounds with a click count of 1.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
        });
        waitFor(() -> pageText().contains("Show in the plan how much you need"));
        // a click on a section shows its first subsection
        onEdt(() -> {
            JTree tree = frame.treeNavigation;
            // Row 5 is a section row here; clicking it must show subsection 1,0.
            tree.setSelectionRow(5);
            Rectangle r = tree.getRowBounds(5);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 5, 1, false));
        });
        assertTrue(sub(1, 0).getComponent().isShowing());

        menu(frame, "Hide Tree");
        assertFalse(frame.treeNavigation.isShowing());
        menu(frame, "Show Tree");
        assertTrue(frame.treeNavigation.isShowing());
        menu(frame, "Show Help");
        // With the help hidden, no plain editor pane shows, so the text is empty.
        assertEquals("", pageText());

        String[] about = new String[1];
        String[] support = new String[1];
        whenShown(PlanITAboutDialog.class, JTextArea.class, d -> {
            about[0] = findAll(d, JTextArea.class).get(0).getText();
            try {
                AbstractButton technicalSupport = button(d, "Technical Support");
                // Set up before Technical Support, whose message box it answers and records.
                answerMessage(support);
                technicalSupport.doClick();
            } finally {
                // Closing in finally lets the About menu return even when the lookup fails.
                button(d, "Close").doClick();
            }
        });
        menu(frame, "About...");
        assertTrue(about[0].startsWith("PlanIT"));
        assertTrue(support[0].startsWith("PlanIT Support Information"));
    }

    @Test
    public void theWizardsWriteBackIntoTheirSubsections() throws Exception
    {
        // The wizard of the subsection 2,2 dialog is answered by the handler below, which expands
        // every row (the loop sees rows added as it goes), selects Rented office and adds its
        // text.
        onEdt(() -> frame.goToSubSection(sub(2, 2)));
        whenShown(JDialog.class, JTree.class, w -> {
            JTree tree = findAll(w, JTree.class).get(0);
            for (int i = 0; i < tree.getRowCount(); i++)
                tree.expandRow(i);
            for (int i = 0; i < tree.getRowCount(); i++)
                if (tree.getPathForRow(i).getLastPathComponent().toString().equals("Rented office"))
                    tree.setSelectionRow(i);
            assertEquals("The business works from a rented office with room for four people.", findAll(w, JTextArea.class).get(0).getText());
            button(w, "Add >").doClick();
            button(w, "OK").doClick();
        });
        onEdt(() -> button(frame.getContentPane(), "Wizard").doClick());
        // The added text is appended after a line break to the empty subsection text.
        assertEquals("\nThe business works from a rented office with room for four people.", text(2, 2));

        fillCompetitorTable("Price");
        JTable table = (JTable)sub(2, 1).getComponent();
        assertEquals(1, table.getRowCount());
        assertEquals("Price", table.getValueAt(0, 0));
        // A new factor's column 1 starts at 100.
        assertEquals("100", table.getValueAt(0, 1));
        assertEquals("Competitor A Rating", table.getColumnName(4));
        // The factor column cannot be edited in the saved table.
        assertFalse(table.getCellEditor(0, 0).isCellEditable(null));
    }
}
