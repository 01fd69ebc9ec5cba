/*
 * Runs the main window of a plan. loadTemplate parses a template with the static loadContent_
 * methods into section, input, replace, print, book and addition lists. It then builds a view per
 * subsection and components for the inputs, runs the input list's change generation and the
 * section list's replace, visibility and display passes, and shows the plan defaults. The tree,
 * Next, Previous and goToSubSection share g_SubSections, g_SubSectionViews and g_Current to choose
 * what panInput shows, and showHelp fills the help pane. readPlan loads the template a saved plan
 * names and restores its values, writePlan saves them through the lists' ExportXML, export goes
 * through the print dialog to iText or web pages, and main shows the frame only after the CD
 * check.
 */
package NordeVex;

import NordeVex.AdditionalInformation.PlanITAddInfoTYP;
import NordeVex.AdditionalInformation.PlanITAdditionalListTYP;
import NordeVex.AdditionalInformation.PlanITAdditonTYP;
import NordeVex.AdditionalInformation.PlanITGroupTYP;
import NordeVex.Book.PlanITBookSectionTYP;
import NordeVex.Book.PlanITBookTYP;
import NordeVex.IO.DomWriter;
import NordeVex.IO.LexFileFilter;
import NordeVex.IO.PlanITApproveFileChooser;
import NordeVex.IO.PlanITEditorPane;
import NordeVex.IO.PlanTitleTYP;
import NordeVex.Input.PlanITAffectTYP;
import NordeVex.Input.PlanITInpDependTYP;
import NordeVex.Input.PlanITInpValueTYP;
import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Input.PlanITVerifyException;
import NordeVex.Print.PlanITPrintItemTYP;
import NordeVex.Print.PlanITPrintListTYP;
import NordeVex.Print.PlanITPrintOrderTYP;
import NordeVex.Print.PlanITPrintPageTYP;
import NordeVex.Replace.PlanITReplaceInputTYP;
import NordeVex.Replace.PlanITReplaceListTYP;
import NordeVex.Replace.PlanITReplaceStringTYP;
import NordeVex.Sections.PlanITOptionTYP;
import NordeVex.Sections.PlanITSectionListTYP;
import NordeVex.Sections.PlanITSectionTYP;
import NordeVex.Sections.PlanITSubSectionTYP;
import NordeVex.Security.PlanITCDChecker;
import NordeVex.Security.PlanITCDDriveChangedException;
import NordeVex.Security.PlanITSecurityException;
import NordeVex.Wizzards.PlanITAdditionalWizard;
import NordeVex.Wizzards.PlanITCompetitorWizzard;

import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Main window of PlanIT. A plan is written from a template: the sections are filled in, the plan
 * defaults write text into them, and the plan is saved, opened and exported as RTF, PDF or web
 * pages.
 */
public class PlanITFrame extends JFrame {
    /** export kinds, as chosen in the Export menu */
    static final int EXPORT_RTF = 1;
    static final int EXPORT_PDF = 2;
    static final int EXPORT_HTML = 3;

    /**
     * Each model list starts empty and is replaced by a new instance on every template load, so
     * nothing from an earlier plan survives.
     */
    private PlanITSectionListTYP g_SectionList = new PlanITSectionListTYP();
    private PlanITInputListTYP g_InputList = new PlanITInputListTYP();
    private PlanITReplaceListTYP g_ReplaceList = new PlanITReplaceListTYP();
    private PlanITPrintListTYP g_PrintList = new PlanITPrintListTYP();
    /**
     * Holds PlanITBookTYP objects in template order; buildTree adds them after the sections.
     */
    private Vector g_BookList = new Vector();
    private PlanITAdditionalListTYP g_AdditionList = new PlanITAdditionalListTYP();
    /**
     * The empty title stands until a template is loaded; buildTree puts this title at the tree
     * root.
     */
    private PlanTitleTYP TitleObject = new PlanTitleTYP("");
    /** path of the template the plan was made from; help files and book pages are relative to its folder */
    private String g_TemplatePath = "";
    /** where Save writes; null until the plan is saved or opened */
    private File g_PlanFile;
    /** every subsection in template order, with its view at the same position */
    private Vector g_SubSections = new Vector();
    private Vector g_SubSectionViews = new Vector();
    /** position of the subsection shown; -1 while the plan defaults or a book page are shown */
    private int g_Current = -1;
    /**
     * buildPlanDefaults replaces this panel on each load, so before any template the Plan Defaults
     * button shows it empty.
     */
    private JPanel panDefaults = new JPanel();

    /** 1 while a click in the navigation tree is handled (set by PlanITFrameTreeMouseAdapter) */
    int treeAction = 0;
    /**
     * The tree is package-visible and starts with a root holding an empty string until buildTree
     * sets a model.
     */
    JTree treeNavigation;
    private JScrollPane scrTree;

    /**
     * Order matters: initComponents creates every button and menu item that registerActions
     * attaches listeners to, and cmdShowHelp must exist before it is selected.
     */
    public PlanITFrame() {
        // The competitor wizard builds its icon paths from this.
        PlanITCompetitorWizzard.FileSeperator = System.getProperty("file.separator");
        initComponents ();
        registerActions();
        setTitle("PlanIT");
        cmdShowHelp.setSelected(true);
        // This size overrides the one that pack gave at the end of initComponents.
        setSize(1024, 740);
    }

    /* ************************* TEMPLATE LOADING *************************** */

    /**
     * Parses an XML file with the same settings as the template editor: external entities and
     * DTDs are not resolved.
     */
    static Document parseFile(File file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Any parse error is thrown to the caller, which for New and Open ends in an error
        // message.
        return db.parse(file);
    }

    /**
     * The attributes of a DOM element in the SAX form the model constructors read.
     */
    static Attributes getAttributes(Element element) {
        // Each attribute gets an empty namespace URI, its node name as both its local and its
        // qualified name, and the type CDATA, so getValue(name) on the result finds it by its
        // plain name and returns null for a name that is not present.
        AttributesImpl attrs = new AttributesImpl();
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Node attr = map.item(i);
            attrs.addAttribute("", attr.getNodeName(), attr.getNodeName(), "CDATA", attr.getNodeValue());
        }
        return attrs;
    }

    /**
     * Reads the PlanTitle element; a template without one gives an empty title.
     */
    public static PlanTitleTYP loadTitleObject(Document doc) {
        String title = "";
        NodeList titles = doc.getElementsByTagName("PlanTitle");
        // Only the first PlanTitle counts, and getAttribute gives an empty string when it has no
        // Title.
        if (titles.getLength() > 0)
            title = ((Element)titles.item(0)).getAttribute("Title");
        return new PlanTitleTYP(title);
    }

    /**
     * Section > SubSection > Help, Option, Label and SectionInput > InpValue.
     */
    public static void loadContent_Sections(Document doc, PlanITSectionListTYP sections) {
        // getElementsByTagName matches descendants at any depth in document order, so every
        // Section in the file is read; the nested lookups below likewise match all descendants of
        // their element.
        NodeList secs = doc.getElementsByTagName("Section");
        for (int i = 0; i < secs.getLength(); i++) {
            Element eSec = (Element)secs.item(i);
            PlanITSectionTYP section = new PlanITSectionTYP(getAttributes(eSec));
            NodeList subs = eSec.getElementsByTagName("SubSection");
            for (int j = 0; j < subs.getLength(); j++) {
                Element eSub = (Element)subs.item(j);
                // This constructor registers the section's dependency on the subsection.
                PlanITSubSectionTYP sub = new PlanITSubSectionTYP(section, getAttributes(eSub));
                // Only the first Help, Label and SectionInput of a subsection are read, while
                // every Option is added.
                NodeList helps = eSub.getElementsByTagName("Help");
                if (helps.getLength() > 0)
                    sub.setHelp(((Element)helps.item(0)).getAttribute("value"));
                NodeList options = eSub.getElementsByTagName("Option");
                for (int k = 0; k < options.getLength(); k++)
                    sub.addOption(new PlanITOptionTYP(getAttributes((Element)options.item(k))));
                NodeList labels = eSub.getElementsByTagName("Label");
                if (labels.getLength() > 0)
                    sub.setLabel(((Element)labels.item(0)).getAttribute("value"));
                NodeList tableInputs = eSub.getElementsByTagName("SectionInput");
                // A SectionInput gives the subsection a table input; its InpValue children become
                // that input's values, and companyNames later reads their texts.
                if (tableInputs.getLength() > 0) {
                    Element eInp = (Element)tableInputs.item(0);
                    PlanITInputTYP input = new PlanITInputTYP(getAttributes(eInp));
                    NodeList values = eInp.getElementsByTagName("InpValue");
                    for (int k = 0; k < values.getLength(); k++)
                        input.addInpValue(new PlanITInpValueTYP(getAttributes((Element)values.item(k))));
                    sub.setInput(input);
                }
                section.addSubSection(sub);
            }
            // Sections are added after all their subsections, so the section list only ever holds
            // complete sections.
            sections.addSection(section);
        }
    }

    /**
     * Input > InpValue > Depends > Affects. The affects find their subsections in the section
     * list, so the sections must be loaded first.
     */
    public static void loadContent_Input(Document doc, PlanITInputListTYP inputs, PlanITSectionListTYP sections) {
        // Each InpValue may hold several Depends and each Depends several Affects; every
        // PlanITAffectTYP gets the section list so it can find what it affects.
        NodeList inps = doc.getElementsByTagName("Input");
        for (int i = 0; i < inps.getLength(); i++) {
            Element eInp = (Element)inps.item(i);
            PlanITInputTYP input = new PlanITInputTYP(getAttributes(eInp));
            NodeList values = eInp.getElementsByTagName("InpValue");
            for (int j = 0; j < values.getLength(); j++) {
                Element eVal = (Element)values.item(j);
                PlanITInpValueTYP value = new PlanITInpValueTYP(getAttributes(eVal));
                NodeList depends = eVal.getElementsByTagName("Depends");
                for (int k = 0; k < depends.getLength(); k++) {
                    Element eDep = (Element)depends.item(k);
                    PlanITInpDependTYP depend = new PlanITInpDependTYP(getAttributes(eDep));
                    NodeList affects = eDep.getElementsByTagName("Affects");
                    for (int l = 0; l < affects.getLength(); l++)
                        depend.addAffect(new PlanITAffectTYP(sections, getAttributes((Element)affects.item(l))));
                    value.addDepend(depend);
                }
                input.addInpValue(value);
            }
            inputs.addInput(input);
        }
        // Called once, after the loop, when the whole input list is filled.
        inputs.connectOptionalInputs();
    }

    /**
     * A ReplaceString with InpIndex is an input replacement, any other a string replacement.
     */
    public static void loadContent_Replace(Document doc, PlanITReplaceListTYP replaces, PlanITInputListTYP inputs) {
        NodeList reps = doc.getElementsByTagName("ReplaceString");
        for (int i = 0; i < reps.getLength(); i++) {
            Attributes attrs = getAttributes((Element)reps.item(i));
            // Only null counts as absent, so InpIndex="" still makes an input replacement, which
            // receives the input list.
            if (attrs.getValue("InpIndex") != null)
                replaces.addReplaceInput(new PlanITReplaceInputTYP(attrs, inputs));
            else
                replaces.addReplaceString(new PlanITReplaceStringTYP(attrs));
        }
    }

    /**
     * Print > Page > PrintItem. Items find their subsections and inputs in the lists given.
     */
    public static void loadContent_Print(Document doc, PlanITPrintListTYP prints, PlanITSectionListTYP sections, PlanITInputListTYP inputs) {
        NodeList orders = doc.getElementsByTagName("Print");
        for (int i = 0; i < orders.getLength(); i++) {
            Element eOrder = (Element)orders.item(i);
            Attributes attrs = getAttributes(eOrder);
            PlanITPrintOrderTYP order = new PlanITPrintOrderTYP(attrs);
            // Header comes from the same attributes the order was built from and is null when the
            // attribute is missing.
            order.setHeaderString(attrs.getValue("Header"));
            NodeList pages = eOrder.getElementsByTagName("Page");
            for (int j = 0; j < pages.getLength(); j++) {
                Element ePage = (Element)pages.item(j);
                PlanITPrintPageTYP page = new PlanITPrintPageTYP(getAttributes(ePage));
                NodeList items = ePage.getElementsByTagName("PrintItem");
                for (int k = 0; k < items.getLength(); k++) {
                    // attrs is reused for each item, so the Align check below reads the attributes
                    // of that item.
                    attrs = getAttributes((Element)items.item(k));
                    PlanITPrintItemTYP item = new PlanITPrintItemTYP(attrs, sections, inputs);
                    if (attrs.getValue("Align") != null)
                        item.setAllignment(attrs.getValue("Align"));
                    page.addItem(item);
                }
                order.addPage(page);
            }
            prints.addOrder(order);
        }
    }

    /**
     * Book > BookSection; a book section's File is relative to the template's folder.
     */
    public static void loadContent_Books(Document doc, Vector books) {
        NodeList bks = doc.getElementsByTagName("Book");
        for (int i = 0; i < bks.getLength(); i++) {
            Element eBook = (Element)bks.item(i);
            // getAttribute gives an empty string for a missing Title or File, which then shows as
            // an empty tree node or resolves to the template folder itself.
            PlanITBookTYP book = new PlanITBookTYP(eBook.getAttribute("Title"));
            NodeList secs = eBook.getElementsByTagName("BookSection");
            for (int j = 0; j < secs.getLength(); j++) {
                Element eSec = (Element)secs.item(j);
                book.add(new PlanITBookSectionTYP(eSec.getAttribute("Title"), eSec.getAttribute("File")));
            }
            books.add(book);
        }
    }

    /**
     * Addition > Group > AddInfo, the items of the additional information wizard.
     */
    public static void loadContent_Additions(Document doc, PlanITAdditionalListTYP additions) {
        NodeList adds = doc.getElementsByTagName("Addition");
        for (int i = 0; i < adds.getLength(); i++) {
            Element eAdd = (Element)adds.item(i);
            // A missing id reads as an empty string, and Integer.parseInt then throws
            // NumberFormatException, which ends the whole template load and, from New, shows the
            // loading error.
            PlanITAdditonTYP addition = new PlanITAdditonTYP(Integer.parseInt(eAdd.getAttribute("id")), eAdd.getAttribute("Title"));
            NodeList groups = eAdd.getElementsByTagName("Group");
            for (int j = 0; j < groups.getLength(); j++) {
                Element eGroup = (Element)groups.item(j);
                PlanITGroupTYP group = new PlanITGroupTYP(eGroup.getAttribute("Title"));
                NodeList infos = eGroup.getElementsByTagName("AddInfo");
                for (int k = 0; k < infos.getLength(); k++) {
                    Element eInfo = (Element)infos.item(k);
                    group.add(new PlanITAddInfoTYP(eInfo.getAttribute("Title"), eInfo.getAttribute("Text")));
                }
                addition.add(group);
            }
            additions.add(addition);
        }
    }

    /**
     * Replaces every occurrence of oldText in text, left to right.
     */
    public static String ReplaceString(String text, String oldText, String newText) {
        // String.replace matches oldText literally, not as a regular expression, so "*crcy" is
        // found as written; for example ("a*crcyb", "*crcy", "£") gives "a£b".
        return text.replace(oldText, newText);
    }

    /**
     * Starts a new plan from the template: loads it, builds the components of the subsections and
     * inputs, writes the plan defaults into the texts and shows the plan defaults.
     */
    void loadTemplate(File template) throws Exception {
        // The loads run in dependency order: inputs need the sections, replacements need the
        // inputs, and print items need both.
        Document doc = parseFile(template);
        TitleObject = loadTitleObject(doc);
        g_SectionList = new PlanITSectionListTYP();
        loadContent_Sections(doc, g_SectionList);
        g_InputList = new PlanITInputListTYP();
        loadContent_Input(doc, g_InputList, g_SectionList);
        g_ReplaceList = new PlanITReplaceListTYP();
        loadContent_Replace(doc, g_ReplaceList, g_InputList);
        g_PrintList = new PlanITPrintListTYP();
        loadContent_Print(doc, g_PrintList, g_SectionList, g_InputList);
        g_BookList = new Vector();
        loadContent_Books(doc, g_BookList);
        g_AdditionList = new PlanITAdditionalListTYP();
        loadContent_Additions(doc, g_AdditionList);
        // Stored as an absolute path, so help and book files resolve against its folder and
        // writePlan can record it in the plan.
        g_TemplatePath = template.getAbsolutePath();
        // A new plan has no file yet, so the first Save goes through Save As.
        g_PlanFile = null;

        // Both vectors are filled in the same loop, so index i of each belongs to the same
        // subsection, which showSubSection and the Next and Previous actions rely on.
        g_SubSections = new Vector();
        g_SubSectionViews = new Vector();
        for (int i = 0; i < g_SectionList.getCount(); i++) {
            PlanITSectionTYP section = g_SectionList.getSectionAt(i);
            for (int j = 0; j < section.getCount(); j++) {
                g_SubSections.add(section.getSubSectionAt(j));
                g_SubSectionViews.add(createSubSectionView(section.getSubSectionAt(j)));
            }
        }
        g_SectionList.ClearComponents();
        // A book chapter shows its help text, which the clearing above has just emptied.
        for (int i = 0; i < g_SubSections.size(); i++) {
            PlanITSubSectionTYP sub = (PlanITSubSectionTYP)g_SubSections.get(i);
            if (sub.getOptionTyp() == PlanITSubSectionTYP.OPTION_BOOKCHAPTER)
                sub.setCompValue(sub.getHelp());
        }
        // Unlike applyPlanDefaults, which verifies, calls reverseReplace and then findChanged, a
        // new plan sets every input changed, generates and replaces once.
        createInputComponents();
        g_InputList.setAllChanged(true);
        g_InputList.generateChanged();
        g_InputList.SynchronizeComponents(true);
        g_SectionList.replace(g_ReplaceList);
        g_SectionList.VisInvisible(g_InputList);
        g_SectionList.ValidateDisplay();
        buildTree();
        // The defaults panel is built from the finished input list and then shown, so a new plan
        // always opens on Plan Defaults.
        buildPlanDefaults();
        showPlanDefaults();
    }

    /**
     * One component and one snapshot per input: COMBO a combo box of its values with a text field
     * snapshot, TEXT two text fields, LIST an editable combo box with a combo box snapshot. GENALL
     * and SECLIST inputs get none.
     */
    private void createInputComponents() {
        for (int i = 0; i < g_InputList.getCount(); i++) {
            PlanITInputTYP input = g_InputList.getInputAt(i);
            if (input.getType() == PlanITInputTYP.INP_COMBO) {
                JComboBox combo = new JComboBox();
                for (int j = 0; j < input.getCount(); j++)
                    combo.addItem(input.getInpValueAt(j).getText());
                input.setComponent(combo);
                input.setOldComponent(new JTextField());
            }
            else if (input.getType() == PlanITInputTYP.INP_TEXT) {
                // 25 columns only sets the preferred width, because the plan defaults row
                // stretches the field horizontally.
                input.setComponent(new JTextField(25));
                input.setOldComponent(new JTextField());
            }
            else if (input.getType() == PlanITInputTYP.INP_LIST) {
                JComboBox combo = new JComboBox();
                // Editable, so that text typed into it can be added by the Add button of
                // createListInputPanel.
                combo.setEditable(true);
                input.setComponent(combo);
                input.setOldComponent(new JComboBox());
            }
        }
        // Reading a text input writes the template's Default into its empty field, so the
        // snapshot taken next holds it as well.
        for (int i = 0; i < g_InputList.getCount(); i++) {
            if (g_InputList.getInputAt(i).getType() == PlanITInputTYP.INP_TEXT)
                g_InputList.getInputAt(i).getComponentValue();
        }
    }

    /**
     * Builds the component of a subsection by its option type, hands it to the subsection (and to
     * its table input, where the print code reads the table) and returns the view that shows the
     * title, the label, the component, its buttons and the done box.
     */
    private JPanel createSubSectionView(final PlanITSubSectionTYP sub) {
        JComponent comp;
        JPanel panButtons = new JPanel();
        switch (sub.getOptionTyp()) {
        case PlanITSubSectionTYP.OPTION_LISTINPUT: {
            // A DefaultListModel, which readPlan casts the list's model to when it restores
            // ListItem values.
            final JList list = new JList(new DefaultListModel());
            final JTextField txtItem = new JTextField(30);
            panButtons.add(txtItem);
            addButton(panButtons, "Add", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // Empty text is ignored, and the field is cleared after each add; the same
                    // text can be added more than once.
                    if (txtItem.getText().compareTo("") != 0) {
                        ((DefaultListModel)list.getModel()).addElement(txtItem.getText());
                        txtItem.setText("");
                    }
                }
            });
            addButton(panButtons, "Remove", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // getSelectedIndex is -1 when nothing is selected, so Remove then does
                    // nothing; the same check guards Remove row below.
                    if (list.getSelectedIndex() != -1)
                        ((DefaultListModel)list.getModel()).remove(list.getSelectedIndex());
                }
            });
            comp = list;
            break;
        }
        case PlanITSubSectionTYP.OPTION_MULTIPLE:
        case PlanITSubSectionTYP.OPTION_SWOTWIZ: {
            final JTable table = new JTable(new DefaultTableModel());
            addButton(panButtons, "Add row", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    DefaultTableModel model = (DefaultTableModel)table.getModel();
                    // The new row is as wide as the model's current columns and filled with empty
                    // strings; for example, 3 columns give {"", "", ""}.
                    String row[] = new String[model.getColumnCount()];
                    java.util.Arrays.fill(row, "");
                    model.addRow(row);
                }
            });
            addButton(panButtons, "Remove row", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    if (table.getSelectedRow() != -1)
                        ((DefaultTableModel)table.getModel()).removeRow(table.getSelectedRow());
                }
            });
            comp = table;
            break;
        }
        case PlanITSubSectionTYP.OPTION_COMPWIZ: {
            final JTable table = new JTable(new DefaultTableModel());
            // The table is filled by the wizard only.
            table.setDefaultEditor(Object.class, new PlanITFrameNonEditableCellEditor(this, new JTextField()));
            addButton(panButtons, "Wizard", new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // The subsection is passed so the wizard's company names come from the values
                    // of its table input.
                    openCompetitorWizzard(sub, table);
                }
            });
            comp = table;
            break;
        }
        default: {
            // TEXTINPUT, DEFAULTTEXT, CHOICE, ADDITIONAL_WIZARD, BOOKCHAPTER and any other type
            PlanITEditorPane pane = new PlanITEditorPane();
            // Book chapters are read-only; loadTemplate puts their help text in as their content.
            pane.setEditable(sub.getOptionTyp() != PlanITSubSectionTYP.OPTION_BOOKCHAPTER);
            if (sub.getOptionTyp() == PlanITSubSectionTYP.OPTION_ADDITIONAL_WIZARD) {
                addButton(panButtons, "Wizard", new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        // The wizard is built with the frame, this subsection and the template's
                        // additions, and no reference to it is kept here.
                        new PlanITAdditionalWizard(PlanITFrame.this, sub, g_AdditionList);
                    }
                });
            }
            comp = pane;
        }
        }
        sub.setComponent(comp);
        if (sub.hasTable())
            sub.getInput().setComponent(comp);

        // All rows sit in column 0, and only the scroll pane row gets vertical weight, so extra
        // height goes to the component while the buttons and check box keep their preferred size
        // on the left.
        JPanel view = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(5, 5, 5, 5);
        JLabel lblTitle = new JLabel(sub.toString());
        // deriveFont with a style and a float size gives a bold 16-point copy of the label font.
        lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD, 16f));
        view.add(lblTitle, c);
        view.add(new JLabel(sub.getLabel()), c);
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        view.add(new JScrollPane(comp), c);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        c.weighty = 0.0;
        view.add(panButtons, c);
        // A Swing component has one parent, so the subsection's box appears only in this view.
        view.add(sub.getCheckBox(), c);
        return view;
    }

    private static void addButton(JPanel panel, String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        panel.add(button);
    }

    /**
     * Opens the competitor wizard on the table, with its companies. Save Table in the wizard
     * replaces the table's model.
     */
    private void openCompetitorWizzard(PlanITSubSectionTYP sub, JTable table) {
        PlanITCompetitorWizzard wizzard = new PlanITCompetitorWizzard(table, companyNames(sub));
        wizzard.setSize(640, 480);
        // show() is the older form of setVisible(true).
        wizzard.show();
    }

    /** The companies of a competitor table: the texts of the table input's values. */
    private static String[] companyNames(PlanITSubSectionTYP sub) {
        // One name per value of the table input, in the input's order; an input without values
        // gives an empty array.
        String names[] = new String[sub.getInput().getCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = sub.getInput().getInpValueAt(i).getText();
        return names;
    }

    /**
     * Root: the plan title; each section with all its subsections; then each book with its
     * sections.
     */
    private void buildTree() {
        // The nodes hold the same section, subsection, book and book section objects the lists
        // hold, which showSubSection finds again by identity.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(TitleObject.getTitle());
        for (int i = 0; i < g_SectionList.getCount(); i++) {
            PlanITSectionTYP section = g_SectionList.getSectionAt(i);
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(section);
            for (int j = 0; j < section.getCount(); j++)
                node.add(new DefaultMutableTreeNode(section.getSubSectionAt(j)));
            root.add(node);
        }
        for (int i = 0; i < g_BookList.size(); i++) {
            PlanITBookTYP book = (PlanITBookTYP)g_BookList.get(i);
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(book);
            for (int j = 0; j < book.getCount(); j++)
                node.add(new DefaultMutableTreeNode(book.getAt(j)));
            root.add(node);
        }
        // A new model replaces the whole tree, so any expansion or selection from the previous
        // plan is gone.
        treeNavigation.setModel(new DefaultTreeModel(root));
    }

    /* ************************* PLAN DEFAULTS *************************** */

    /**
     * A row per input with a component: its title, the component and a ? button with its help;
     * Apply below.
     */
    private void buildPlanDefaults() {
        panDefaults = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(5, 5, 5, 5);
        c.anchor = GridBagConstraints.WEST;
        // c.gridy counts rows: the title is row 0, each input with a component adds a row (and one
        // more for an optional box), and Apply goes last.
        c.gridy = 0;
        JLabel lblTitle = new JLabel("Plan Defaults");
        lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD, 16f));
        panDefaults.add(lblTitle, c);
        for (int i = 0; i < g_InputList.getCount(); i++) {
            final PlanITInputTYP input = g_InputList.getInputAt(i);
            // Inputs without a component get no row.
            if (input.hasComponent()) {
                c.gridy++;
                c.gridx = 0;
                panDefaults.add(new JLabel(input.getTitle()), c);
                c.gridx = 1;
                c.fill = GridBagConstraints.HORIZONTAL;
                c.weightx = 1.0;
                // A LIST input's combo box goes in wrapped in a panel with its Add and Remove
                // buttons.
                if (input.getType() == PlanITInputTYP.INP_LIST)
                    panDefaults.add(createListInputPanel((JComboBox)input.getComponent()), c);
                else
                    panDefaults.add(input.getComponent(), c);
                c.gridx = 2;
                c.fill = GridBagConstraints.NONE;
                c.weightx = 0.0;
                final JButton cmdHelp = new JButton("?");
                cmdHelp.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        Point p = cmdHelp.getLocationOnScreen();
                        new ToolTip(panDefaults, cmdHelp, input.getHelpText(), p.x, p.y, 50);
                    }
                });
                panDefaults.add(cmdHelp, c);
                // the box of an optional input, below it: unticked, the input it falls back to is used
                if (input.getOptionalIndicator() != null) {
                    c.gridy++;
                    c.gridx = 1;
                    panDefaults.add(input.getOptionalIndicator(), c);
                }
            }
        }
        JButton cmdApply = new JButton("Apply");
        cmdApply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                try {
                    applyPlanDefaults();
                } catch (PlanITVerifyException e) {
                    JOptionPane.showMessageDialog(PlanITFrame.this, e.getMessage());
                }
            }
        });
        c.gridy++;
        c.gridx = 1;
        // The weight on the last row puts the leftover height below Apply, so all rows stay at the
        // top.
        c.weighty = 1.0;
        c.anchor = GridBagConstraints.NORTHWEST;
        panDefaults.add(cmdApply, c);
    }

    /**
     * The editable combo box of a LIST input with Add (the typed text) and Remove (the selected
     * item).
     */
    private JPanel createListInputPanel(final JComboBox combo) {
        JPanel panel = new JPanel(new java.awt.BorderLayout());
        panel.add(combo, "Center");
        JPanel panButtons = new JPanel();
        addButton(panButtons, "Add", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The editor's item is the text typed in the box, which may differ from the
                // selected item.
                String text = (String)combo.getEditor().getItem();
                // Empty text is not added; duplicates are allowed.
                if (text.compareTo("") != 0)
                    combo.addItem(text);
            }
        });
        addButton(panButtons, "Remove", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (combo.getSelectedIndex() != -1)
                    combo.removeItemAt(combo.getSelectedIndex());
            }
        });
        panel.add(panButtons, "East");
        return panel;
    }

    /**
     * Apply of the plan defaults. A failed verify is thrown before anything is applied.
     */
    void applyPlanDefaults() throws PlanITVerifyException {
        // The passes follow loadTemplate's order, but reverseReplace runs with the same replace
        // list before the change is found and generated, and findChanged takes the place of
        // setAllChanged.
        g_InputList.verify();
        g_SectionList.reverseReplace(g_ReplaceList);
        g_InputList.findChanged();
        g_InputList.generateChanged();
        g_SectionList.replace(g_ReplaceList);
        g_SectionList.VisInvisible(g_InputList);
        g_SectionList.ValidateDisplay();
    }

    /* ************************* NAVIGATION AND HELP *************************** */

    private void showView(JComponent view) {
        // panInput holds one view at a time; revalidate and repaint show the change at once.
        panInput.removeAll();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        panInput.add(view, c);
        panInput.revalidate();
        panInput.repaint();
    }

    void showPlanDefaults() {
        // -1 makes Next go to the first subsection and makes Previous do nothing.
        g_Current = -1;
        cmdBasicSet.setSelected(true);
        showView(new JScrollPane(panDefaults));
        // The plan defaults have no help, so the pane is emptied.
        txtHelp.setText("");
    }

    /**
     * Shows the subsection and selects its node in the tree.
     */
    void goToSubSection(PlanITSubSectionTYP sub) {
        // indexOf compares with equals; a subsection not in this plan is ignored.
        int index = g_SubSections.indexOf(sub);
        if (index != -1)
            showSubSection(index);
    }

    private void showSubSection(int index) {
        PlanITSubSectionTYP sub = (PlanITSubSectionTYP)g_SubSections.get(index);
        g_Current = index;
        cmdBasicSet.setSelected(false);
        showView((JComponent)g_SubSectionViews.get(index));
        showHelp(sub);
        // Every node is visited, and a node whose user object is this very subsection (== rather
        // than equals) is selected and scrolled into view; buildTree adds each subsection once.
        Enumeration nodes = ((DefaultMutableTreeNode)treeNavigation.getModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
            if (node.getUserObject() == sub) {
                TreePath path = new TreePath(node.getPath());
                treeNavigation.setSelectionPath(path);
                treeNavigation.scrollPathToVisible(path);
            }
        }
    }

    /**
     * Shows the page of a book section, read-only.
     */
    void goToBookSection(PlanITBookSectionTYP bookSection) {
        // A new pane is made for each visit, so the page is loaded fresh every time.
        JEditorPane page = new JEditorPane();
        page.setEditable(false);
        try {
            // The page is resolved against the template's folder; a file that cannot be read
            // throws IOException and the pane shows a message instead.
            page.setPage(new File(new File(g_TemplatePath).getParentFile(), bookSection.getFile()).toURI().toURL());
        } catch (IOException e) {
            page.setText("Could not open " + bookSection.getFile());
        }
        // A book page has no position, so Next afterwards goes to the first subsection.
        g_Current = -1;
        cmdBasicSet.setSelected(false);
        showView(new JScrollPane(page));
    }

    private void nextSubSection() {
        // Stops at the last subsection; before any template the list is empty and nothing happens.
        if (g_Current + 1 < g_SubSections.size())
            showSubSection(g_Current + 1);
    }

    private void previousSubSection() {
        // Does nothing at the first subsection or while g_Current is -1.
        if (g_Current > 0)
            showSubSection(g_Current - 1);
    }

    /**
     * The help area shows the subsection's HelpFile page, relative to the template's folder, or
     * else its help text.
     */
    private void showHelp(PlanITSubSectionTYP sub) {
        try {
            if (sub.getHelpFile().compareTo("") != 0) {
                // setText keeps the document and the page it records, which setPage would not load again
                txtHelp.getDocument().putProperty(javax.swing.text.Document.StreamDescriptionProperty, null);
                txtHelp.setPage(new File(new File(g_TemplatePath).getParentFile(), sub.getHelpFile()).toURI().toURL());
                return;
            }
        } catch (IOException e) {
            // A failed load only logs and falls through to the plain help text below.
            System.out.println("PlanITFrame: help file " + e.getMessage());
        }
        // Reached when there is no HelpFile or its page could not be loaded.
        txtHelp.setText(sub.getHelp());
    }

    private void toggleHelp() {
        // GridBagLayout leaves hidden components out, so revalidating panMain gives their space to
        // the others.
        scrHelp.setVisible(!scrHelp.isVisible());
        cmdShowHelp.setSelected(scrHelp.isVisible());
        panMain.revalidate();
    }

    private void toggleTree() {
        scrTree.setVisible(!scrTree.isVisible());
        cmdShowTree.setSelected(scrTree.isVisible());
        // The menu item's text always offers the opposite of the tree's current state.
        menNavigation.setText(scrTree.isVisible() ? "Hide Tree" : "Show Tree");
        panMain.revalidate();
    }

    /* ************************* PLAN FILES *************************** */

    /** File -> New: asks for a template and starts a plan from it. */
    private void newPlan() {
        // Starts in the templates folder relative to the working directory.
        JFileChooser chooser = new JFileChooser("templates");
        chooser.setFileFilter(new LexFileFilter("xml", "PlanIT Template"));
        // Cancelling the chooser leaves the current plan as it is.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                loadTemplate(chooser.getSelectedFile());
            } catch (Exception e) {
                // Any failure during the load, for example a template id that is not a number,
                // ends here.
                JOptionPane.showMessageDialog(this, "Error while loading Document!!");
                System.out.println("PlanITFrame Error 1: ->" + e.getMessage());
            }
        }
    }

    private void openPlan() {
        JFileChooser chooser = new JFileChooser();
        // Unlike savePlanAs, this leaves the All Files filter available.
        chooser.setFileFilter(new LexFileFilter("xml", "PlanIT Plan"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                readPlan(chooser.getSelectedFile());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error while loading Document!!");
                System.out.println("PlanITFrame Error 2: ->" + e.getMessage());
            }
        }
    }

    /**
     * Loads the plan's template as New does, then puts every saved text, list item, table row,
     * mark and input value back and takes the snapshots of the inputs.
     */
    void readPlan(File file) throws Exception {
        // The template must still exist at the absolute path the plan recorded; loadTemplate
        // clears g_PlanFile, which is set again at the end.
        Element root = parseFile(file).getDocumentElement();
        loadTemplate(new File(root.getAttribute("Template")));
        // Item elements are found at any depth under the Plan element.
        NodeList items = root.getElementsByTagName("Item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element)items.item(i);
            NodeList listItems = item.getElementsByTagName("ListItem");
            // An Item with SecID belongs to the subsection found by SecID and SubSec; any other
            // Item belongs to the input named by Index.
            if (item.hasAttribute("SecID")) {
                PlanITSubSectionTYP sub = g_SectionList.getSection(Integer.parseInt(item.getAttribute("SecID")), Integer.parseInt(item.getAttribute("SubSec")));
                JComponent comp = sub.getComponent();
                if (sub.getOptionTyp() == PlanITSubSectionTYP.OPTION_COMPWIZ && listItems.getLength() > 0) {
                    // the columns of the competitor wizard's Save Table, so that no cell is cut off
                    Vector columns = new Vector(java.util.Arrays.asList("Factors", "Weight"));
                    // For example, companies A and B give Factors, Weight, A Rating, A Value, B
                    // Rating, B Value.
                    for (String name : companyNames(sub)) {
                        columns.add(name + " Rating");
                        columns.add(name + " Value");
                    }
                    ((DefaultTableModel)((JTable)comp).getModel()).setColumnIdentifiers(columns);
                }
                for (int j = 0; j < listItems.getLength(); j++) {
                    String value = ((Element)listItems.item(j)).getAttribute("Value");
                    if (comp instanceof JList)
                        ((DefaultListModel)((JList)comp).getModel()).addElement(ReplaceString(value, "<br>", "\n"));
                    else if (comp instanceof JTable)
                        ((DefaultTableModel)((JTable)comp).getModel()).addRow(value.split(":", -1));
                }
                sub.setCompValue(item.getAttribute("Value"));
                // The marked attribute reads as an empty string when the Item has none.
                sub.setMarked(item.getAttribute("marked"));
            }
            else {
                int index = Integer.parseInt(item.getAttribute("Index"));
                // For a LIST input, each ListItem value goes to setInputAt with the same index, in
                // document order; "*crcy" in saved text turns back into "£".
                if (g_InputList.findInputByIndex(item.getAttribute("Index")).getType() == PlanITInputTYP.INP_LIST) {
                    for (int j = 0; j < listItems.getLength(); j++)
                        g_InputList.setInputAt(index, ReplaceString(((Element)listItems.item(j)).getAttribute("Value"), "*crcy", "£"));
                }
                else
                    g_InputList.setInputAt(index, ReplaceString(item.getAttribute("Value"), "*crcy", "£"));
            }
        }
        // Runs once, after the last Item has been restored.
        g_InputList.SynchronizeComponents(true);
        // Set only once the whole read has succeeded, so later Saves write back to this file.
        g_PlanFile = file;
    }

    private void savePlan() {
        if (g_PlanFile == null)
            savePlanAs();
        else
            writePlan(g_PlanFile);
    }

    private void savePlanAs() {
        PlanITApproveFileChooser chooser = new PlanITApproveFileChooser();
        // Only the plan filter is offered, and the chosen name is used as typed, with no ".xml"
        // added.
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new LexFileFilter("xml", "PlanIT Plan"));
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
            writePlan(chooser.getSelectedFile());
    }

    /**
     * Plan Template="..." with the sections' and inputs' Items under it.
     */
    void writePlan(File file) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("Plan");
            // readPlan reads this attribute back to reload the template.
            root.setAttribute("Template", g_TemplatePath);
            doc.appendChild(root);
            g_SectionList.ExportXML(doc, root);
            g_InputList.ExportXML(doc, root);
            // DomWriter replaces an existing file of that name.
            new DomWriter(file.getAbsolutePath()).writeXmlFile(doc);
            // Set only after a successful write, so after a failure the earlier file stays the
            // Save target.
            g_PlanFile = file;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Could not save the plan:\n" + e.getMessage());
        }
    }

    /* ************************* EXPORT *************************** */

    /**
     * Asks for the print order and fonts, then where to write, and exports the plan.
     */
    private void exportPlan(int kind) {
        PlanITPrintDialog dialog = new PlanITPrintDialog(this, true, g_PrintList, TitleObject.getTitle());
        dialog.show();
        // The chosen order and fonts are read after show() returns.
        PlanITPrintOrderTYP order = dialog.getChoosenPrintOrder();
        // Nothing is exported unless the dialog's print button closed it and an order was chosen.
        if (dialog.getButtonStatus() == PlanITPrintDialog.PRINT_BUTTON && order != null) {
            PlanITApproveFileChooser chooser = new PlanITApproveFileChooser();
            // The web export asks for a folder and the other kinds for a file, used with the name
            // exactly as chosen.
            if (kind == EXPORT_HTML)
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            else if (kind == EXPORT_PDF)
                chooser.setFileFilter(new LexFileFilter("pdf", "Portable Document Format"));
            else
                chooser.setFileFilter(new LexFileFilter("rtf", "Rich Text Format"));
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                try {
                    writeExport(kind, order, chooser.getSelectedFile(), dialog.getMainFontForIText(), dialog.getSubFontForIText());
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, "Could not export the plan:\n" + e.getMessage());
                }
            }
        }
    }

    /**
     * RTF and PDF go to the file; the web export writes index.htm with a link per print page and
     * one page per print page into the folder.
     */
    void writeExport(int kind, PlanITPrintOrderTYP order, File target, com.lowagie.text.Font mainFont, com.lowagie.text.Font subFont) throws Exception {
        if (kind == EXPORT_HTML) {
            // mkdirs creates the folder and any missing parents, and leaves an existing folder as
            // it is.
            target.mkdirs();
            FileWriter index = new FileWriter(new File(target, "index.htm"));
            index.write("<html><head><title>" + order.getTitle() + "</title></head><body>\n");
            try {
                // The folder path with a trailing separator is where the order's own pages go.
                order.writeDocumentAdvancedHTML(mainFont, subFont, index, target.getPath() + File.separator);
                index.write("\n</body></html>\n");
            } finally {
                // index.htm is closed even when writing the order throws, though it then has no
                // closing tags.
                index.close();
            }
        }
        else {
            // Any kind other than HTML or PDF writes RTF; either iText writer is tied to the same
            // A4 document before open.
            com.lowagie.text.Document doc = new com.lowagie.text.Document(PageSize.A4);
            FileOutputStream out = new FileOutputStream(target);
            if (kind == EXPORT_PDF)
                PdfWriter.getInstance(doc, out);
            else
                RtfWriter2.getInstance(doc, out);
            try {
                doc.open();
                order.writeDocument(doc, mainFont, subFont, false);
            } finally {
                doc.close();
                out.close();
            }
        }
    }

    /* ************************* WINDOW *************************** */

    /**
     * Joins every toolbar button and menu item to its job. "Simple Web" and "Program Options"
     * stay disabled as initComponents makes them.
     */
    private void registerActions() {
        // One listener serves all sources and compares the event's source by identity, so a
        // control missing from the array below never reaches it.
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Object src = evt.getSource();
                // The toolbar Save and the Save menu item both call savePlan, and the toolbar
                // Export writes PDF like the PDF menu item.
                if (src == cmdNew || src == menNew) newPlan();
                else if (src == cmdOpen || src == menOpen) openPlan();
                else if (src == cmdSave || src == menXML) savePlan();
                else if (src == menSaveAs) savePlanAs();
                else if (src == menRTF) exportPlan(EXPORT_RTF);
                else if (src == cmdExport || src == menPDF) exportPlan(EXPORT_PDF);
                else if (src == menAdvHTML) exportPlan(EXPORT_HTML);
                else if (src == menExit) exitForm(null);
                else if (src == cmdBasicSet || src == menBasic) showPlanDefaults();
                else if (src == cmdShowHelp || src == menShowHelp) toggleHelp();
                else if (src == cmdShowTree || src == menNavigation) toggleTree();
                else if (src == cmdNext || src == menNext) nextSubSection();
                else if (src == cmdPrev || src == menPrevious) previousSubSection();
                else if (src == menAbout) new PlanITAboutDialog(PlanITFrame.this, true, "main.txt").show();
            }
        };
        AbstractButton sources[] = { cmdNew, cmdOpen, cmdSave, cmdExport, cmdShowHelp, cmdBasicSet, cmdShowTree, cmdPrev, cmdNext,
            menNew, menOpen, menXML, menSaveAs, menRTF, menPDF, menAdvHTML, menExit, menBasic, menNext, menPrevious,
            menNavigation, menShowHelp, menAbout };
        for (int i = 0; i < sources.length; i++)
            sources[i].addActionListener(listener);
        treeNavigation.addMouseListener(new PlanITFrameTreeMouseAdapter(this));
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents () {
        panMain = new JPanel();
        tbrToolbar = new JToolBar();
        panToolBar = new JPanel();
        cmdNew = new JButton();
        cmdOpen = new JButton();
        cmdSave = new JButton();
        cmdExport = new JButton();
        cmdShowHelp = new JToggleButton();
        cmdBasicSet = new JToggleButton();
        cmdShowTree = new JToggleButton();
        cmdPrev = new JButton();
        cmdNext = new JButton();
        panInput = new JPanel();
        scrHelp = new JScrollPane();
        txtHelp = new JEditorPane();
        menMenu = new JMenuBar();
        menFile = new JMenu();
        menNew = new JMenuItem();
        jSeparator3 = new JSeparator();
        menOpen = new JMenuItem();
        menXML = new JMenuItem();
        menSaveAs = new JMenuItem();
        menExport = new JMenu();
        menRTF = new JMenuItem();
        menPDF = new JMenuItem();
        menHTML = new JMenuItem();
        menAdvHTML = new JMenuItem();
        jSeparator4 = new JSeparator();
        menExit = new JMenuItem();
        menSett = new JMenu();
        menBasic = new JMenuItem();
        jSeparator1 = new JSeparator();
        menOptions = new JMenuItem();
        menSection = new JMenu();
        menNext = new JMenuItem();
        menPrevious = new JMenuItem();
        jSeparator5 = new JSeparator();
        menNavigation = new JMenuItem();
        menHelp = new JMenu();
        menShowHelp = new JMenuItem();
        jSeparator2 = new JSeparator();
        menAbout = new JMenuItem();

        // The content pane holds only panMain, so the grid position given to it below has no
        // effect on placement.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // The close adapter receives the frame; exitForm ends the program with status 0.
        addWindowListener(new PlanITFrameWindowCloseAdapter(this));

        panMain.setLayout(new java.awt.GridBagLayout());

        treeNavigation = new JTree(new DefaultMutableTreeNode(""));
        scrTree = new JScrollPane(treeNavigation);
        // A preferred and minimum width of 220 keeps the tree column from collapsing.
        scrTree.setPreferredSize(new Dimension(220, 400));
        scrTree.setMinimumSize(new Dimension(220, 100));
        GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
        gridBagConstraints0.gridx = 0;
        gridBagConstraints0.gridy = 1;
        // The navigation tree fills column 0 beside panInput and the help area.
        gridBagConstraints0.gridheight = 2;
        gridBagConstraints0.fill = GridBagConstraints.BOTH;
        gridBagConstraints0.weighty = 1.0;
        panMain.add(scrTree, gridBagConstraints0);

        // Not floatable, so the toolbar cannot be dragged out of panMain.
        tbrToolbar.setFloatable(false);
        panToolBar.setLayout(new java.awt.GridBagLayout());

        // Icons are loaded from relative file paths with Windows separators. If a file is missing,
        // ImageIcon throws nothing; it just yields an icon with no image.
        cmdNew.setIcon(new ImageIcon("Icons\\new24.gif"));
        cmdNew.setToolTipText("Make a new File");
        cmdNew.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        // gridx is left at RELATIVE in these constraints, so each button goes to the right of the
        // one before it, padded by 5 pixels each way.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.ipadx = 5;
        gridBagConstraints1.ipady = 5;
        gridBagConstraints1.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdNew, gridBagConstraints1);

        cmdOpen.setIcon(new ImageIcon("Icons\\Open24.gif"));
        cmdOpen.setMnemonic('O');
        cmdOpen.setToolTipText("Open File");
        cmdOpen.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.ipadx = 5;
        gridBagConstraints2.ipady = 5;
        gridBagConstraints2.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdOpen, gridBagConstraints2);

        cmdSave.setIcon(new ImageIcon("Icons\\Save24.gif"));
        cmdSave.setMnemonic('S');
        cmdSave.setToolTipText("Save");
        cmdSave.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.ipadx = 5;
        gridBagConstraints3.ipady = 5;
        gridBagConstraints3.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdSave, gridBagConstraints3);

        cmdExport.setIcon(new ImageIcon("Icons\\Export24.gif"));
        cmdExport.setMnemonic('E');
        cmdExport.setToolTipText("Export ...");
        cmdExport.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.ipadx = 5;
        gridBagConstraints4.ipady = 5;
        gridBagConstraints4.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdExport, gridBagConstraints4);

        cmdShowHelp.setIcon(new ImageIcon("Icons\\Help24.gif"));
        cmdShowHelp.setMnemonic('H');
        cmdShowHelp.setText("Show Help");
        cmdShowHelp.setToolTipText("Show/Hide Help Area");
        cmdShowHelp.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.ipadx = 5;
        gridBagConstraints5.ipady = 5;
        gridBagConstraints5.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdShowHelp, gridBagConstraints5);

        cmdBasicSet.setIcon(new ImageIcon("Icons\\Preferences24.gif"));
        cmdBasicSet.setMnemonic('B');
        // This toggle and cmdShowTree start in the selected state, matching their lowered borders.
        cmdBasicSet.setSelected(true);
        cmdBasicSet.setToolTipText("Plan Defaults");
        cmdBasicSet.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.ipadx = 5;
        gridBagConstraints6.ipady = 5;
        gridBagConstraints6.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdBasicSet, gridBagConstraints6);

        cmdShowTree.setIcon(new ImageIcon("Icons\\History24.gif"));
        cmdShowTree.setMnemonic('T');
        cmdShowTree.setSelected(true);
        cmdShowTree.setToolTipText("show/hide navigation tree");
        cmdShowTree.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.ipadx = 5;
        gridBagConstraints7.ipady = 5;
        gridBagConstraints7.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdShowTree, gridBagConstraints7);

        cmdPrev.setIcon(new ImageIcon("Icons\\back24.gif"));
        cmdPrev.setMnemonic('P');
        cmdPrev.setToolTipText("Go to the previous Area");
        cmdPrev.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.ipadx = 5;
        gridBagConstraints8.ipady = 5;
        gridBagConstraints8.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdPrev, gridBagConstraints8);

        cmdNext.setIcon(new ImageIcon("Icons\\forward24.gif"));
        cmdNext.setMnemonic('N');
        cmdNext.setToolTipText("Go to the next Area");
        cmdNext.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.ipadx = 5;
        gridBagConstraints9.ipady = 5;
        gridBagConstraints9.insets = new java.awt.Insets(2, 3, 2, 3);
        panToolBar.add(cmdNext, gridBagConstraints9);

        tbrToolbar.add(panToolBar);

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridwidth = 2;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.insets = new java.awt.Insets(1, 1, 1, 1);
        // The toolbar spans two columns and is anchored to the left edge of panMain.
        panMain.add(tbrToolbar, gridBagConstraints10);

        panInput.setLayout(new java.awt.GridBagLayout());

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 2;
        // panInput takes all extra space in both directions, so the shown view grows with the
        // window.
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.weighty = 1.0;
        panMain.add(panInput, gridBagConstraints11);

        txtHelp.setEditable(false);
        // HTML content type, so help texts and help pages render as HTML.
        txtHelp.setContentType("text/html");
        // Setting the minimum, maximum and preferred sizes to the same value pins the help pane at
        // 1016 by 198 pixels inside its scroll pane.
        txtHelp.setMaximumSize(new java.awt.Dimension(1016, 198));
        txtHelp.setMinimumSize(new java.awt.Dimension(1016, 198));
        txtHelp.setPreferredSize(new java.awt.Dimension(1016, 198));
        scrHelp.setViewportView(txtHelp);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 2;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.gridwidth = 2;
        // The help area covers rows 1 and 2 in columns 2 and 3, to the right of panInput in column
        // 1.
        gridBagConstraints12.gridheight = 2;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        // ipady adds 55 pixels to the scroll pane's minimum height.
        gridBagConstraints12.ipady = 55;
        gridBagConstraints12.weightx = 0.5;
        gridBagConstraints12.weighty = 0.5;
        panMain.add(scrHelp, gridBagConstraints12);

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 0;
        gridBagConstraints13.fill = GridBagConstraints.BOTH;
        gridBagConstraints13.weightx = 1.0;
        gridBagConstraints13.weighty = 1.0;
        getContentPane().add(panMain, gridBagConstraints13);

        menFile.setMnemonic('F');
        menFile.setText("File");
        menNew.setMnemonic('N');
        menNew.setText("New");
        menNew.setToolTipText("Make a new File");
        menNew.setIcon(new ImageIcon("Icons\\New16.gif"));
        menFile.add(menNew);

        menFile.add(jSeparator3);

        menOpen.setMnemonic('p');
        menOpen.setText("Open");
        menOpen.setToolTipText("Open a saved File");
        menOpen.setIcon(new ImageIcon("Icons\\Open16.gif"));
        menFile.add(menOpen);

        menXML.setMnemonic('S');
        menXML.setText("Save");
        menXML.setToolTipText("Save a File");
        menXML.setIcon(new ImageIcon("Icons\\Save16.gif"));
        menFile.add(menXML);

        menSaveAs.setMnemonic('a');
        menSaveAs.setText("Save as ...");
        menSaveAs.setToolTipText("Save a File as");
        menSaveAs.setIcon(new ImageIcon("Icons\\SaveAs16.gif"));
        menFile.add(menSaveAs);

        // menExport is a JMenu, so adding it to menFile makes it a submenu.
        menExport.setMnemonic('p');
        menExport.setText("Export...");
        menExport.setToolTipText("Export ...");
        menExport.setIcon(new ImageIcon("Icons\\Export16.gif"));
        menRTF.setMnemonic('R');
        menRTF.setText("for Winword (RTF)");
        menRTF.setToolTipText("Export as RTF Document");
        menExport.add(menRTF);

        menPDF.setMnemonic('P');
        menPDF.setText("for Presentation (PDF)");
        menPDF.setToolTipText("Export as PDF Document");
        menExport.add(menPDF);

        menHTML.setMnemonic('H');
        menHTML.setText("Simple Web");
        menHTML.setToolTipText("Export as one large HTML File");
        // This item and menOptions are created disabled.
        menHTML.setEnabled(false);
        menExport.add(menHTML);

        menAdvHTML.setMnemonic('F');
        menAdvHTML.setText("for the Web (HTML)");
        menAdvHTML.setToolTipText("Export as HTML File with ");
        menExport.add(menAdvHTML);

        menFile.add(menExport);

        menFile.add(jSeparator4);

        menExit.setMnemonic('x');
        menExit.setText("Exit");
        menExit.setIcon(new ImageIcon("Icons\\Exit16.gif"));
        menFile.add(menExit);

        menMenu.add(menFile);

        menSett.setMnemonic('S');
        menSett.setText("Settings");
        menBasic.setMnemonic('P');
        menBasic.setText("Plan Defaults");
        menBasic.setToolTipText("Change Plan Default Settings");
        menBasic.setIcon(new ImageIcon("Icons\\Preferences16.gif"));
        menSett.add(menBasic);

        menSett.add(jSeparator1);

        menOptions.setMnemonic('O');
        menOptions.setText("Program Options");
        menOptions.setToolTipText("Change the Program Options");
        menOptions.setEnabled(false);
        menSett.add(menOptions);

        menMenu.add(menSett);

        menSection.setMnemonic('c');
        menSection.setText("Sections");
        menSection.setToolTipText("Navigation through the Sections");
        menNext.setMnemonic('N');
        menNext.setText("Next");
        menNext.setToolTipText("Go to the next Section");
        menNext.setIcon(new ImageIcon("Icons\\Forward16.gif"));
        menSection.add(menNext);

        menPrevious.setMnemonic('P');
        menPrevious.setText("Previous");
        menPrevious.setToolTipText("Go to the previous Section");
        menPrevious.setIcon(new ImageIcon("Icons\\Back16.gif"));
        menSection.add(menPrevious);

        menSection.add(jSeparator5);

        // The tree starts visible, so the item starts by offering to hide it; toggleTree flips the
        // text.
        menNavigation.setText("Hide Tree");
        menNavigation.setIcon(new ImageIcon("Icons\\History16.gif"));
        menSection.add(menNavigation);

        menMenu.add(menSection);

        menHelp.setMnemonic('H');
        menHelp.setText("Help");
        menShowHelp.setMnemonic('H');
        menShowHelp.setText("Show Help");
        menShowHelp.setToolTipText("Show/Hide Help Area");
        menShowHelp.setIcon(new ImageIcon("Icons\\Help16.gif"));
        menHelp.add(menShowHelp);

        menHelp.add(jSeparator2);

        menAbout.setMnemonic('A');
        menAbout.setText("About...");
        menAbout.setToolTipText("About ...");
        menAbout.setIcon(new ImageIcon("Icons\\About16.gif"));
        menHelp.add(menAbout);

        menMenu.add(menHelp);

        // The menu bar is set before pack, so its height counts in the packed size.
        setJMenuBar(menMenu);

        // The constructor sets the frame's size after this.
        pack();
    }
    

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {
        // Ends the JVM at once without asking to save; the event is not used, and the Exit item
        // passes null.
        System.exit(0);
    }

    private JPanel panMain;
    private JToolBar tbrToolbar;
    private JPanel panToolBar;
    private JButton cmdNew;
    private JButton cmdOpen;
    private JButton cmdSave;
    private JButton cmdExport;
    private JToggleButton cmdShowHelp;
    private JToggleButton cmdBasicSet;
    private JToggleButton cmdShowTree;
    private JButton cmdPrev;
    private JButton cmdNext;
    /**
     * The single view chosen by showView is shown here.
     */
    private JPanel panInput;
    private JScrollPane scrHelp;
    /**
     * The help pane that showHelp fills and showPlanDefaults empties.
     */
    private JEditorPane txtHelp;
    private JMenuBar menMenu;
    private JMenu menFile;
    private JMenuItem menNew;
    private JSeparator jSeparator3;
    private JMenuItem menOpen;
    private JMenuItem menXML;
    private JMenuItem menSaveAs;
    private JMenu menExport;
    private JMenuItem menRTF;
    private JMenuItem menPDF;
    private JMenuItem menHTML;
    private JMenuItem menAdvHTML;
    private JSeparator jSeparator4;
    private JMenuItem menExit;
    private JMenu menSett;
    private JMenuItem menBasic;
    private JSeparator jSeparator1;
    private JMenuItem menOptions;
    private JMenu menSection;
    private JMenuItem menNext;
    private JMenuItem menPrevious;
    private JSeparator jSeparator5;
    private JMenuItem menNavigation;
    private JMenu menHelp;
    private JMenuItem menShowHelp;
    private JSeparator jSeparator2;
    private JMenuItem menAbout;

    /**
     * Starts PlanIT behind the CD check: the drive dialog first; when the user picked a drive, that
     * drive is checked again. Without the PlanIT CD the program ends here.
     */
    public static void main(String args[]) {
        PlanITFrame frame = new PlanITFrame();
        try {
            try {
                // The first check gets an empty string; the retry gets the drive carried by the
                // exception.
                PlanITCDChecker.checkCDInserted(frame, "");
            } catch (PlanITCDDriveChangedException e) {
                PlanITCDChecker.checkCDInserted(frame, e.getNewDeviceString());
            }
        } catch (PlanITSecurityException | PlanITCDDriveChangedException e) {
            // Reached on a security failure or on a second drive change from the retry; exit
            // status 1 sets this apart from exitForm's 0.
            JOptionPane.showMessageDialog(frame, "The PlanIT CD is needed to run PlanIT.\nPlease insert it and start PlanIT again.");
            System.exit(1);
        }
        // show() is the older form of setVisible(true).
        frame.show();
    }
}
