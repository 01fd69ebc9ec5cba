/*
 * A modal dialog lets the user pick additional-information entries from a tree, collect them in a
 * list, preview the selected entry's text, and on OK append the chosen texts to the subsection's
 * editor pane. The constructor stores the subsection and the additional list before
 * `initComponents`, because building the tree model reads both. The constructor then fixes the
 * size, centres the dialog and shows it, blocking until it closes. Tree selection drives the
 * preview area. Add and Remove, or double-clicks, edit the shared list model `mod`, which OK reads
 * in order. Cancel, OK and the window's close box all end in `closeDialog`.
 */
package NordeVex.Wizzards;

import NordeVex.AdditionalInformation.PlanITAddInfoTYP;
import NordeVex.AdditionalInformation.PlanITAdditionalListTYP;
import NordeVex.AdditionalInformation.PlanITAdditonTYP;
import NordeVex.AdditionalInformation.PlanITGroupTYP;
import NordeVex.IO.PlanITEditorPane;
import NordeVex.Sections.PlanITSubSectionTYP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The dialog is self-contained: constructing it displays it, and all results are written straight
 * into the subsection's component when OK is pressed, so callers get no return value.
 */
public class PlanITAdditionalWizard extends JDialog {

  /**
   * Source of both the additional ID used to build the tree and the component that OK writes into.
   */
  private PlanITSubSectionTYP SubSection;
  /**
   * Looked up by the subsection's additional ID to find the tree of entries offered to the user.
   */
  private PlanITAdditionalListTYP AdditionList;
  /**
   * Holds the picked `PlanITAddInfoTYP` entries in the order they were added; it is the only state
   * shared by Add, Remove and OK.
   */
  private DefaultListModel mod = new DefaultListModel();


  /**
   * Fixed dialog width; applied after `pack()` so it replaces the packed size.
   */
  private static final int m_width = 570;
  private static final int m_height = 350;

  // <editor-fold defaultstate="collapsed" desc=" Auto-generated Variables ">
  private JTree treeAdditions;
  private JPanel jPanel3;
  private JTextArea txtPreview;
  private JPanel panMain;
  private JScrollPane scrAddtitionalItems;
  private JPanel panPreview;
  private JPanel panAdditional;
  private JPanel panButtons;
  private JScrollPane scrSelectedItems;
  private JButton cmdAddToList;
  private JButton cmdRemove;
  private JPanel panAddButtons;
  private JList lstSelectedItems;
  private JButton cmdOK;
  private JButton cmdCancel;
  private JScrollPane scrPreview;
  // </editor-fold>

  /** Creates new form PlanITAdditionalWizzard */
  public PlanITAdditionalWizard(Frame parent,
                                PlanITSubSectionTYP section,
                                PlanITAdditionalListTYP additionallist)
  {
    // `true` makes the dialog modal, so showing it at the end of the constructor blocks the caller
    // until the dialog is closed.
    super(parent, true);

    // These fields must be assigned before `initComponents`, which calls `buildTreeModel` and
    // dereferences both.
    SubSection = section;
    AdditionList = additionallist;
    // Initiate the Dialog..
    initComponents();
    refreshDataStructures();

    // Overrides the size `pack()` chose; with resizing off, the layout always works inside 570 by
    // 350.
    this.setSize(m_width,m_height);
    this.setResizable(false);

    // Place it in the center of the screen!
    Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dSize = this.getSize();

    // Centring halves the spare screen space, e.g. on a 1280 by 1024 screen the top is (1024 -
    // 350) / 2 = 337 and the left is (1280 - 570) / 2 = 355.
    int top = (int)((sSize.getHeight() - dSize.getHeight()) / 2.0);
    int left = (int)((sSize.getWidth() - dSize.getWidth()) / 2.0);

    this.setLocation(left, top);

    // Hiding the root shows the additional's child nodes as the top-level entries.
    treeAdditions.setRootVisible(false);
    lstSelectedItems.setModel(mod);

    // Display the dialog instance
    this.show();
  }

  private void refreshDataStructures() {
  }

  /**
   * Finds the additional that belongs to this subsection by its ID and wraps that additional's
   * tree node in a model; `getByID`'s result is used without a null check.
   */
  private DefaultTreeModel buildTreeModel() {
    // Now get the Additional section we need from our subsection
    int id = SubSection.getAdditionalID();
    // Get the current one.
    PlanITAdditonTYP add = AdditionList.getByID(id);

    return new DefaultTreeModel(add.getTreeNode());
  }


  // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
  private void initComponents() {
    jPanel3 = new JPanel();
    panButtons = new JPanel();
    cmdCancel = new JButton();
    cmdOK = new JButton();
    panMain = new JPanel();
    panAdditional = new JPanel();
    scrAddtitionalItems = new JScrollPane();
    treeAdditions = new JTree();
    panAddButtons = new JPanel();
    cmdAddToList = new JButton();
    cmdRemove = new JButton();
    scrSelectedItems = new JScrollPane();
    lstSelectedItems = new JList();
    panPreview = new JPanel();
    scrPreview = new JScrollPane();
    txtPreview = new JTextArea();

    // Gaps of 5 pixels separate the button bar at the south from the main area in the centre.
    getContentPane().setLayout(new BorderLayout(5, 5));

    // Closing the window by its frame goes through the same hide-and-dispose path as Cancel and
    // OK.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });

    cmdCancel.setMnemonic('C');
    cmdCancel.setText("Cancel");
    cmdCancel.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdCancel.setMaximumSize(new Dimension(73, 26));
    cmdCancel.setMinimumSize(new Dimension(73, 26));
    cmdCancel.setPreferredSize(new Dimension(73, 26));
    cmdCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdCancelActionPerformed(evt);
      }
    });

    panButtons.add(cmdCancel);

    cmdOK.setText("OK");
    cmdOK.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdOK.setMaximumSize(new Dimension(73, 26));
    cmdOK.setMinimumSize(new Dimension(73, 26));
    cmdOK.setPreferredSize(new Dimension(73, 26));
    cmdOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdOKActionPerformed(evt);
      }
    });

    panButtons.add(cmdOK);

    getContentPane().add(panButtons, "South");

    // Two equal rows: the tree, buttons and list on top, the text preview below.
    panMain.setLayout(new GridLayout(2, 1, 5, 12));

    panAdditional.setLayout(new GridBagLayout());

    // The tree model is created here, which is why the constructor must set the subsection and
    // additional list first.
    treeAdditions.setModel(buildTreeModel());
    treeAdditions.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        treeAdditionsMouseClicked(evt);
      }
    });

    // Every change of tree selection refreshes the preview text.
    treeAdditions.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent evt) {
        treeAdditionsValueChanged(evt);
      }
    });

    scrAddtitionalItems.setViewportView(treeAdditions);

    // Weights of 1.0 let the tree's scroll pane take spare width and height, sharing it with the
    // selected-items list.
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    panAdditional.add(scrAddtitionalItems, gridBagConstraints1);

    panAddButtons.setLayout(new GridBagLayout());

    cmdAddToList.setText("Add >");
    cmdAddToList.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdAddToList.setMaximumSize(new Dimension(50, 25));
    cmdAddToList.setMinimumSize(new Dimension(50, 25));
    cmdAddToList.setPreferredSize(new Dimension(50, 25));
    cmdAddToList.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdAddToListActionPerformed(evt);
      }
    });


    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
    panAddButtons.add(cmdAddToList, gridBagConstraints2);

    cmdRemove.setText("< Remove");
    cmdRemove.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdRemove.setMaximumSize(new Dimension(70, 25));
    cmdRemove.setMinimumSize(new Dimension(70, 25));
    cmdRemove.setPreferredSize(new Dimension(70, 25));
    cmdRemove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdRemoveActionPerformed(evt);
      }
    });


    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    // Puts Remove below Add in the same column.
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
    panAddButtons.add(cmdRemove, gridBagConstraints3);

    // Default constraints give the button column no weight, so it keeps its preferred width
    // between the two lists.
    panAdditional.add(panAddButtons, new GridBagConstraints());

    lstSelectedItems.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        lstSelectedItemsMouseClicked(evt);
      }
    });

    scrSelectedItems.setViewportView(lstSelectedItems);

    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.fill = GridBagConstraints.BOTH;
    gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints4.weightx = 1.0;
    gridBagConstraints4.weighty = 1.0;
    panAdditional.add(scrSelectedItems, gridBagConstraints4);

    panMain.add(panAdditional);

    panPreview.setLayout(new GridBagLayout());

    // Horizontal scrolling is disabled because the text area wraps at word boundaries instead.
    scrPreview.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

    // Using the button background colour makes the read-only preview look like part of the dialog
    // rather than an input field.
    txtPreview.setBackground((Color)UIManager.getDefaults().get("Button.background"));
    txtPreview.setEditable(false);
    txtPreview.setLineWrap(true);
    txtPreview.setWrapStyleWord(true);
    txtPreview.setAutoscrolls(false);
    scrPreview.setViewportView(txtPreview);

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.weighty = 1.0;
    gridBagConstraints5.insets = new Insets(10, 15, 10, 15);
    panPreview.add(scrPreview, gridBagConstraints5);

    panMain.add(panPreview);

    getContentPane().add(panMain, "Center");

    pack();
  }//GEN-END:initComponents

  final void lstSelectedItemsMouseClicked(MouseEvent evt) {//GEN-FIRST:event_lstSelectedItemsMouseClicked
    // A double-click removes the current selection by reusing the Remove handler, which never
    // reads its event argument, so `null` is passed.
    if (evt.getClickCount() >= 2) {
      cmdRemoveActionPerformed(null);
    }
  }//GEN-LAST:event_lstSelectedItemsMouseClicked

  final void treeAdditionsMouseClicked(MouseEvent evt) {//GEN-FIRST:event_treeAdditionsMouseClicked
    // Add to list
    if (evt.getClickCount() >= 2) {
      // A double-click adds the clicked selection through the Add handler, which ignores its event
      // argument.
      cmdAddToListActionPerformed(null);
    }
  }//GEN-LAST:event_treeAdditionsMouseClicked

  /** Closes the dialog */
  private void cmdCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdCancelActionPerformed
    closeDialog(null);

  }//GEN-LAST:event_cmdCancelActionPerformed

  private void cmdRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdRemoveActionPerformed
    // Remove everything selected in the list
    Object sel[] = lstSelectedItems.getSelectedValues();
    if (sel != null) {
      for (int cnt = 0; cnt < sel.length; cnt++) {
        Object item = sel[cnt];
        mod.removeElement(item);
      }
    }
    else {
      return;
    }

    lstSelectedItems.setModel(mod);
  }//GEN-LAST:event_cmdRemoveActionPerformed

  private void treeAdditionsValueChanged(TreeSelectionEvent evt) {//GEN-FIRST:event_treeAdditionsValueChanged
    // When the selection is cleared the count is zero and the preview keeps its previous text.
    if (treeAdditions.getSelectionCount() > 0) {
      // Get the entry
      Object last = treeAdditions.getLastSelectedPathComponent();
      // The cast relies on every node in the tree being a `DefaultMutableTreeNode`.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)last;
      Object ent = node.getUserObject();
      // Only info entries have text to show; selecting any other node, such as a group, blanks the
      // preview.
      if (ent instanceof PlanITAddInfoTYP) {
        // Set whatever text is inside of it..
        PlanITAddInfoTYP info = (PlanITAddInfoTYP)ent;
        txtPreview.setText(info.getText());
      }
      else {
        // Set everything as blank and empty...
        txtPreview.setText("");
      }

    }
  }//GEN-LAST:event_treeAdditionsValueChanged


  private void cmdAddToListActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdAddToListActionPerformed
    // Get the Tree Selected Node.
    TreePath path[] = treeAdditions.getSelectionPaths();
    // Nothing selected in the tree
    if (path == null) {
      return;
    }

    // With several tree paths selected, each path's last node is handled in turn.
    for (int cnt = 0; cnt < path.length; cnt++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)path[cnt].getLastPathComponent();
      Object ent = node.getUserObject();
      if (ent instanceof PlanITAddInfoTYP) {
        // Add this to our list if not already there
        if (!mod.contains(ent)) {
          mod.addElement(ent);
          lstSelectedItems.setModel(mod);
          lstSelectedItems.repaint();
        }
      }
      else if (ent instanceof PlanITGroupTYP) {
        // Will Figure something out for this!!!
      }
    }

  }//GEN-LAST:event_cmdAddToListActionPerformed

  /**
   * Builds the new body text from the pane's current text followed by each listed entry, writes it
   * back, then closes the dialog.
   */
  private void cmdOKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdOKActionPerformed
    // Get the content comoponent
    JComponent content = SubSection.getComponent();

    // Only an editor pane receives text; for any other component nothing is written, but the
    // dialog still closes.
    if (content instanceof PlanITEditorPane) {
      // Get the Body Text from the list
      StringBuffer Buf = new StringBuffer();

      // First add whatever additional text is already there...
      PlanITEditorPane pane = (PlanITEditorPane)content;
      // Existing text is kept and comes first, so OK only appends.
      Buf.append(pane.getText());

      // Loop through all the items and add in the additional text
      for (int cnt = 0; cnt < mod.size(); cnt++) {
        // Get the item...
        PlanITAddInfoTYP info = (PlanITAddInfoTYP)mod.get(cnt);
        // Each item goes on its own line
        Buf.append("\n");
        // Each entry goes on a new line, e.g. pane text "Intro" with entries "A" and "B" becomes
        // "Intro\nA\nB"; with an empty list the text is unchanged.
        Buf.append(info.getText());
      }
      pane.setText(Buf.toString());
    }


    // Close the dialog
    this.cmdCancelActionPerformed(evt);
  }//GEN-LAST:event_cmdOKActionPerformed

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
    // Hiding ends the modal wait in the constructor; `dispose` then releases the window's native
    // resources.
    setVisible(false);
    dispose();
  }//GEN-LAST:event_closeDialog

}
