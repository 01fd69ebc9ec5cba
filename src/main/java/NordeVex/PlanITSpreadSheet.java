/*
 * Builds a Swing window from an XML sheet definition. The definition is read into a nested model:
 * workbook templates hold sheets, sheets hold input fields, and each field holds the row and
 * column places it is inserted into. The window shows one label and text field per input, plus a
 * button that asks the model to produce the spreadsheets. The constructor first creates ExcelList
 * and the static frame (toolbar, menus, help pane, empty panInput), then parses the file.
 * buildStructures fills ExcelList, and GenerateInputGUI walks it in the same nesting order,
 * handing each input its text field and panel. Apart from the Generate button and window closing,
 * no control receives a listener here.
 */
package NordeVex;

import NordeVex.SpreadSheet.PlanITInsertIntoTYP;
import NordeVex.SpreadSheet.PlanITSheetInputTYP;
import NordeVex.SpreadSheet.PlanITSheetTYP;
import NordeVex.SpreadSheet.PlanITXLSInfoTYP;
import NordeVex.SpreadSheet.PlanITXLSListTYP;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PlanITSpreadSheet extends JFrame {
    /**
     * Root of the model: buildStructures appends to it, GenerateInputGUI reads it to lay out rows,
     * and GenerateSpreadSheet delegates to it.
     */
    private PlanITXLSListTYP ExcelList;
    
    /** Creates the form and loads the given XML sheet definition. */
    public PlanITSpreadSheet(String strXMLFileName) {
        // Created before loading because buildStructures only adds to it and never creates it.
        ExcelList=new PlanITXLSListTYP();
        // Must run before loadXMLFile: GenerateGUI adds rows and the button to panInput, which is
        // created here, so swapping the two calls would fail on a null panel.
        initComponents ();
        try{
            // Any parse or build failure is printed and said, and the frame still opens, with
            // whatever was built before the failure or an empty input area.
            loadXMLFile(strXMLFileName);
        }catch(Exception e){
            System.out.println("TEST:"+e.getMessage());
            JOptionPane.showMessageDialog(this, "The sheet definition " + strXMLFileName + " cannot be read.");
        }
    }
    
    /** Loads the XML-File.
     */public void loadXMLFile(String strXMLFileName) throws Exception{
        // Parse first, then model, then rows; a parse failure throws before ExcelList or panInput
        // is touched, while a failure inside buildStructures leaves the templates added so far and
        // skips GenerateGUI.
        buildStructures(parseFile(strXMLFileName));
        GenerateGUI();
     }
    
    
    
    /**
     * Uses a default factory, which is neither namespace-aware nor validating; a missing file or
     * malformed XML raises an exception that reaches the constructor's handler.
     */
    protected Document parseFile(String xmlFile) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // do not resolve external entities
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // Parameter entities are switched off as well as general ones, so neither kind of external
        // entity is fetched while parsing.
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // A relative name is resolved by File; the whole document is read into memory before any
        // model object is built.
        return db.parse(new File(xmlFile));
    }
    
    /**
     * Walks the DOM in four nested levels (XLSTemplate, Sheet, Input, InsertInto), creating one
     * model object per element and attaching it to its parent after the parent's own children have
     * been collected.
     */
    protected void buildStructures(Document doc) {
        // get a list of workbooks
        NodeList wbs = doc.getElementsByTagName("XLSTemplate");
        // getElementsByTagName matches descendants at any depth in document order, not only direct
        // children, so the templates are added to ExcelList in the order they appear in the file.
        for (int i=0; i<wbs.getLength(); i++){
            Element eWB = (Element)wbs.item(i);
            // A missing attribute comes back from getAttribute as an empty string rather than
            // null, so the constructors always receive non-null strings.
            String strFile=eWB.getAttribute("File");
            String strDescr=eWB.getAttribute("Description");
            String strHelp=eWB.getAttribute("Help");
            PlanITXLSInfoTYP NewWB=new PlanITXLSInfoTYP(strFile,strDescr,strHelp);
            
            // create a list of worksheets
            NodeList sheets = eWB.getElementsByTagName("Sheet");
            // Zero Sheet elements is allowed: the template is still added, just with no sheets and
            // therefore no input rows.
            for (int j=0; j<sheets.getLength(); j++){
                Element eSheet = (Element)sheets.item(j);
                String strName=eSheet.getAttribute("Name");
                PlanITSheetTYP NewSheet=new PlanITSheetTYP(strName);
                
                // create a list of Inputfields
                NodeList FieldInputs = eSheet.getElementsByTagName("Input");
                // Because the search is by descendant, an Input nested deeper inside a Sheet is
                // still picked up for that sheet.
                for (int k=0; k<FieldInputs.getLength(); k++){
                    Element eInput = (Element)FieldInputs.item(k);
                    String strFType=eInput.getAttribute("Type");
                    String strFHelp=eInput.getAttribute("Help");
                    String strFLabel=eInput.getAttribute("Label");
                    PlanITSheetInputTYP NewInput=new PlanITSheetInputTYP(strFType, strFHelp, strFLabel);
                    
                    // create a list of place where the input has to be inserted
                    NodeList InsertList = eInput.getElementsByTagName("InsertInto");
                    // Each InsertInto adds one target place to the input; an input with none is
                    // still shown as a row.
                    for (int l=0; l<InsertList.getLength(); l++){
                        Element eInsert = (Element)InsertList.item(l);
                        // Row and Column stay as the raw attribute strings; nothing here checks
                        // that they are numbers.
                        String strRow = eInsert.getAttribute("Row");
                        String strColumn = eInsert.getAttribute("Column");
                        NewInput.add(new PlanITInsertIntoTYP(strRow, strColumn));
                    }
                    // The add calls happen in document order at every level, which is the order
                    // GenerateInputGUI later uses to place rows.
                    NewSheet.add(NewInput);
                }
                NewWB.add(NewSheet);
            }
            ExcelList.add(NewWB);
        }
    }
    
    
    /**
     * Appends the Generate button below the last input row, reusing the constraints
     * GenerateInputGUI returns so it keeps their weights, fill, padding and insets.
     */
    private void GenerateGUI(){
        GridBagConstraints c=GenerateInputGUI();
        JButton cmdGenerate=new JButton("Generate Spreadsheet");
        cmdGenerate.setBorder(new BevelBorder(BevelBorder.RAISED));
        c.gridx=0;
        // Spanning two cells puts the button under both the label column and the text-field
        // column.
        c.gridwidth=2;
        // One row past the last field; with no inputs at all, gridy goes from RELATIVE (-1) to 0,
        // so the button sits in row 0.
        c.gridy++;
        panInput.add(cmdGenerate,c);
        cmdGenerate.addActionListener(new ActionListener(){
            // Runs on the event thread when the button is pressed and simply forwards to
            // GenerateSpreadSheet.
            public void actionPerformed(ActionEvent e){
                GenerateSpreadSheet();
            }
        });
    }
    
    /**
     * Lays out a two-column grid in panInput, with labels in column 0 and text fields in column 1,
     * one row per input across every sheet of every template, and returns the constraints with
     * gridy on the last used row.
     */
    private GridBagConstraints GenerateInputGUI(){
        // One constraints object is reused for every add; GridBagLayout keeps its own copy on each
        // add, so the later gridx and gridy changes do not move components already placed.
        GridBagConstraints c = new GridBagConstraints();
        // Equal weights in both directions share any extra panel space across both columns and all
        // rows.
        c.weightx=1.0;
        c.weighty=1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        // ipadx widens every cell by 80 pixels beyond the component's minimum width, so empty text
        // fields still get a usable width.
        c.ipadx = 80;
        c.insets=new Insets(10,10,10,10);
        
        for (int i=0; i<ExcelList.getCount();i++){
            PlanITXLSInfoTYP CurrWB=ExcelList.getAt(i);
            for (int j=0; j<CurrWB.getCount();j++){
                PlanITSheetTYP CurrSheet=CurrWB.getAt(j);
                for(int k=0;k<CurrSheet.getCount();k++){
                    PlanITSheetInputTYP CurrField=CurrSheet.getAt(k);
                    JPanel newPanel=new JPanel();
                    JLabel Label=new JLabel(CurrField.getDescription());
                    JTextField Input=new JTextField("");
                    // The model keeps a reference to the text field itself, not its current text,
                    // so whatever the user types later is reachable from the input.
                    CurrField.setComponent(Input);
                    CurrField.setPanel(newPanel);
                    // The label and its text field share one row because gridy changes only once
                    // per input, before the label is added.
                    c.gridx=0;
                    // Each field takes the next row, counted over all sheets and workbooks from
                    // RELATIVE (-1). For example, three fields end with gridy 2, so the button goes
                    // to row 3.
                    c.gridy++;
                    panInput.add(Label,c);
                    c.gridx=1;
                    panInput.add(Input,c);
                }
            }
        }
        return c;
    }
    
    /**
     * Public entry point for generation, also used by the Generate button; all the work happens in
     * ExcelList.
     */
    public void GenerateSpreadSheet(){
        ExcelList.GenerateSpreadSheet();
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

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing the window goes through exitForm, which ends the whole JVM rather than only
        // disposing of this frame.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        panMain.setLayout(new java.awt.GridBagLayout());

        tbrToolbar.setFloatable(false);
        panToolBar.setLayout(new java.awt.GridBagLayout());

        // Icon paths are relative and are resolved against the working directory; a missing icon
        // file does not throw, and the button is simply shown without an image.
        cmdNew.setIcon(new ImageIcon("Icons\\new24.gif"));
        cmdNew.setToolTipText("Make a new File");
        cmdNew.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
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
        // This toggle and the tree toggle start selected, while the help toggle starts unselected.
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

        // With gridx and gridy left RELATIVE, the toolbar is the first component in panMain and
        // lands at column 0, row 0, spanning columns 0 and 1.
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridwidth = 2;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.insets = new java.awt.Insets(1, 1, 1, 1);
        panMain.add(tbrToolbar, gridBagConstraints10);

        panInput.setLayout(new java.awt.GridBagLayout());

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.weighty = 1.0;
        // panInput sits at column 1, row 2 of panMain and takes all its extra space, because its
        // weights are 1.0 against the help pane's 0.5.
        panMain.add(panInput, gridBagConstraints11);

        txtHelp.setEditable(false);
        txtHelp.setContentType("text/html");
        // Setting the same size for minimum, preferred and maximum pins the help editor at 1016 by
        // 198 pixels, so longer help text scrolls inside scrHelp.
        txtHelp.setMaximumSize(new java.awt.Dimension(1016, 198));
        txtHelp.setMinimumSize(new java.awt.Dimension(1016, 198));
        txtHelp.setPreferredSize(new java.awt.Dimension(1016, 198));
        scrHelp.setViewportView(txtHelp);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        // The help pane covers columns 2 to 3 and rows 1 to 2, so it starts one row above panInput
        // and ends on panInput's row; ipady adds 55 pixels to its height.
        gridBagConstraints12.gridx = 2;
        gridBagConstraints12.gridy = 1;
        gridBagConstraints12.gridwidth = 2;
        gridBagConstraints12.gridheight = 2;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.ipady = 55;
        gridBagConstraints12.weightx = 0.5;
        gridBagConstraints12.weighty = 0.5;
        panMain.add(scrHelp, gridBagConstraints12);

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        // panMain is the only component of the content pane, so its grid position only matters
        // relative to itself, and its weights let it grow with the frame.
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
        // Shown greyed out in the Export submenu; the Program Options item below is disabled the
        // same way.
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

        setJMenuBar(menMenu);

        // Sizes the frame to the preferred sizes of the components existing at this point, which
        // is before loadXMLFile adds any input rows.
        pack();
    }
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {
        // Ends the process with status 0 regardless of the event passed in.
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
    private JPanel panInput;
    private JScrollPane scrHelp;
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
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Sets the system property that Apache POI reads to choose its logger class, naming
        // NullLogger, before any spreadsheet code runs.
        System.setProperty("org.apache.poi.util.POILogger",
                "NullLogger");
        System.setProperty("user.dir","D:\\PlanIT 4\\NordeVex");
        // The first command-line argument, if present, names the sheet definition file; otherwise
        // the fixed default path is used, and show makes the frame visible once construction and
        // loading have finished.
        new PlanITSpreadSheet(args.length > 0 ? args[0] : "D:\\PlanIT 4\\NordeVex\\BPlanSheetDef.xml").show();
    }
}
