/*
 * Shows a Swing window with four tabs for editing a plan template (sections, inputs, replacements
 * and print layout), loads the template from an XML file and writes it back. loadFile parses the
 * chosen file and has the static PlanITFrame loaders fill fresh section, input, replace and print
 * lists. It then swaps those lists and the title into the g_ fields and calls buildTreeStructures,
 * which rebuilds each tab's JTree with the model objects as node user objects. Selecting a node
 * fires that tree's listener, which checks the user object's type, copies its values into text
 * fields and switches the tab's CardLayout to the matching editor card. Saving goes the other way:
 * the title and the four lists each export DOM elements that are appended under one root element
 * and handed to DomWriter.
 */
package NordeVex;

import NordeVex.IO.DomWriter;
import NordeVex.IO.LexFileFilter;
import NordeVex.IO.PlanITApproveFileChooser;
import NordeVex.IO.PlanTitleTYP;
import NordeVex.Input.PlanITAffectTYP;
import NordeVex.Input.PlanITInpDependTYP;
import NordeVex.Input.PlanITInpValueTYP;
import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Print.PlanITPrintItemTYP;
import NordeVex.Print.PlanITPrintListTYP;
import NordeVex.Print.PlanITPrintOrderTYP;
import NordeVex.Print.PlanITPrintPageTYP;
import NordeVex.Replace.PlanITReplaceInputTYP;
import NordeVex.Replace.PlanITReplaceListTYP;
import NordeVex.Replace.PlanITReplaceStringTYP;
import NordeVex.Sections.PlanITOptionTYP;
import NordeVex.Sections.PlanITSecDependTYP;
import NordeVex.Sections.PlanITSectionListTYP;
import NordeVex.Sections.PlanITSectionTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PlanITPlanGenerator
  extends JFrame
{
  /**
   * The four lists and TitleObject hold the plan being edited. loadFile replaces all five
   * together, the build methods draw the trees from them and the Export methods write them out, so
   * what is shown and what is saved come from the same objects until the next load. They start
   * empty, which is what a new window displays.
   */
  private PlanITSectionListTYP g_SectionList = new PlanITSectionListTYP();
  private PlanITInputListTYP g_InputList = new PlanITInputListTYP();
  private PlanITReplaceListTYP g_ReplaceList = new PlanITReplaceListTYP();
  private PlanITPrintListTYP g_PrintList = new PlanITPrintListTYP();
  /**
   * loadFile replaces this with the title read from the file; on save its elements are appended to
   * the root ahead of every list's elements.
   */
  private PlanTitleTYP TitleObject = new PlanTitleTYP("");
  private boolean g_Saved = false;
  
  /**
   * The widget fields below are created and laid out in initComponents. The selection handlers
   * fill the text fields from the selected tree node, and each tab's CardLayout panel
   * (panSectionMan, panInputMan, panReplaceMan, panPrintMan) holds one editor card per node type.
   */
  private JComboBox cmbInputType;
  private JComboBox cmbOptionType;
  private JComboBox cmbPrintAllign;
  private JComboBox cmbSubSecOptionType;
  private JButton cmdAddInput;
  private JButton cmdAddPrint;
  private JButton cmdAddReplace;
  private JButton cmdAddSection;
  private JButton cmdAffectsOptionChoose;
  private JButton cmdDeleteInput;
  private JButton cmdDeletePrint;
  private JButton cmdDeleteReplace;
  private JButton cmdDeleteSection;
  private JButton cmdDependsInput;
  private JButton cmdPrintInputChoose;
  private JButton cmdPrintSectionChoose;
  private JButton cmdReplaceInputChoose;
  private JCheckBox chkAffectsAppend;
  private JCheckBox chkNewLine;
  private JCheckBox chkNewParagraph;
  private JButton cmdAffectsSectionChoose;
  private JLabel Depends;
  private JLabel lblPrintItem;
  private JLabel jLabel1;
  private JLabel jLabel10;
  private JLabel jLabel11;
  private JLabel jLabel12;
  private JLabel jLabel13;
  private JLabel jLabel141;
  private JLabel jLabel14;
  private JLabel jLabel151;
  private JLabel jLabel15;
  private JLabel jLabel16;
  private JLabel jLabel17;
  private JLabel jLabel18;
  private JLabel jLabel19;
  private JLabel jLabel2;
  private JLabel jLabel211;
  private JLabel jLabel21;
  private JLabel jLabel22;
  private JLabel jLabel31;
  private JLabel jLabel3;
  private JLabel jLabel41;
  private JLabel jLabel4;
  private JLabel jLabel5;
  private JLabel jLabel6;
  private JLabel jLabel7;
  private JLabel jLabel8;
  private JLabel jLabel9;
  private JLabel lblInputItem;
  private JLabel lblReplace;
  private JLabel lblInp2;
  private JLabel lblInp;
  private JLabel lblOption;
  private JLabel lblPrintInputString;
  private JLabel lblReplaceString;
  private JLabel lblReplaceInput;
  private JLabel lblSecInput;
  private JLabel lblAffects;
  private JLabel lblPrintOrder;
  private JLabel lblInput;
  private JLabel lblSection;
  private JLabel lblSource1;
  private JLabel lblSource;
  private JLabel lblSubSection;
  private JLabel lblPage;
  private JLabel lblInputValue;
  private JLabel lblTo1;
  private JLabel lblTo;
  private JMenuBar menbarMain;
  private JMenuItem menExit;
  private JMenu menFile;
  private JMenuItem menNew;
  private JMenuItem menOpen;
  private JMenuItem menSaveAs;
  private JMenuItem menSave;
  private JSeparator jSeparator1;
  private JSeparator jSeparator2;
  /**
   * The constructor, not initComponents, adds the four tab panels to tpaMain, and tpaMain is the
   * only component placed in the content pane.
   */
  private JTabbedPane tpaMain;
  private JPanel panAffects;
  private JPanel panDepends;
  private JPanel panInput;
  private JPanel panInputButtons;
  private JPanel panInputMan;
  private JPanel panInputValue;
  private JPanel panInputs;
  private JPanel panPage;
  private JPanel panPrintButtons;
  private JPanel panPrintInputChoose;
  private JPanel panPrintInputString;
  private JPanel panPrintItem;
  private JPanel panPrintOrder;
  private JPanel panPrintSectionChooser;
  private JPanel panPrint;
  private JPanel panPrintMan;
  private JPanel panReplaceButtons;
  private JPanel panReplaceInput;
  private JPanel panReplaceString;
  private JPanel panReplaces;
  private JPanel panReplaceMan;
  private JPanel panSectionsButtons;
  private JPanel panSectionChooser;
  private JPanel panSectionInput;
  private JPanel panSectionMan;
  private JPanel panSectionMod;
  private JPanel panSubSectionMod;
  private JPanel panSections;
  private JScrollPane scrSection;
  private JScrollPane scrInputs;
  private JScrollPane scrReplace;
  private JScrollPane scrPrint;
  private JTextField txtAffectsSCID;
  private JTextField txtAffectsSSCID;
  private JTextField txtDependsInput;
  private JTextField txtDependsValue;
  private JTextField txtInputDesc;
  private JTextField txtInputHelp;
  private JTextField txtInputIndex;
  private JTextField txtInputTitle;
  private JTextField txtInputValue;
  private JTextField txtOption;
  private JTextField txtPageID;
  private JTextField txtPageTitle;
  private JTextField txtPrintHeader;
  private JTextField txtPrintItemInput;
  private JTextField txtPrintOrder;
  private JTextField txtPrintSChoose;
  private JTextField txtPrintSSChoose;
  private JTextField txtPrintStringText;
  private JTextField txtPrintTitle;
  private JTextField txtReplaceInputTo;
  private JTextField txtReplaceInputSrc;
  private JTextField txtReplaceStringSrc;
  private JTextField txtReplaceStringTo;
  private JTextField txtSecID;
  private JTextField txtSecTitle;
  private JTextField txtSubSecID;
  private JTextField txtSubSecSecID;
  private JTextField txtSubSecTitle;
  /**
   * Each tree's nodes carry the model objects themselves as user objects, so the selection
   * handlers can test the type with instanceof and read values straight from the node.
   */
  private JTree treeInputs;
  private JTree treePrint;
  private JTree treeReplace;
  private JTree treeSections;

  public PlanITPlanGenerator()
  {
    // initComponents must run first because it creates tpaMain, the tab panels and the trees that
    // every following line uses; any of these calls made earlier would hit still-null fields and
    // throw a NullPointerException.
    initComponents();
    tpaMain.addTab("Sections", panSections);
    tpaMain.addTab("Inputs", panInputs);
    tpaMain.addTab("Replace", panReplaces);
    tpaMain.addTab("Print", panPrint);
    // initComponents ends with pack(), so this later call replaces the packed size with a fixed
    // window of 640 by 480 pixels.
    setSize(640, 480);
    setTreeModelSelectionModes();
    // A JTree made with the no-argument constructor shows a built-in sample model. Building here
    // replaces that sample with trees drawn from the empty lists (bare roots, plus the two
    // category nodes of the replace tree) before the window is shown.
    buildTreeStructures();
  }

  /**
   * The mode is set on each tree's selection model, which the build methods' setModel calls leave
   * in place, so single selection still holds after every reload.
   */
  protected void setTreeModelSelectionModes()
  {
    // The selection listeners rely on getLastSelectedPathComponent being the only selected node.
    treeInputs.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    treePrint.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    treeSections.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    treeReplace.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
  }

  /**
   * Creates every widget first, then sets layouts, constraints and listeners. Each tab panel uses
   * the same GridBagLayout grid: a heading in row 0 spanning two columns, the tree's scroll pane
   * in column 0 row 1 with the Add/Delete bar below it in row 2, and a CardLayout panel in column
   * 1 spanning rows 1 and 2. Listeners go to the four trees, the Add Input button, the alignment
   * combo, the window and the Open, Save, Save As and Exit menu items.
   */
  private void initComponents()
  {
    this.panSections = new JPanel();
    this.jLabel1 = new JLabel();
    this.panSectionsButtons = new JPanel();
    this.cmdDeleteSection = new JButton();
    this.cmdAddSection = new JButton();
    this.panSectionMan = new JPanel();
    this.panSectionMod = new JPanel();
    this.lblSection = new JLabel();
    this.jLabel2 = new JLabel();
    this.cmbOptionType = new JComboBox();
    this.jLabel3 = new JLabel();
    this.jLabel4 = new JLabel();
    this.txtSecTitle = new JTextField();
    this.txtSecID = new JTextField();
    this.panSubSectionMod = new JPanel();
    this.lblSubSection = new JLabel();
    this.txtSubSecID = new JTextField();
    this.txtSubSecTitle = new JTextField();
    this.cmbSubSecOptionType = new JComboBox();
    this.jLabel41 = new JLabel();
    this.jLabel31 = new JLabel();
    this.jLabel21 = new JLabel();
    this.txtSubSecSecID = new JTextField();
    this.jLabel211 = new JLabel();
    this.panSectionInput = new JPanel();
    this.lblSecInput = new JLabel();
    this.scrSection = new JScrollPane();
    this.treeSections = new JTree();
    this.panInputs = new JPanel();
    this.panInputButtons = new JPanel();
    this.cmdDeleteInput = new JButton();
    this.cmdAddInput = new JButton();
    this.panInputMan = new JPanel();
    this.panInput = new JPanel();
    this.lblInput = new JLabel();
    this.txtInputIndex = new JTextField();
    this.cmbInputType = new JComboBox();
    this.txtInputTitle = new JTextField();
    this.txtInputDesc = new JTextField();
    this.txtInputHelp = new JTextField();
    this.jLabel5 = new JLabel();
    this.jLabel6 = new JLabel();
    this.jLabel7 = new JLabel();
    this.jLabel8 = new JLabel();
    this.jLabel9 = new JLabel();
    this.panInputValue = new JPanel();
    this.lblInputValue = new JLabel();
    this.txtInputValue = new JTextField();
    this.jLabel10 = new JLabel();
    this.panDepends = new JPanel();
    this.Depends = new JLabel();
    this.jLabel11 = new JLabel();
    this.txtDependsInput = new JTextField();
    this.cmdDependsInput = new JButton();
    this.txtDependsValue = new JTextField();
    this.jLabel12 = new JLabel();
    this.panAffects = new JPanel();
    this.lblAffects = new JLabel();
    this.panSectionChooser = new JPanel();
    this.cmdAffectsSectionChoose = new JButton();
    this.txtAffectsSSCID = new JTextField();
    this.txtAffectsSCID = new JTextField();
    this.jLabel14 = new JLabel();
    this.jLabel15 = new JLabel();
    this.lblOption = new JLabel();
    this.txtOption = new JTextField();
    this.cmdAffectsOptionChoose = new JButton();
    this.chkAffectsAppend = new JCheckBox();
    this.lblInp = new JLabel();
    this.scrInputs = new JScrollPane();
    this.treeInputs = new JTree();
    this.panReplaces = new JPanel();
    this.panReplaceButtons = new JPanel();
    this.cmdDeleteReplace = new JButton();
    this.cmdAddReplace = new JButton();
    this.panReplaceMan = new JPanel();
    this.panReplaceInput = new JPanel();
    this.lblReplaceInput = new JLabel();
    this.lblTo1 = new JLabel();
    this.lblSource1 = new JLabel();
    this.txtReplaceInputSrc = new JTextField();
    this.txtReplaceInputTo = new JTextField();
    this.cmdReplaceInputChoose = new JButton();
    this.panReplaceString = new JPanel();
    this.lblReplaceString = new JLabel();
    this.lblSource = new JLabel();
    this.lblTo = new JLabel();
    this.txtReplaceStringSrc = new JTextField();
    this.txtReplaceStringTo = new JTextField();
    this.lblReplace = new JLabel();
    this.scrReplace = new JScrollPane();
    this.treeReplace = new JTree();
    this.panPrint = new JPanel();
    this.panPrintButtons = new JPanel();
    this.cmdDeletePrint = new JButton();
    this.cmdAddPrint = new JButton();
    this.panPrintMan = new JPanel();
    this.panPrintOrder = new JPanel();
    this.lblPrintOrder = new JLabel();
    this.txtPrintOrder = new JTextField();
    this.jLabel13 = new JLabel();
    this.txtPrintHeader = new JTextField();
    this.jLabel16 = new JLabel();
    this.txtPrintTitle = new JTextField();
    this.jLabel17 = new JLabel();
    this.panPage = new JPanel();
    this.lblPage = new JLabel();
    this.txtPageTitle = new JTextField();
    this.jLabel18 = new JLabel();
    this.jLabel19 = new JLabel();
    this.txtPageID = new JTextField();
    this.panPrintItem = new JPanel();
    this.lblPrintItem = new JLabel();
    this.panPrintSectionChooser = new JPanel();
    this.cmdPrintSectionChoose = new JButton();
    this.txtPrintSSChoose = new JTextField();
    this.txtPrintSChoose = new JTextField();
    this.jLabel141 = new JLabel();
    this.jLabel151 = new JLabel();
    this.panPrintInputChoose = new JPanel();
    this.cmdPrintInputChoose = new JButton();
    this.txtPrintItemInput = new JTextField();
    this.lblInputItem = new JLabel();
    this.panPrintInputString = new JPanel();
    this.lblPrintInputString = new JLabel();
    this.txtPrintStringText = new JTextField();
    this.cmbPrintAllign = new JComboBox();
    this.jLabel22 = new JLabel();
    this.chkNewLine = new JCheckBox();
    this.chkNewParagraph = new JCheckBox();
    this.lblInp2 = new JLabel();
    this.scrPrint = new JScrollPane();
    this.treePrint = new JTree();
    this.tpaMain = new JTabbedPane();
    this.menbarMain = new JMenuBar();
    this.menFile = new JMenu();
    this.menNew = new JMenuItem();
    this.jSeparator1 = new JSeparator();
    this.menOpen = new JMenuItem();
    this.menSave = new JMenuItem();
    this.menSaveAs = new JMenuItem();
    this.jSeparator2 = new JSeparator();
    this.menExit = new JMenuItem();
    
    this.panSections.setLayout(new GridBagLayout());
    
    this.jLabel1.setText("Sections");
    // The heading uses relative placement; as the first component added it lands in cell (0,0),
    // and gridwidth 2 centres it over both the tree column and the card column.
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridwidth = 2;
    gridBagConstraints1.insets = new Insets(15, 15, 15, 15);
    this.panSections.add(this.jLabel1, gridBagConstraints1);
    
    this.cmdDeleteSection.setText("Delete");
    this.panSectionsButtons.add(this.cmdDeleteSection);
    
    this.cmdAddSection.setText("Add");
    this.panSectionsButtons.add(this.cmdAddSection);
    
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    // The button bar sits in row 2 under the tree in column 0, and the card panel spans rows 1 to 2
    // in column 1.
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.insets = new Insets(15, 15, 15, 15);
    this.panSections.add(this.panSectionsButtons, gridBagConstraints2);
    
    // CardLayout shows the first card added, so the Section editor is visible until a node is
    // selected. The names passed to add below ('Section', 'SubSection', 'SectionInput') are the
    // keys treeSectionsValueChanged passes to show. CardLayout.show ignores an unknown name, so a
    // rename on one side only leaves the old card showing.
    this.panSectionMan.setLayout(new CardLayout());
    
    this.panSectionMod.setLayout(new GridBagLayout());
    
    this.lblSection.setText("Section");
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridwidth = 2;
    gridBagConstraints3.anchor = GridBagConstraints.NORTH;
    // Anchor NORTH, together with weighty 1.0 on the rows below, spreads the rows out and keeps
    // each cell at the top of its share.
    this.panSectionMod.add(this.lblSection, gridBagConstraints3);
    
    this.jLabel2.setText("ID");
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 1;
    gridBagConstraints4.anchor = GridBagConstraints.NORTH;
    gridBagConstraints4.weighty = 1.0;
    gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.jLabel2, gridBagConstraints4);
    
    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 1;
    gridBagConstraints5.gridy = 3;
    // Only the input widgets in column 1 stretch sideways, and the labels in column 0 keep their
    // natural width.
    gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints5.anchor = GridBagConstraints.NORTH;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.weighty = 1.0;
    gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.cmbOptionType, gridBagConstraints5);
    
    this.jLabel3.setText("Title");
    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 0;
    gridBagConstraints6.gridy = 2;
    gridBagConstraints6.anchor = GridBagConstraints.NORTH;
    gridBagConstraints6.weighty = 1.0;
    gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.jLabel3, gridBagConstraints6);
    
    this.jLabel4.setText("OptionType");
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 0;
    gridBagConstraints7.gridy = 3;
    gridBagConstraints7.anchor = GridBagConstraints.NORTH;
    gridBagConstraints7.weighty = 1.0;
    gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.jLabel4, gridBagConstraints7);
    
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 1;
    gridBagConstraints8.gridy = 2;
    gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints8.anchor = GridBagConstraints.NORTH;
    gridBagConstraints8.weighty = 1.0;
    gridBagConstraints8.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.txtSecTitle, gridBagConstraints8);
    
    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 1;
    gridBagConstraints9.gridy = 1;
    gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints9.anchor = GridBagConstraints.NORTH;
    gridBagConstraints9.weighty = 1.0;
    gridBagConstraints9.insets = new Insets(5, 5, 5, 5);
    this.panSectionMod.add(this.txtSecID, gridBagConstraints9);
    
    this.panSectionMan.add(this.panSectionMod, "Section");
    
    this.panSubSectionMod.setLayout(new GridBagLayout());
    
    this.lblSubSection.setText("SubSection");
    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.anchor = GridBagConstraints.NORTH;
    gridBagConstraints10.weightx = 1.0;
    this.panSubSectionMod.add(this.lblSubSection, gridBagConstraints10);
    
    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.gridx = 1;
    gridBagConstraints11.gridy = 2;
    gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints11.anchor = GridBagConstraints.NORTH;
    gridBagConstraints11.weighty = 1.0;
    gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.txtSubSecID, gridBagConstraints11);
    
    GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
    gridBagConstraints12.gridx = 1;
    gridBagConstraints12.gridy = 3;
    gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints12.anchor = GridBagConstraints.NORTH;
    gridBagConstraints12.weighty = 1.0;
    gridBagConstraints12.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.txtSubSecTitle, gridBagConstraints12);
    
    GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
    gridBagConstraints13.gridx = 1;
    gridBagConstraints13.gridy = 4;
    gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints13.anchor = GridBagConstraints.NORTH;
    gridBagConstraints13.weightx = 1.0;
    gridBagConstraints13.weighty = 1.0;
    gridBagConstraints13.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.cmbSubSecOptionType, gridBagConstraints13);
    
    this.jLabel41.setText("OptionType");
    GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.gridx = 0;
    gridBagConstraints14.gridy = 4;
    gridBagConstraints14.anchor = GridBagConstraints.NORTH;
    gridBagConstraints14.weighty = 1.0;
    gridBagConstraints14.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.jLabel41, gridBagConstraints14);
    
    this.jLabel31.setText("Title");
    GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.gridx = 0;
    gridBagConstraints15.gridy = 3;
    gridBagConstraints15.anchor = GridBagConstraints.NORTH;
    gridBagConstraints15.weighty = 1.0;
    gridBagConstraints15.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.jLabel31, gridBagConstraints15);
    
    this.jLabel21.setText("SubID");
    GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
    gridBagConstraints16.gridx = 0;
    gridBagConstraints16.gridy = 2;
    gridBagConstraints16.anchor = GridBagConstraints.NORTH;
    gridBagConstraints16.weighty = 1.0;
    gridBagConstraints16.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.jLabel21, gridBagConstraints16);
    
    // The parent-section ID is display only: treeSectionsValueChanged fills it through
    // getSectionID, and the subsection's own ID goes in the editable SubID field one row below.
    this.txtSubSecSecID.setEditable(false);
    GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
    gridBagConstraints17.gridx = 1;
    gridBagConstraints17.gridy = 1;
    gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints17.anchor = GridBagConstraints.NORTH;
    gridBagConstraints17.weighty = 1.0;
    gridBagConstraints17.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.txtSubSecSecID, gridBagConstraints17);
    
    this.jLabel211.setText("ID");
    GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
    gridBagConstraints18.gridx = 0;
    gridBagConstraints18.gridy = 1;
    gridBagConstraints18.anchor = GridBagConstraints.NORTH;
    gridBagConstraints18.weighty = 1.0;
    gridBagConstraints18.insets = new Insets(5, 5, 5, 5);
    this.panSubSectionMod.add(this.jLabel211, gridBagConstraints18);
    
    this.panSectionMan.add(this.panSubSectionMod, "SubSection");
    
    this.panSectionInput.setLayout(new GridBagLayout());
    
    this.lblSecInput.setText("SectionInput");
    this.panSectionInput.add(this.lblSecInput, new GridBagConstraints());
    
    this.panSectionMan.add(this.panSectionInput, "SectionInput");
    
    // Column 0 (scroll pane) and column 1 (this card panel) both have weightx 1.0, so extra width
    // is split evenly; 200 spare pixels give 100 to each. Row 1 already carries weight from the
    // scroll pane and row 2 has none, so the button bar keeps its preferred height while row 1
    // takes all extra height.
    GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
    gridBagConstraints19.gridx = 1;
    gridBagConstraints19.gridy = 1;
    gridBagConstraints19.gridheight = 2;
    gridBagConstraints19.fill = GridBagConstraints.BOTH;
    gridBagConstraints19.weightx = 1.0;
    gridBagConstraints19.weighty = 1.0;
    gridBagConstraints19.insets = new Insets(15, 15, 15, 15);
    this.panSections.add(this.panSectionMan, gridBagConstraints19);
    
    // Each tree's listener only forwards to its handler method, and each handler writes only into
    // its own tab's card panel.
    this.treeSections.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent evt)
      {
        PlanITPlanGenerator.this.treeSectionsValueChanged(evt);
      }
    });
    this.scrSection.setViewportView(this.treeSections);
    
    GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
    gridBagConstraints20.gridx = 0;
    gridBagConstraints20.gridy = 1;
    gridBagConstraints20.fill = GridBagConstraints.BOTH;
    gridBagConstraints20.weightx = 1.0;
    gridBagConstraints20.weighty = 1.0;
    gridBagConstraints20.insets = new Insets(15, 15, 15, 15);
    this.panSections.add(this.scrSection, gridBagConstraints20);
    
    this.panInputs.setLayout(new GridBagLayout());
    
    this.cmdDeleteInput.setText("Delete");
    this.panInputButtons.add(this.cmdDeleteInput);
    
    this.cmdAddInput.setText("Add");
    this.cmdAddInput.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.cmdAddInputActionPerformed(evt);
      }
    });
    this.panInputButtons.add(this.cmdAddInput);
    
    GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
    gridBagConstraints21.gridx = 0;
    gridBagConstraints21.gridy = 2;
    gridBagConstraints21.fill = GridBagConstraints.BOTH;
    gridBagConstraints21.insets = new Insets(15, 15, 15, 15);
    this.panInputs.add(this.panInputButtons, gridBagConstraints21);
    
    // The input tab's cards, in the order Input, InputValue, Depends and Affects, mirror the four
    // node levels built by buildInputTreeStructures. Input is added first, so it is the card shown
    // before any selection.
    this.panInputMan.setLayout(new CardLayout());
    
    this.panInput.setLayout(new GridBagLayout());
    
    this.lblInput.setText("Input");
    GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
    gridBagConstraints22.gridwidth = 2;
    gridBagConstraints22.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.lblInput, gridBagConstraints22);
    
    // Rows 1 to 5 hold Index, Title, Description, Help and Type. Only the column-1 widgets have
    // weightx, so they take all extra width and the labels keep their natural size.
    GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
    gridBagConstraints23.gridx = 1;
    gridBagConstraints23.gridy = 1;
    gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints23.weightx = 1.0;
    gridBagConstraints23.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.txtInputIndex, gridBagConstraints23);
    
    GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
    gridBagConstraints24.gridx = 1;
    gridBagConstraints24.gridy = 5;
    gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints24.weightx = 1.0;
    gridBagConstraints24.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.cmbInputType, gridBagConstraints24);
    
    GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
    gridBagConstraints25.gridx = 1;
    gridBagConstraints25.gridy = 2;
    gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints25.weightx = 1.0;
    gridBagConstraints25.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.txtInputTitle, gridBagConstraints25);
    
    GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
    gridBagConstraints26.gridx = 1;
    gridBagConstraints26.gridy = 3;
    gridBagConstraints26.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints26.weightx = 1.0;
    gridBagConstraints26.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.txtInputDesc, gridBagConstraints26);
    
    GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
    gridBagConstraints27.gridx = 1;
    gridBagConstraints27.gridy = 4;
    gridBagConstraints27.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints27.weightx = 1.0;
    gridBagConstraints27.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.txtInputHelp, gridBagConstraints27);
    
    this.jLabel5.setText("Index");
    GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
    gridBagConstraints28.gridx = 0;
    gridBagConstraints28.gridy = 1;
    gridBagConstraints28.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.jLabel5, gridBagConstraints28);
    
    this.jLabel6.setText("Title");
    GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
    gridBagConstraints29.gridx = 0;
    gridBagConstraints29.gridy = 2;
    gridBagConstraints29.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.jLabel6, gridBagConstraints29);
    
    this.jLabel7.setText("Description");
    GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
    gridBagConstraints30.gridx = 0;
    gridBagConstraints30.gridy = 3;
    gridBagConstraints30.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.jLabel7, gridBagConstraints30);
    
    this.jLabel8.setText("Help");
    GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
    gridBagConstraints31.gridx = 0;
    gridBagConstraints31.gridy = 4;
    gridBagConstraints31.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.jLabel8, gridBagConstraints31);
    
    this.jLabel9.setText("Type");
    GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
    gridBagConstraints32.gridx = 0;
    gridBagConstraints32.gridy = 5;
    gridBagConstraints32.insets = new Insets(5, 5, 5, 5);
    this.panInput.add(this.jLabel9, gridBagConstraints32);
    
    this.panInputMan.add(this.panInput, "Input");
    
    this.panInputValue.setLayout(new GridBagLayout());
    
    this.lblInputValue.setText("InputValue");
    GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
    gridBagConstraints33.gridwidth = 2;
    gridBagConstraints33.insets = new Insets(5, 5, 5, 5);
    this.panInputValue.add(this.lblInputValue, gridBagConstraints33);
    
    GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
    gridBagConstraints34.gridx = 1;
    gridBagConstraints34.gridy = 1;
    gridBagConstraints34.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints34.weightx = 1.0;
    gridBagConstraints34.insets = new Insets(5, 5, 5, 5);
    this.panInputValue.add(this.txtInputValue, gridBagConstraints34);
    
    this.jLabel10.setText("Value");
    GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
    gridBagConstraints35.gridx = 0;
    gridBagConstraints35.gridy = 1;
    gridBagConstraints35.insets = new Insets(5, 5, 5, 5);
    this.panInputValue.add(this.jLabel10, gridBagConstraints35);
    
    this.panInputMan.add(this.panInputValue, "InputValue");
    
    this.panDepends.setLayout(new GridBagLayout());
    
    this.Depends.setText("Depends");
    GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
    gridBagConstraints36.gridwidth = 3;
    this.panDepends.add(this.Depends, gridBagConstraints36);
    
    this.jLabel11.setText("Input");
    GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
    gridBagConstraints37.gridx = 0;
    gridBagConstraints37.gridy = 1;
    gridBagConstraints37.insets = new Insets(5, 5, 5, 5);
    this.panDepends.add(this.jLabel11, gridBagConstraints37);
    
    // Display only: treeInputsValueChanged writes the dependency's index here, next to the choose
    // button in column 2.
    this.txtDependsInput.setEditable(false);
    GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
    gridBagConstraints38.gridx = 1;
    gridBagConstraints38.gridy = 1;
    gridBagConstraints38.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints38.weightx = 1.0;
    gridBagConstraints38.insets = new Insets(5, 5, 5, 5);
    this.panDepends.add(this.txtDependsInput, gridBagConstraints38);
    
    this.cmdDependsInput.setText("choose");
    GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
    gridBagConstraints39.gridx = 2;
    gridBagConstraints39.gridy = 1;
    // A left inset of 0 keeps the button 5 pixels from the field, which supplies that gap with its
    // own right inset of 5.
    gridBagConstraints39.insets = new Insets(5, 0, 5, 5);
    this.panDepends.add(this.cmdDependsInput, gridBagConstraints39);
    
    // The value field spans columns 1 and 2, so it lines up with the input field and its choose
    // button in the row above.
    GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
    gridBagConstraints40.gridx = 1;
    gridBagConstraints40.gridy = 2;
    gridBagConstraints40.gridwidth = 2;
    gridBagConstraints40.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints40.weightx = 1.0;
    gridBagConstraints40.insets = new Insets(5, 5, 5, 5);
    this.panDepends.add(this.txtDependsValue, gridBagConstraints40);
    
    this.jLabel12.setText("Value");
    GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
    gridBagConstraints41.gridx = 0;
    gridBagConstraints41.gridy = 2;
    gridBagConstraints41.insets = new Insets(5, 5, 5, 5);
    this.panDepends.add(this.jLabel12, gridBagConstraints41);
    
    this.panInputMan.add(this.panDepends, "Depends");
    
    this.panAffects.setLayout(new GridBagLayout());
    
    this.lblAffects.setText("Affects");
    GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
    gridBagConstraints42.gridwidth = 3;
    this.panAffects.add(this.lblAffects, gridBagConstraints42);
    
    // The section chooser is a nested grid: section ID in row 1 and subsection ID in row 2, with
    // one choose button spanning both rows (gridheight 2) in column 2. Only the subsection field
    // has weightx, but both fields fill horizontally, so all of column 1 widens and the two fields
    // stay the same width.
    this.panSectionChooser.setLayout(new GridBagLayout());
    
    this.cmdAffectsSectionChoose.setText("choose");
    GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
    gridBagConstraints43.gridx = 2;
    gridBagConstraints43.gridy = 1;
    gridBagConstraints43.gridheight = 2;
    gridBagConstraints43.insets = new Insets(5, 5, 5, 5);
    this.panSectionChooser.add(this.cmdAffectsSectionChoose, gridBagConstraints43);
    
    GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
    gridBagConstraints44.gridx = 1;
    gridBagConstraints44.gridy = 2;
    gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints44.weightx = 1.0;
    this.panSectionChooser.add(this.txtAffectsSSCID, gridBagConstraints44);
    
    GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
    gridBagConstraints45.gridx = 1;
    gridBagConstraints45.gridy = 1;
    gridBagConstraints45.fill = GridBagConstraints.HORIZONTAL;
    this.panSectionChooser.add(this.txtAffectsSCID, gridBagConstraints45);
    
    this.jLabel14.setText("SectionID");
    GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
    gridBagConstraints46.gridx = 0;
    gridBagConstraints46.gridy = 1;
    gridBagConstraints46.insets = new Insets(5, 5, 5, 5);
    this.panSectionChooser.add(this.jLabel14, gridBagConstraints46);
    
    this.jLabel15.setText("SubSectionID");
    GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
    gridBagConstraints47.gridx = 0;
    gridBagConstraints47.gridy = 2;
    gridBagConstraints47.insets = new Insets(5, 5, 5, 5);
    this.panSectionChooser.add(this.jLabel15, gridBagConstraints47);
    
    GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
    gridBagConstraints48.gridx = 0;
    gridBagConstraints48.gridy = 1;
    gridBagConstraints48.gridwidth = 3;
    gridBagConstraints48.fill = GridBagConstraints.BOTH;
    gridBagConstraints48.weightx = 1.0;
    this.panAffects.add(this.panSectionChooser, gridBagConstraints48);
    
    this.lblOption.setText("Option");
    GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
    gridBagConstraints49.gridx = 0;
    gridBagConstraints49.gridy = 2;
    gridBagConstraints49.weightx = 1.0;
    this.panAffects.add(this.lblOption, gridBagConstraints49);
    
    // The weights in this row are 1.0 for the label, 2.0 for the field and 1.0 for the button, so
    // extra width is shared 1:2:1; 200 spare pixels give 50, 100 and 50.
    GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
    gridBagConstraints50.gridx = 1;
    gridBagConstraints50.gridy = 2;
    gridBagConstraints50.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints50.weightx = 2.0;
    this.panAffects.add(this.txtOption, gridBagConstraints50);
    
    this.cmdAffectsOptionChoose.setText("choose");
    GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
    gridBagConstraints51.gridx = 2;
    gridBagConstraints51.gridy = 2;
    gridBagConstraints51.weightx = 1.0;
    this.panAffects.add(this.cmdAffectsOptionChoose, gridBagConstraints51);
    
    // gridy 5 leaves rows 3 and 4 empty. GridBagLayout gives empty rows zero height, so the
    // checkbox sits directly below the option row.
    this.chkAffectsAppend.setText("append");
    GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
    gridBagConstraints52.gridx = 0;
    gridBagConstraints52.gridy = 5;
    gridBagConstraints52.gridwidth = 3;
    gridBagConstraints52.insets = new Insets(0, 15, 0, 15);
    this.panAffects.add(this.chkAffectsAppend, gridBagConstraints52);
    
    this.panInputMan.add(this.panAffects, "Affects");
    
    GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
    gridBagConstraints53.gridx = 1;
    gridBagConstraints53.gridy = 1;
    gridBagConstraints53.gridheight = 2;
    gridBagConstraints53.fill = GridBagConstraints.BOTH;
    gridBagConstraints53.weightx = 1.0;
    gridBagConstraints53.weighty = 1.0;
    gridBagConstraints53.insets = new Insets(15, 15, 15, 15);
    this.panInputs.add(this.panInputMan, gridBagConstraints53);
    
    this.lblInp.setText("Input");
    GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
    gridBagConstraints54.gridwidth = 2;
    gridBagConstraints54.insets = new Insets(15, 15, 15, 15);
    this.panInputs.add(this.lblInp, gridBagConstraints54);
    
    this.treeInputs.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent evt)
      {
        PlanITPlanGenerator.this.treeInputsValueChanged(evt);
      }
    });
    this.scrInputs.setViewportView(this.treeInputs);
    
    GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
    gridBagConstraints55.gridx = 0;
    gridBagConstraints55.gridy = 1;
    gridBagConstraints55.fill = GridBagConstraints.BOTH;
    gridBagConstraints55.weightx = 1.0;
    gridBagConstraints55.weighty = 1.0;
    gridBagConstraints55.insets = new Insets(15, 15, 15, 15);
    this.panInputs.add(this.scrInputs, gridBagConstraints55);
    
    this.panReplaces.setLayout(new GridBagLayout());
    
    this.cmdDeleteReplace.setText("Delete");
    this.panReplaceButtons.add(this.cmdDeleteReplace);
    
    this.cmdAddReplace.setText("Add");
    this.panReplaceButtons.add(this.cmdAddReplace);
    
    GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
    gridBagConstraints56.gridx = 0;
    gridBagConstraints56.gridy = 2;
    gridBagConstraints56.fill = GridBagConstraints.BOTH;
    gridBagConstraints56.insets = new Insets(15, 15, 15, 15);
    this.panReplaces.add(this.panReplaceButtons, gridBagConstraints56);
    
    // The replace cards are ReplaceInput, added first and so shown by default, and ReplaceString;
    // treeReplaceValueChanged shows them by these exact names.
    this.panReplaceMan.setLayout(new CardLayout());
    
    this.panReplaceInput.setLayout(new GridBagLayout());
    
    this.lblReplaceInput.setText("ReplaceInput");
    GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
    gridBagConstraints57.gridwidth = 3;
    this.panReplaceInput.add(this.lblReplaceInput, gridBagConstraints57);
    
    this.lblTo1.setText("Input");
    GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
    gridBagConstraints58.gridx = 0;
    gridBagConstraints58.gridy = 2;
    gridBagConstraints58.weightx = 1.0;
    this.panReplaceInput.add(this.lblTo1, gridBagConstraints58);
    
    this.lblSource1.setText("Source");
    GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
    gridBagConstraints59.gridx = 0;
    gridBagConstraints59.gridy = 1;
    gridBagConstraints59.weightx = 1.0;
    this.panReplaceInput.add(this.lblSource1, gridBagConstraints59);
    
    // The source field spans columns 1 and 2, so it is as wide as the target field and the Choose
    // button in the row below.
    GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
    gridBagConstraints60.gridx = 1;
    gridBagConstraints60.gridy = 1;
    gridBagConstraints60.gridwidth = 2;
    gridBagConstraints60.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints60.weightx = 1.0;
    this.panReplaceInput.add(this.txtReplaceInputSrc, gridBagConstraints60);
    
    GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
    gridBagConstraints61.gridx = 1;
    gridBagConstraints61.gridy = 2;
    gridBagConstraints61.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints61.weightx = 1.0;
    this.panReplaceInput.add(this.txtReplaceInputTo, gridBagConstraints61);
    
    this.cmdReplaceInputChoose.setText("Choose");
    GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
    gridBagConstraints62.gridx = 2;
    gridBagConstraints62.gridy = 2;
    this.panReplaceInput.add(this.cmdReplaceInputChoose, gridBagConstraints62);
    
    this.panReplaceMan.add(this.panReplaceInput, "ReplaceInput");
    
    this.panReplaceString.setLayout(new GridBagLayout());
    
    this.lblReplaceString.setText("ReplaceString");
    GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
    gridBagConstraints63.gridwidth = 2;
    gridBagConstraints63.weightx = 1.0;
    this.panReplaceString.add(this.lblReplaceString, gridBagConstraints63);
    
    this.lblSource.setText("Source");
    GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
    gridBagConstraints64.gridx = 0;
    gridBagConstraints64.gridy = 1;
    gridBagConstraints64.weightx = 1.0;
    this.panReplaceString.add(this.lblSource, gridBagConstraints64);
    
    this.lblTo.setText("to");
    GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
    gridBagConstraints65.gridx = 0;
    gridBagConstraints65.gridy = 2;
    gridBagConstraints65.weightx = 1.0;
    this.panReplaceString.add(this.lblTo, gridBagConstraints65);
    
    GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
    gridBagConstraints66.gridx = 1;
    gridBagConstraints66.gridy = 1;
    gridBagConstraints66.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints66.weightx = 1.0;
    this.panReplaceString.add(this.txtReplaceStringSrc, gridBagConstraints66);
    
    GridBagConstraints gridBagConstraints67 = new GridBagConstraints();
    gridBagConstraints67.gridx = 1;
    gridBagConstraints67.gridy = 2;
    gridBagConstraints67.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints67.weightx = 1.0;
    this.panReplaceString.add(this.txtReplaceStringTo, gridBagConstraints67);
    
    this.panReplaceMan.add(this.panReplaceString, "ReplaceString");
    
    GridBagConstraints gridBagConstraints68 = new GridBagConstraints();
    gridBagConstraints68.gridx = 1;
    gridBagConstraints68.gridy = 1;
    gridBagConstraints68.gridheight = 2;
    gridBagConstraints68.fill = GridBagConstraints.BOTH;
    gridBagConstraints68.weightx = 1.0;
    gridBagConstraints68.weighty = 1.0;
    gridBagConstraints68.insets = new Insets(15, 15, 15, 15);
    this.panReplaces.add(this.panReplaceMan, gridBagConstraints68);
    
    this.lblReplace.setText("Replace");
    GridBagConstraints gridBagConstraints69 = new GridBagConstraints();
    gridBagConstraints69.gridwidth = 2;
    gridBagConstraints69.insets = new Insets(15, 15, 15, 15);
    this.panReplaces.add(this.lblReplace, gridBagConstraints69);
    
    this.treeReplace.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent evt)
      {
        PlanITPlanGenerator.this.treeReplaceValueChanged(evt);
      }
    });
    this.scrReplace.setViewportView(this.treeReplace);
    
    GridBagConstraints gridBagConstraints70 = new GridBagConstraints();
    gridBagConstraints70.gridx = 0;
    gridBagConstraints70.gridy = 1;
    gridBagConstraints70.fill = GridBagConstraints.BOTH;
    gridBagConstraints70.weightx = 1.0;
    gridBagConstraints70.weighty = 1.0;
    gridBagConstraints70.insets = new Insets(15, 15, 15, 15);
    this.panReplaces.add(this.scrReplace, gridBagConstraints70);
    
    this.panPrint.setLayout(new GridBagLayout());
    
    this.cmdDeletePrint.setText("Delete");
    this.panPrintButtons.add(this.cmdDeletePrint);
    
    this.cmdAddPrint.setText("Add");
    this.panPrintButtons.add(this.cmdAddPrint);
    
    GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
    gridBagConstraints71.gridx = 0;
    gridBagConstraints71.gridy = 2;
    gridBagConstraints71.fill = GridBagConstraints.BOTH;
    gridBagConstraints71.insets = new Insets(15, 15, 15, 15);
    this.panPrint.add(this.panPrintButtons, gridBagConstraints71);
    
    // The print cards PrintOrder (shown first), Page and PrintItem correspond to the order, page
    // and item levels built by buildPrintTreeStructures.
    this.panPrintMan.setLayout(new CardLayout());
    
    this.panPrintOrder.setLayout(new GridBagLayout());
    
    this.lblPrintOrder.setText("PrintOrder");
    GridBagConstraints gridBagConstraints72 = new GridBagConstraints();
    gridBagConstraints72.gridwidth = 2;
    this.panPrintOrder.add(this.lblPrintOrder, gridBagConstraints72);
    
    GridBagConstraints gridBagConstraints73 = new GridBagConstraints();
    gridBagConstraints73.gridx = 1;
    gridBagConstraints73.gridy = 1;
    gridBagConstraints73.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints73.weightx = 1.0;
    gridBagConstraints73.insets = new Insets(0, 10, 0, 10);
    this.panPrintOrder.add(this.txtPrintOrder, gridBagConstraints73);
    
    this.jLabel13.setText("Order Number");
    GridBagConstraints gridBagConstraints74 = new GridBagConstraints();
    gridBagConstraints74.gridx = 0;
    gridBagConstraints74.gridy = 1;
    gridBagConstraints74.insets = new Insets(0, 10, 0, 10);
    this.panPrintOrder.add(this.jLabel13, gridBagConstraints74);
    
    GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
    gridBagConstraints75.gridx = 1;
    gridBagConstraints75.gridy = 2;
    gridBagConstraints75.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints75.weightx = 1.0;
    gridBagConstraints75.insets = new Insets(0, 10, 0, 10);
    this.panPrintOrder.add(this.txtPrintHeader, gridBagConstraints75);
    
    this.jLabel16.setText("Header");
    GridBagConstraints gridBagConstraints76 = new GridBagConstraints();
    gridBagConstraints76.gridx = 0;
    gridBagConstraints76.gridy = 2;
    this.panPrintOrder.add(this.jLabel16, gridBagConstraints76);
    
    GridBagConstraints gridBagConstraints77 = new GridBagConstraints();
    gridBagConstraints77.gridx = 1;
    gridBagConstraints77.gridy = 3;
    gridBagConstraints77.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints77.weightx = 1.0;
    gridBagConstraints77.insets = new Insets(0, 10, 0, 10);
    this.panPrintOrder.add(this.txtPrintTitle, gridBagConstraints77);
    
    this.jLabel17.setText("Title");
    GridBagConstraints gridBagConstraints78 = new GridBagConstraints();
    gridBagConstraints78.gridx = 0;
    gridBagConstraints78.gridy = 3;
    this.panPrintOrder.add(this.jLabel17, gridBagConstraints78);
    
    this.panPrintMan.add(this.panPrintOrder, "PrintOrder");
    
    this.panPage.setLayout(new GridBagLayout());
    
    this.lblPage.setText("Page");
    GridBagConstraints gridBagConstraints79 = new GridBagConstraints();
    gridBagConstraints79.gridwidth = 2;
    this.panPage.add(this.lblPage, gridBagConstraints79);
    
    // The title field has no weightx, but the ID field below has 1.0 in the same column, so both
    // widen with the panel.
    GridBagConstraints gridBagConstraints80 = new GridBagConstraints();
    gridBagConstraints80.gridx = 1;
    gridBagConstraints80.gridy = 1;
    gridBagConstraints80.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints80.insets = new Insets(0, 10, 0, 10);
    this.panPage.add(this.txtPageTitle, gridBagConstraints80);
    
    this.jLabel18.setText("Title");
    GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
    gridBagConstraints81.gridx = 0;
    gridBagConstraints81.gridy = 1;
    gridBagConstraints81.insets = new Insets(0, 10, 0, 10);
    this.panPage.add(this.jLabel18, gridBagConstraints81);
    
    this.jLabel19.setText("ID");
    GridBagConstraints gridBagConstraints82 = new GridBagConstraints();
    gridBagConstraints82.gridx = 0;
    gridBagConstraints82.gridy = 2;
    gridBagConstraints82.insets = new Insets(0, 10, 0, 10);
    this.panPage.add(this.jLabel19, gridBagConstraints82);
    
    GridBagConstraints gridBagConstraints83 = new GridBagConstraints();
    gridBagConstraints83.gridx = 1;
    gridBagConstraints83.gridy = 2;
    gridBagConstraints83.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints83.weightx = 1.0;
    gridBagConstraints83.insets = new Insets(0, 10, 0, 10);
    this.panPage.add(this.txtPageID, gridBagConstraints83);
    
    this.panPrintMan.add(this.panPage, "Page");
    
    this.panPrintItem.setLayout(new GridBagLayout());
    
    this.lblPrintItem.setText("PrintItem");
    GridBagConstraints gridBagConstraints84 = new GridBagConstraints();
    gridBagConstraints84.gridwidth = 3;
    gridBagConstraints84.weightx = 1.0;
    this.panPrintItem.add(this.lblPrintItem, gridBagConstraints84);
    
    // This is the same two-row chooser as on the Affects card; treePrintValueChanged shows it only
    // for section items.
    this.panPrintSectionChooser.setLayout(new GridBagLayout());
    
    this.cmdPrintSectionChoose.setText("choose");
    GridBagConstraints gridBagConstraints85 = new GridBagConstraints();
    gridBagConstraints85.gridx = 2;
    gridBagConstraints85.gridy = 1;
    gridBagConstraints85.gridheight = 2;
    gridBagConstraints85.insets = new Insets(5, 5, 5, 5);
    this.panPrintSectionChooser.add(this.cmdPrintSectionChoose, gridBagConstraints85);
    
    GridBagConstraints gridBagConstraints86 = new GridBagConstraints();
    gridBagConstraints86.gridx = 1;
    gridBagConstraints86.gridy = 2;
    gridBagConstraints86.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints86.weightx = 1.0;
    this.panPrintSectionChooser.add(this.txtPrintSSChoose, gridBagConstraints86);
    
    GridBagConstraints gridBagConstraints87 = new GridBagConstraints();
    gridBagConstraints87.gridx = 1;
    gridBagConstraints87.gridy = 1;
    gridBagConstraints87.fill = GridBagConstraints.HORIZONTAL;
    this.panPrintSectionChooser.add(this.txtPrintSChoose, gridBagConstraints87);
    
    this.jLabel141.setText("SectionID");
    GridBagConstraints gridBagConstraints88 = new GridBagConstraints();
    gridBagConstraints88.gridx = 0;
    gridBagConstraints88.gridy = 1;
    gridBagConstraints88.insets = new Insets(5, 5, 5, 5);
    this.panPrintSectionChooser.add(this.jLabel141, gridBagConstraints88);
    
    this.jLabel151.setText("SubSectionID");
    GridBagConstraints gridBagConstraints89 = new GridBagConstraints();
    gridBagConstraints89.gridx = 0;
    gridBagConstraints89.gridy = 2;
    gridBagConstraints89.insets = new Insets(5, 5, 5, 5);
    this.panPrintSectionChooser.add(this.jLabel151, gridBagConstraints89);
    
    GridBagConstraints gridBagConstraints90 = new GridBagConstraints();
    gridBagConstraints90.gridx = 0;
    gridBagConstraints90.gridy = 1;
    gridBagConstraints90.gridwidth = 3;
    gridBagConstraints90.fill = GridBagConstraints.BOTH;
    gridBagConstraints90.weightx = 1.0;
    this.panPrintItem.add(this.panPrintSectionChooser, gridBagConstraints90);
    
    this.panPrintInputChoose.setLayout(new GridBagLayout());
    
    this.cmdPrintInputChoose.setText("choose");
    GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
    gridBagConstraints91.gridx = 2;
    gridBagConstraints91.gridy = 1;
    gridBagConstraints91.insets = new Insets(5, 0, 5, 5);
    this.panPrintInputChoose.add(this.cmdPrintInputChoose, gridBagConstraints91);
    
    // Display only: the chosen input's ID is written here when a PRINT_INPUT item is selected.
    this.txtPrintItemInput.setEditable(false);
    GridBagConstraints gridBagConstraints92 = new GridBagConstraints();
    gridBagConstraints92.gridx = 1;
    gridBagConstraints92.gridy = 1;
    gridBagConstraints92.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints92.weightx = 1.0;
    gridBagConstraints92.insets = new Insets(5, 5, 5, 5);
    this.panPrintInputChoose.add(this.txtPrintItemInput, gridBagConstraints92);
    
    this.lblInputItem.setText("Input");
    GridBagConstraints gridBagConstraints93 = new GridBagConstraints();
    gridBagConstraints93.gridx = 0;
    gridBagConstraints93.gridy = 1;
    gridBagConstraints93.insets = new Insets(5, 5, 5, 5);
    this.panPrintInputChoose.add(this.lblInputItem, gridBagConstraints93);
    
    GridBagConstraints gridBagConstraints94 = new GridBagConstraints();
    gridBagConstraints94.gridx = 0;
    gridBagConstraints94.gridy = 2;
    gridBagConstraints94.gridwidth = 3;
    gridBagConstraints94.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints94.weightx = 1.0;
    this.panPrintItem.add(this.panPrintInputChoose, gridBagConstraints94);
    
    // The label and the field both use relative placement, so they sit side by side in one row.
    // For non-string items treePrintValueChanged hides the label and the field rather than this
    // panel, so the panel keeps its row in the grid.
    this.panPrintInputString.setLayout(new GridBagLayout());
    
    this.lblPrintInputString.setText("String");
    GridBagConstraints gridBagConstraints95 = new GridBagConstraints();
    gridBagConstraints95.insets = new Insets(0, 10, 0, 10);
    this.panPrintInputString.add(this.lblPrintInputString, gridBagConstraints95);
    
    GridBagConstraints gridBagConstraints96 = new GridBagConstraints();
    gridBagConstraints96.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints96.weightx = 1.0;
    gridBagConstraints96.insets = new Insets(0, 10, 0, 10);
    this.panPrintInputString.add(this.txtPrintStringText, gridBagConstraints96);
    
    GridBagConstraints gridBagConstraints97 = new GridBagConstraints();
    gridBagConstraints97.gridx = 0;
    gridBagConstraints97.gridy = 3;
    gridBagConstraints97.gridwidth = 3;
    gridBagConstraints97.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints97.weightx = 1.0;
    gridBagConstraints97.insets = new Insets(0, 10, 0, 10);
    this.panPrintItem.add(this.panPrintInputString, gridBagConstraints97);
    
    this.cmbPrintAllign.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.cmbPrintAllignActionPerformed(evt);
      }
    });
    GridBagConstraints gridBagConstraints98 = new GridBagConstraints();
    gridBagConstraints98.gridx = 1;
    gridBagConstraints98.gridy = 4;
    gridBagConstraints98.gridwidth = 2;
    gridBagConstraints98.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints98.insets = new Insets(0, 10, 0, 10);
    this.panPrintItem.add(this.cmbPrintAllign, gridBagConstraints98);
    
    this.jLabel22.setText("Allign");
    GridBagConstraints gridBagConstraints99 = new GridBagConstraints();
    gridBagConstraints99.gridx = 0;
    gridBagConstraints99.gridy = 4;
    gridBagConstraints99.insets = new Insets(0, 10, 0, 10);
    this.panPrintItem.add(this.jLabel22, gridBagConstraints99);
    
    // The two checkboxes sit in columns 0 and 2 of row 5, each with weight 1.0, and mirror the
    // selected item's isNewLine and isNewParagraph flags.
    this.chkNewLine.setText("new Line");
    GridBagConstraints gridBagConstraints100 = new GridBagConstraints();
    gridBagConstraints100.gridx = 0;
    gridBagConstraints100.gridy = 5;
    gridBagConstraints100.weightx = 1.0;
    this.panPrintItem.add(this.chkNewLine, gridBagConstraints100);
    
    this.chkNewParagraph.setText("new Paragraph");
    GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
    gridBagConstraints101.gridx = 2;
    gridBagConstraints101.gridy = 5;
    gridBagConstraints101.weightx = 1.0;
    this.panPrintItem.add(this.chkNewParagraph, gridBagConstraints101);
    
    this.panPrintMan.add(this.panPrintItem, "PrintItem");
    
    GridBagConstraints gridBagConstraints102 = new GridBagConstraints();
    gridBagConstraints102.gridx = 1;
    gridBagConstraints102.gridy = 1;
    gridBagConstraints102.gridheight = 2;
    gridBagConstraints102.fill = GridBagConstraints.BOTH;
    gridBagConstraints102.weightx = 1.0;
    gridBagConstraints102.weighty = 1.0;
    gridBagConstraints102.insets = new Insets(15, 15, 15, 15);
    this.panPrint.add(this.panPrintMan, gridBagConstraints102);
    
    this.lblInp2.setText("Input");
    GridBagConstraints gridBagConstraints103 = new GridBagConstraints();
    gridBagConstraints103.gridwidth = 2;
    gridBagConstraints103.insets = new Insets(15, 15, 15, 15);
    this.panPrint.add(this.lblInp2, gridBagConstraints103);
    
    this.treePrint.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent evt)
      {
        PlanITPlanGenerator.this.treePrintValueChanged(evt);
      }
    });
    this.scrPrint.setViewportView(this.treePrint);
    
    GridBagConstraints gridBagConstraints104 = new GridBagConstraints();
    gridBagConstraints104.gridx = 0;
    gridBagConstraints104.gridy = 1;
    gridBagConstraints104.fill = GridBagConstraints.BOTH;
    gridBagConstraints104.weightx = 1.0;
    gridBagConstraints104.weighty = 1.0;
    gridBagConstraints104.insets = new Insets(15, 15, 15, 15);
    this.panPrint.add(this.scrPrint, gridBagConstraints104);
    
    // The content pane holds just the tab pane, which fills in both directions with weight 1.0 and
    // so takes the whole window.
    getContentPane().setLayout(new GridBagLayout());
    
    // Closing the window ends the JVM through exitForm, the same as File > Exit, without a save
    // prompt.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        PlanITPlanGenerator.this.exitForm(evt);
      }
    });
    GridBagConstraints gridBagConstraints105 = new GridBagConstraints();
    gridBagConstraints105.fill = GridBagConstraints.BOTH;
    gridBagConstraints105.weightx = 1.0;
    gridBagConstraints105.weighty = 1.0;
    getContentPane().add(this.tpaMain, gridBagConstraints105);
    
    this.menFile.setText("File");
    this.menNew.setMnemonic('N');
    this.menNew.setText("New");
    this.menFile.add(this.menNew);
    
    this.menFile.add(this.jSeparator1);
    
    this.menOpen.setMnemonic('O');
    this.menOpen.setText("Open...");
    this.menOpen.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.menOpenActionPerformed(evt);
      }
    });
    this.menFile.add(this.menOpen);
    
    this.menSave.setMnemonic('S');
    this.menSave.setText("Save");
    this.menSave.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.menSaveActionPerformed(evt);
      }
    });
    this.menFile.add(this.menSave);
    
    // Save As is wired to the same handler as Save, so both open the save dialog and write to
    // whichever file is chosen.
    this.menSaveAs.setMnemonic('A');
    this.menSaveAs.setText("Save As...");
    this.menSaveAs.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.menSaveActionPerformed(evt);
      }
    });
    this.menFile.add(this.menSaveAs);
    
    this.menFile.add(this.jSeparator2);
    
    this.menExit.setMnemonic('E');
    this.menExit.setText("Exit");
    this.menExit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        PlanITPlanGenerator.this.menExitActionPerformed(evt);
      }
    });
    this.menFile.add(this.menExit);
    
    this.menbarMain.add(this.menFile);
    
    setJMenuBar(this.menbarMain);
    
    // pack sizes the frame before the constructor adds the tabs; the constructor then sets the
    // final size.
    pack();
  }

  private void cmdAddInputActionPerformed(ActionEvent evt)
  {
    JOptionPane.showConfirmDialog(this, "Test");
  }

  /**
   * Asks for a target file, builds a new DOM with one root element named XML, appends the exported
   * elements of the title, sections, inputs, replaces and prints in that order, and passes the
   * document to DomWriter. Any exception from building, exporting or writing is printed to the
   * console and shown in a dialog. The in-memory plan is not changed in either case.
   */
  private void menSaveActionPerformed(ActionEvent evt)
  {
    PlanITApproveFileChooser filechooser = new PlanITApproveFileChooser();
    
    // Turning off the accept-all filter leaves the xml filter as the only choice in the dialog.
    filechooser.setAcceptAllFileFilterUsed(false);
    filechooser.setFileFilter(new LexFileFilter("xml", "Extensible Markup Language"));
    int result = filechooser.showSaveDialog(this);
    // Cancel or a dialog error writes nothing.
    if (result == JFileChooser.APPROVE_OPTION)
    {
      File file = filechooser.getSelectedFile();
      try
      {
        // A new empty document is created for each save. The Export methods create their elements
        // through doc because DOM appendChild rejects nodes owned by another document with
        // WRONG_DOCUMENT_ERR.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element Root = doc.createElement("XML");
        
        // The root is attached first. Every exported element then becomes a direct child of this
        // single XML element, in the order of the calls below.
        doc.appendChild(Root);
        ExportGenInformation(doc, Root);
        ExportSectionTreeStructures(doc, Root);
        ExportInputTreeStructures(doc, Root);
        ExportReplaceTreeStructures(doc, Root);
        ExportPrintTreeStructures(doc, Root);
        System.out.println("path: " + file.getAbsolutePath());
        
        new DomWriter(file.getAbsolutePath()).writeXmlFile(doc);
      }
      catch (Exception e)
      {
        System.out.println("PlanITPlanGenerator Error: 101 --> " + e.getMessage());
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, "Could not save the template:\n" + e.getMessage());
      }
    }
  }

  /**
   * Asks the section list for its exported elements, built with doc, and appends them to Root in
   * array order; an empty array appends nothing. The next three methods follow the same pattern
   * for their own list.
   */
  protected void ExportSectionTreeStructures(Document doc, Element Root)
  {
    System.out.println("SECTION EXPORT 80% DONE");
    Element[] Children = this.g_SectionList.ExportStructure(doc);
    
    for (int Zaehl = 0; Zaehl < Children.length; Zaehl++) {
      Root.appendChild(Children[Zaehl]);
    }
  }

  /**
   * This runs after the section export in menSaveActionPerformed, so input elements follow the
   * section elements under the root.
   */
  protected void ExportInputTreeStructures(Document doc, Element Root)
  {
    System.out.println("INPUT EXPORT 80% DONE");
    Element[] Children = this.g_InputList.ExportStructure(doc);
    
    for (int Zaehl = 0; Zaehl < Children.length; Zaehl++) {
      Root.appendChild(Children[Zaehl]);
    }
  }

  /**
   * Replacement elements are placed after the input elements.
   */
  protected void ExportReplaceTreeStructures(Document doc, Element Root)
  {
    System.out.println("DONE REPLACE EXPORT");
    Element[] Children = this.g_ReplaceList.ExportStructure(doc);
    
    for (int Zaehl = 0; Zaehl < Children.length; Zaehl++) {
      Root.appendChild(Children[Zaehl]);
    }
  }

  /**
   * The print list runs last, so its elements are the last children of the root.
   */
  protected void ExportPrintTreeStructures(Document doc, Element Root)
  {
    System.out.println("80% DONE PRINT EXPORT");
    Element[] Children = this.g_PrintList.ExportStructure(doc);
    
    for (int Zaehl = 0; Zaehl < Children.length; Zaehl++) {
      Root.appendChild(Children[Zaehl]);
    }
  }

  /**
   * This appends the title object's exported elements to Root in array order. Before loadFile the
   * title is empty.
   */
  protected void ExportGenInformation(Document doc, Element Root)
  {
    System.out.println("DONE Gen Information EXPORT");
    Element[] Children = this.TitleObject.ExportStructure(doc);
    
    for (int Zaehl = 0; Zaehl < Children.length; Zaehl++) {
      Root.appendChild(Children[Zaehl]);
    }
  }

  /**
   * Exits at once with status 0, like closing the window, without checking for unsaved edits.
   */
  private void menExitActionPerformed(ActionEvent evt)
  {
    System.exit(0);
  }

  private void cmbPrintAllignActionPerformed(ActionEvent evt) {}

  /**
   * Fills the print card for the selected node, and the user object's type picks the card. An
   * order shows its ID, header and title, a page its ID and title, and an item its type-specific
   * fields plus its line and paragraph flags. The root node holds a plain String, matches no
   * branch and leaves the current card in place.
   */
  private void treePrintValueChanged(TreeSelectionEvent evt)
  {
    // The listener also fires when a node is deselected. With no selection
    // getLastSelectedPathComponent returns null and the getUserObject call would throw, so the
    // count check covers that case.
    if (this.treePrint.getSelectionCount() > 0)
    {
      Object Obj = ((DefaultMutableTreeNode)this.treePrint.getLastSelectedPathComponent()).getUserObject();
      
      // The cast holds because initComponents gave panPrintMan a CardLayout; a different layout
      // there would make this line throw ClassCastException.
      CardLayout cards = (CardLayout)this.panPrintMan.getLayout();
      if ((Obj instanceof PlanITPrintOrderTYP))
      {
        PlanITPrintOrderTYP temp = (PlanITPrintOrderTYP)Obj;
        // Numeric IDs are shown as decimal text; order 3 appears as '3'.
        this.txtPrintOrder.setText(Integer.toString(temp.getOrderID()));
        this.txtPrintHeader.setText(temp.getHeaderString());
        this.txtPrintTitle.setText(temp.getTitle());
        cards.show(this.panPrintMan, "PrintOrder");
      }
      else if ((Obj instanceof PlanITPrintPageTYP))
      {
        PlanITPrintPageTYP temp = (PlanITPrintPageTYP)Obj;
        this.txtPageID.setText(Integer.toString(temp.getPageID()));
        this.txtPageTitle.setText(temp.getTitle());
        cards.show(this.panPrintMan, "Page");
      }
      else if ((Obj instanceof PlanITPrintItemTYP))
      {
        PlanITPrintItemTYP temp = (PlanITPrintItemTYP)Obj;
        
        boolean IsSection = false;
        boolean IsInputValue = false;
        boolean IsString = false;
        // A section item carries a subsection, an input item an input and a string item free text.
        // Any other type hides all three editors. Text set by an earlier selection stays in the
        // hidden fields.
        if (temp.getType() == PlanITPrintItemTYP.PRINT_SECTION)
        {
          // A section item stores the subsection, and the parent's ID comes from getSectionID;
          // subsection 4 of section 2 fills the fields with '4' and '2'.
          PlanITSubSectionTYP Sub = temp.getSubSection();
          this.txtPrintSSChoose.setText(Integer.toString(Sub.getID()));
          this.txtPrintSChoose.setText(Integer.toString(getSectionID(Sub)));
          IsSection = true;
        }
        else if (temp.getType() == PlanITPrintItemTYP.PRINT_INPUT)
        {
          // An input item shows only the input's ID in the read-only field.
          this.txtPrintItemInput.setText(Integer.toString(temp.getInput().getID()));
          IsInputValue = true;
        }
        else if (temp.getType() == PlanITPrintItemTYP.PRINT_STRING)
        {
          this.txtPrintStringText.setText(temp.getString());
          IsString = true;
        }
        // Visibility is applied after the branches, so each item selection sets all three editors.
        // An input item, for example, shows only the input chooser and hides the section chooser
        // and the string field.
        this.panPrintSectionChooser.setVisible(IsSection);
        this.panPrintInputChoose.setVisible(IsInputValue);
        this.txtPrintStringText.setVisible(IsString);
        this.lblPrintInputString.setVisible(IsString);
        temp.getAllignment();
        // Both checkboxes are set on every item selection, so a flag ticked for a previous item
        // does not carry over.
        if (temp.isNewParagraph()) {
          this.chkNewParagraph.setSelected(true);
        } else {
          this.chkNewParagraph.setSelected(false);
        }
        if (temp.isNewLine()) {
          this.chkNewLine.setSelected(true);
        } else {
          this.chkNewLine.setSelected(false);
        }
        cards.show(this.panPrintMan, "PrintItem");
      }
    }
  }

  /**
   * Shows the replacement card for the selected node. An input replacement shows its source text
   * and the target input's ID; a string replacement shows its source and target text. The root and
   * the two category nodes carry plain Strings, so selecting them changes nothing.
   */
  private void treeReplaceValueChanged(TreeSelectionEvent evt)
  {
    if (this.treeReplace.getSelectionCount() > 0)
    {
      Object Obj = ((DefaultMutableTreeNode)this.treeReplace.getLastSelectedPathComponent()).getUserObject();
      CardLayout cards = (CardLayout)this.panReplaceMan.getLayout();
      if ((Obj instanceof PlanITReplaceInputTYP))
      {
        PlanITReplaceInputTYP Temp = (PlanITReplaceInputTYP)Obj;
        // g_Input is the input object and only its ID is displayed; input 7 appears as '7'.
        this.txtReplaceInputTo.setText(Integer.toString(Temp.g_Input.getID()));
        this.txtReplaceInputSrc.setText(Temp.g_source);
        cards.show(this.panReplaceMan, "ReplaceInput");
      }
      if ((Obj instanceof PlanITReplaceStringTYP))
      {
        PlanITReplaceStringTYP Temp = (PlanITReplaceStringTYP)Obj;
        this.txtReplaceStringSrc.setText(Temp.g_source);
        this.txtReplaceStringTo.setText(Temp.g_To);
        cards.show(this.panReplaceMan, "ReplaceString");
      }
    }
  }

  /**
   * Shows the input-tab card for each of the four node types built by buildInputTreeStructures,
   * and each instanceof test fills and shows its own card. The Input-Tree root holds a String and
   * matches none of the tests.
   */
  private void treeInputsValueChanged(TreeSelectionEvent evt)
  {
    if (this.treeInputs.getSelectionCount() > 0)
    {
      evt.getOldLeadSelectionPath();
      CardLayout Cards = (CardLayout)this.panInputMan.getLayout();
      DefaultMutableTreeNode Node = (DefaultMutableTreeNode)this.treeInputs.getLastSelectedPathComponent();
      Object Obj = Node.getUserObject();
      if ((Obj instanceof PlanITInputTYP))
      {
        PlanITInputTYP Temp = (PlanITInputTYP)Obj;
        this.txtInputIndex.setText(Integer.toString(Temp.getID()));
        this.txtInputHelp.setText(Temp.getHelpText());
        this.txtInputTitle.setText(Temp.getTitle());
        Cards.show(this.panInputMan, "Input");
      }
      if ((Obj instanceof PlanITInpValueTYP))
      {
        PlanITInpValueTYP Temp = (PlanITInpValueTYP)Obj;
        this.txtInputValue.setText(Temp.getText());
        Cards.show(this.panInputMan, "InputValue");
      }
      if ((Obj instanceof PlanITInpDependTYP))
      {
        PlanITInpDependTYP Temp = (PlanITInpDependTYP)Obj;
        // getIndex goes into the field as returned, with no Integer.toString as used for the
        // numeric IDs elsewhere, because it already yields a String.
        this.txtDependsInput.setText(Temp.getIndex());
        this.txtDependsValue.setText(Temp.getDependValue());
        Cards.show(this.panInputMan, "Depends");
      }
      if ((Obj instanceof PlanITAffectTYP))
      {
        PlanITAffectTYP Temp = (PlanITAffectTYP)Obj;
        // An affect points at a subsection. Its own ID and its parent's ID from getSectionID go
        // into the two chooser fields, and the option text and the append flag fill the rest of
        // the card.
        PlanITSubSectionTYP Sub = Temp.Section;
        this.txtAffectsSSCID.setText(Integer.toString(Sub.getID()));
        this.txtAffectsSCID.setText(Integer.toString(getSectionID(Sub)));
        this.txtOption.setText(Temp.newOption);
        if (Temp.g_Append) {
          this.chkAffectsAppend.setSelected(true);
        } else {
          this.chkAffectsAppend.setSelected(false);
        }
        Cards.show(this.panInputMan, "Affects");
      }
    }
  }

  /**
   * Shows and fills the section or subsection card for the selected node. The Sections-Tree root
   * holds a String, matches neither type and leaves the shown card unchanged.
   */
  private void treeSectionsValueChanged(TreeSelectionEvent evt)
  {
    if (this.treeSections.getSelectionCount() > 0)
    {
      Object Obj = ((DefaultMutableTreeNode)this.treeSections.getLastSelectedPathComponent()).getUserObject();
      
      CardLayout cards = (CardLayout)this.panSectionMan.getLayout();
      if ((Obj instanceof PlanITSectionTYP))
      {
        PlanITSectionTYP temp = (PlanITSectionTYP)Obj;
        this.txtSecID.setText(Integer.toString(temp.getID()));
        this.txtSecTitle.setText(temp.getTitle());
        cards.show(this.panSectionMan, "Section");
      }
      if ((Obj instanceof PlanITSubSectionTYP))
      {
        PlanITSubSectionTYP temp = (PlanITSubSectionTYP)Obj;
        this.txtSubSecID.setText(Integer.toString(temp.getID()));
        // The read-only parent field gets the section ID; a subsection with ID 5 in section 1
        // fills SubID with '5' and ID with '1'.
        this.txtSubSecSecID.setText(Integer.toString(getSectionID(temp)));
        this.txtSubSecTitle.setText(temp.getTitle());
        cards.show(this.panSectionMan, "SubSection");
      }
      if ((Obj instanceof PlanITSecDependTYP)) {}
      if ((Obj instanceof PlanITOptionTYP)) {}
    }
  }

  /**
   * loadFile is protected, so a subclass can replace it and this menu item follows the override.
   */
  private void menOpenActionPerformed(ActionEvent evt)
  {
    loadFile();
  }

  /**
   * Lets the user pick a file, parses it, has the static PlanITFrame loaders fill fresh lists,
   * then swaps those lists in and rebuilds the trees.
   */
  protected void loadFile()
  {
    JFileChooser filechooser = new JFileChooser();
    filechooser.setFileFilter(new LexFileFilter("xml", "Extensible Markup Language"));
    // The accept-all filter stays available, so files without the xml extension can still be
    // opened.
    filechooser.setAcceptAllFileFilterUsed(true);
    int result = filechooser.showOpenDialog(this);
    // If the dialog is cancelled, the current plan is left untouched.
    if (result == JFileChooser.APPROVE_OPTION)
    {
      File file = filechooser.getSelectedFile();
      String path = file.getAbsolutePath();
      
      Document doc = null;
      // Everything is read into new local lists first. The g_ fields are replaced only after every
      // load step has returned, so a file that fails part way leaves the old title, sections,
      // inputs, replaces and prints in place.
      try
      {
        // The loaders run in dependency order. The section list is filled before the input loader
        // receives it, and the input list is filled before the replace and print loaders receive
        // it. Moving a call earlier would hand it a list that is still empty.
        doc = parseFile(path);
        PlanTitleTYP Title = PlanITFrame.loadTitleObject(doc);
        PlanITSectionListTYP SectionList = new PlanITSectionListTYP();
        PlanITFrame.loadContent_Sections(doc, SectionList);
        PlanITInputListTYP InputList = new PlanITInputListTYP();
        PlanITFrame.loadContent_Input(doc, InputList, SectionList);
        PlanITReplaceListTYP ReplaceList = new PlanITReplaceListTYP();
        PlanITFrame.loadContent_Replace(doc, ReplaceList, InputList);
        PlanITPrintListTYP PrintList = new PlanITPrintListTYP();
        PlanITFrame.loadContent_Print(doc, PrintList, SectionList, InputList);
        this.g_SectionList = SectionList;
        this.g_InputList = InputList;
        this.g_ReplaceList = ReplaceList;
        this.g_PrintList = PrintList;
        this.TitleObject = Title;
        // Rebuilding sets new models on all four trees, so the nodes shown before, which point at
        // the old objects, are dropped with them.
        buildTreeStructures();
      }
      catch (Exception e)
      {
        // Any exception ends here with a generic dialog and only the exception message on the
        // console, without a stack trace.
        JOptionPane.showMessageDialog(this, "Error while loading Document!!");
        System.out.println("PlanITPlanGenerator Error 1: ->" + e.getMessage());
      }
    }
  }

  /**
   * Parses the file with a new DOM builder, which is non-validating by default. setFeature throws
   * ParserConfigurationException if the factory does not recognise one of these feature names.
   * That exception reaches loadFile's catch the same way a parse error or an I/O error such as a
   * missing file does.
   */
  protected Document parseFile(String path)
    throws Exception
  {
    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
    // external entities and external DTDs are not resolved
    docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
    return docBuilder.parse(new File(path));
  }

  /**
   * Rebuilds every tab from the current g_ fields. Each build creates a new root and model, so
   * calling this twice does not duplicate nodes.
   */
  protected void buildTreeStructures()
  {
    buildSectionTreeStructures();
    buildInputTreeStructures();
    buildReplaceTreeStructures();
    buildPrintTreeStructures();
    buildGeneralStructures();
  }

  protected void buildGeneralStructures()
  {
    System.out.println("NOT DONE build General Structures");
  }

  /**
   * Sections become children of the Sections-Tree root in list order, and subsection nodes go one
   * level below their section.
   */
  protected void buildSectionTreeStructures()
  {
    DefaultMutableTreeNode Root = new DefaultMutableTreeNode("Sections-Tree");
    DefaultTreeModel Model = new DefaultTreeModel(Root);
    this.treeSections.setModel(Model);
    for (int Zaehl = 0; Zaehl < this.g_SectionList.getCount(); Zaehl++)
    {
      PlanITSectionTYP TempSection = this.g_SectionList.getSectionAt(Zaehl);
      DefaultMutableTreeNode SubNode = new DefaultMutableTreeNode(TempSection);
      Root.add(SubNode);
      if (TempSection.getCount() > 1)
      {
        for (int i = 0; i < TempSection.getCount(); i++)
        {
          PlanITSubSectionTYP TempSubSection = TempSection.getSubSectionAt(i);
          DefaultMutableTreeNode ThirdNode = new DefaultMutableTreeNode(TempSubSection);
          SubNode.add(ThirdNode);
        }
      }
    }
  }

  /**
   * Builds four levels below the root, keeping list order at each level: each input, its values,
   * each value's dependencies and each dependency's affects. An input with 2 values, the first of
   * which has one dependency with 3 affects, yields 1 + 2 + 1 + 3 = 7 nodes under the root.
   * treeInputsValueChanged relies on these node types to pick a card.
   */
  protected void buildInputTreeStructures()
  {
    DefaultMutableTreeNode Root = new DefaultMutableTreeNode("Input-Tree");
    DefaultTreeModel Model = new DefaultTreeModel(Root);
    this.treeInputs.setModel(Model);
    for (int Zaehl = 0; Zaehl < this.g_InputList.getCount(); Zaehl++)
    {
      PlanITInputTYP Input = this.g_InputList.getInputAt(Zaehl);
      DefaultMutableTreeNode Node = new DefaultMutableTreeNode(Input);
      Root.add(Node);
      for (int ValueZaehl = 0; ValueZaehl < Input.getCount(); ValueZaehl++)
      {
        PlanITInpValueTYP InputValue = Input.getInpValueAt(ValueZaehl);
        DefaultMutableTreeNode ValueNode = new DefaultMutableTreeNode(InputValue);
        Node.add(ValueNode);
        for (int DepZ = 0; DepZ < InputValue.getCount(); DepZ++)
        {
          PlanITInpDependTYP Dependes = InputValue.getDependAt(DepZ);
          DefaultMutableTreeNode DepNode = new DefaultMutableTreeNode(Dependes);
          ValueNode.add(DepNode);
          for (int AffZ = 0; AffZ < Dependes.getCount(); AffZ++)
          {
            PlanITAffectTYP Affects = Dependes.getAffectAt(AffZ);
            DefaultMutableTreeNode AffNode = new DefaultMutableTreeNode(Affects);
            DepNode.add(AffNode);
          }
        }
      }
    }
  }

  /**
   * Groups replacements under two fixed category nodes, input replacements first and string
   * replacements second. Both categories are created even when their lists are empty.
   */
  protected void buildReplaceTreeStructures()
  {
    DefaultMutableTreeNode Root = new DefaultMutableTreeNode("Replace-Tree");
    DefaultTreeModel Model = new DefaultTreeModel(Root);
    this.treeReplace.setModel(Model);
    
    DefaultMutableTreeNode Rep_I = new DefaultMutableTreeNode("Replace - Input");
    Root.add(Rep_I);
    for (int Zaehl = 0; Zaehl < this.g_ReplaceList.getInputCount(); Zaehl++) {
      Rep_I.add(new DefaultMutableTreeNode(this.g_ReplaceList.getRepInput(Zaehl)));
    }
    // Rep_I is reused for the second category; the first node is already attached to the root, so
    // reassigning the variable does not remove it.
    Rep_I = new DefaultMutableTreeNode("Replace - String");
    Root.add(Rep_I);
    for (int Zaehl = 0; Zaehl < this.g_ReplaceList.getStringCount(); Zaehl++) {
      Rep_I.add(new DefaultMutableTreeNode(this.g_ReplaceList.getRepString(Zaehl)));
    }
  }

  /**
   * Builds three levels, each in list order: every print order, its pages and each page's items.
   * treePrintValueChanged maps these three types to the PrintOrder, Page and PrintItem cards.
   */
  protected void buildPrintTreeStructures()
  {
    DefaultMutableTreeNode Root = new DefaultMutableTreeNode("Print-Tree");
    DefaultTreeModel Model = new DefaultTreeModel(Root);
    this.treePrint.setModel(Model);
    for (int Zaehl = 0; Zaehl < this.g_PrintList.getCount(); Zaehl++)
    {
      PlanITPrintOrderTYP Order = this.g_PrintList.getOrder(Zaehl);
      DefaultMutableTreeNode Node = new DefaultMutableTreeNode(Order);
      Root.add(Node);
      for (int Page = 0; Page < Order.getCount(); Page++)
      {
        PlanITPrintPageTYP PageInfo = Order.getPage(Page);
        DefaultMutableTreeNode PageNode = new DefaultMutableTreeNode(PageInfo);
        Node.add(PageNode);
        for (int Item = 0; Item < PageInfo.getCount(); Item++)
        {
          PlanITPrintItemTYP ItemInfo = PageInfo.getItem(Item);
          DefaultMutableTreeNode ItemNode = new DefaultMutableTreeNode(ItemInfo);
          PageNode.add(ItemNode);
        }
      }
    }
  }

  /**
   * Returns the parent section ID stored on the subsection. Three handlers call this rather than
   * getSecID directly, and because the method is protected a subclass can change the lookup for
   * all of them at once.
   */
  protected int getSectionID(PlanITSubSectionTYP Sub)
  {
    return Sub.getSecID();
  }

  /**
   * Called by the window listener on windowClosing. JFrame runs the listeners before applying its
   * default close operation, so the JVM exits before the frame would be hidden.
   */
  final void exitForm(WindowEvent evt)
  {
    System.exit(0);
  }

  /**
   * Constructs the frame, which builds and fills everything itself, and makes it visible; nothing
   * else needs to run first.
   */
  public static void main(String[] args)
  {
    new PlanITPlanGenerator().show();
  }
}
