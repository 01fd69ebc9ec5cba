/*
 * Lets a user build a competitor-analysis table in a Swing window. It reads factors, weights and
 * ratings from a parent JTable's DefaultTableModel and writes a rebuilt model back when saved.
 * Each factor row (FactTYP) is crossed with each company column (CompanyTYP) through a
 * RelationTYP. All relations live in one shared RelationListTYP, which both the factors and the
 * company buttons use to reach them. The grid panel is rebuilt from FactList and RelList after
 * every add or delete, each end value is kept as rating times weight, and saving is allowed only
 * when the weights add up to 100.
 */
package NordeVex.Wizzards;

import NordeVex.IO.PlanITNumberField;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

//
//Diese Klasse hilft beim Erstellen einer Wettbewerbstabelle

public class PlanITCompetitorWizzard extends JFrame
{
    //Definition aller modules
    private CompanyTYP CompanyList[];      //Liste aller Unternehmen
    /**
     * Kept equal to CompanyList.length; a company's index x picks its grid columns and its saved
     * table columns.
     */
    private int CompanyCount;
    private FactTYP FactList[];            //Liste aller Faktoren
    /**
     * After every add or removal FactList.length equals this count; while it is 0, FactList may
     * still be null.
     */
    private int FactCount;

    private DefaultTableModel parentModel;       //Referenz auf das Parenttable Model
    private RelationListTYP RelList;       //Liste aller Relationen
    /**
     * The table whose model is replaced on save; parentModel keeps the model the table had when
     * the wizard opened.
     */
    private JTable table;

  //************************************************
  //File Seperator
  public static String FileSeperator;

  /**      ************    C O M P O N E N T S    ************
   *
   *
   */
  private javax.swing.JPanel panFunctions;
  private javax.swing.JButton cmdInsertTable;
  private javax.swing.JLabel lbl;
  private javax.swing.JPanel panMain;
  private javax.swing.JButton cmdDel;
  private javax.swing.JPanel panTable;
  private javax.swing.JTable tblAnalyse;
  private javax.swing.JButton cmdCancel;
  private javax.swing.JEditorPane txtHelp;
  private javax.swing.JScrollPane scrTable;
  private javax.swing.JButton cmdAdd;
  private javax.swing.JLabel lblInvis;
  private javax.swing.JScrollPane scrHelp;

  //************************************************

  public PlanITCompetitorWizzard(JTable mtable,String CompanyNameList[])
  {
    // initComponents must run first because GenerateGUI fills panTable, which it creates;
    // initMainComponents must run before GenerateGUI so the lists exist.
    initComponents();
    // The cast requires the given table to use a DefaultTableModel.
    parentModel=(DefaultTableModel)mtable.getModel();
    table=mtable;
    initMainComponents(CompanyNameList,parentModel);
    GenerateGUI();
  }



  private void initMainComponents(String NameList[],DefaultTableModel table)
  {
    int i;

    //Init RelationlListSpace
    RelList=new RelationListTYP();

    //Init CompanyList
    CompanyList = new CompanyTYP[NameList.length];
    CompanyCount = NameList.length;
    for (i=0;i<NameList.length;i++)
        CompanyList[i] = new CompanyTYP(NameList[i],RelList);


    // Parent layout read here: column 0 holds the factor name, column 1 its weight, and column
    // 2+2x the rating for company x, all as strings.
    if  (table.getRowCount()>0 )
    {
        //Init Facts
        FactCount = table.getRowCount();
        FactList = new FactTYP[table.getRowCount()];
        for (i=0;i<table.getRowCount();i++)
        {
            int value =0;
            try
            {
              // A null cell or non-numeric text throws, and the exception is swallowed, leaving
              // the weight at 0.
              value=Integer.parseInt((String)table.getValueAt(i,1));
              System.out.println("BEF:"+(String)table.getValueAt(i,1)+" AFTER "+value);
            }catch (Exception e)
            {
            }
            // The name cell is cast outside the try, so name cells must hold strings or null.
            FactList[i]= new FactTYP((String)table.getValueAt(i,0),RelList,value);
        }
        int rows_count=table.getRowCount(),columns_count=table.getColumnCount();
        //Init Relations
        for (int x=0;x<CompanyCount;x++)
        {
            for (int y=0;y<FactCount;y++)
            {
              int val=0;
              try
              {
                // For company x=1 the rating is read from column 4; a cell beyond the model's
                // columns, as in main's two-column model, throws and the rating falls back to 0.
                val=Integer.parseInt((String)table.getValueAt(y,x*2+2));
              }catch (Exception e)
              {
                System.out.println("Exception while parsing");
              }
              // Relations are added company by company, each covering all factors in order, with x
              // as the company index and y as the factor index.
              RelationTYP CurrentRelation=new RelationTYP(CompanyList[x],FactList[y],val,x,y);
              RelList.add(CurrentRelation);
            }
        }

    }else
        FactCount=0;
  }


  public void GenerateGUI()
  {
     regenerateGUI();
  }

  public void setHelpText(String Text)
  {
    txtHelp.setContentType("text/html");
    txtHelp.setText(Text);
  }

  public void regenerateGUI()
  {
    // Every cell component is removed and re-added from the current lists, since grid positions
    // depend on list indices that change after add and delete.
    panTable.removeAll();
    GenerateRelationData(panTable);
    // revalidate makes the layout recompute with the new components.
    panTable.revalidate();
  }

  public JPanel GenerateRelationData(JPanel panInsert)
  {
    GridBagConstraints con = new GridBagConstraints();
    con.weightx=1.0;
    con.insets = new java.awt.Insets(3,3,3,3);
    con.weighty=1.0;
    // Each company header spans two columns, over its rating and value fields.
    con.gridwidth=2;
    //Init Companies at first row
    con.anchor=GridBagConstraints.NORTH;
    for (int i=0;i<CompanyCount;i++)
    {
        // Company i's header starts at column 3+2i; columns 0 to 2 hold each factor's checkbox,
        // name and weight.
        con.gridx=3+i*2;
        panInsert.add(CompanyList[i].getLabel(),con);
    }
    //Init Factors at first column
    con.gridwidth=1;con.gridx=0;
    // Factor i goes in row 1+i, leaving row 0 for the company headers.
    for (int i=0;i<FactCount;i++)
    {
        con.gridy=1+i;
        // A zero x weight keeps the checkbox column narrow while the name and weight columns share
        // the extra width.
        con.weightx=0.0;
        con.gridx=0;
        con.fill=GridBagConstraints.HORIZONTAL;
        panInsert.add(FactList[i].getCheckBox(),con);
        con.gridx++;
        con.weightx=1.0;
        panInsert.add(FactList[i].getLabel(),con);
        con.gridx++;
        panInsert.add(FactList[i].getWeightField(),con);
    }
    con.weightx=1.0;
    //Repeat all relations and display them
    for (int i=0;i<RelList.getCount();i++)
    {
        RelationTYP currentRelation=RelList.getAt(i);
        con.gridy=1+currentRelation.getY();
        // The stored y is replaced by the factor's current index in FactList, so placement follows
        // the list after removals reorder it.
        con.gridy=1+getFactPosition(currentRelation.getFactor());
        // Company x=1 puts its rating at column 5 and its value at column 6.
        con.gridx=3+currentRelation.getX()*2;
        panInsert.add(currentRelation.getRatingField(),con);
        con.gridx++;
        panInsert.add(currentRelation.getValueField(),con);
    }

    return panInsert;

  }


  /**
   * Finds a factor's index by identity with a linear scan; a factor at index 0 and one not in the
   * list both give 0, and the scan ends as soon as a nonzero index is found.
   */
  protected int getFactPosition(FactTYP CurrentFact)
  {
    int returnvalue=0;
    for (int pos=0;pos<FactCount&&returnvalue==0;pos++)
    {
        if (FactList[pos]==CurrentFact)
            returnvalue=pos;
    }
    return returnvalue;
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    tblAnalyse = new javax.swing.JTable();
    panMain = new javax.swing.JPanel();
    scrTable = new javax.swing.JScrollPane();
    panTable = new javax.swing.JPanel();
    cmdAdd = new javax.swing.JButton();
    cmdDel = new javax.swing.JButton();
    scrHelp = new javax.swing.JScrollPane();
    txtHelp = new javax.swing.JEditorPane();
    lbl = new javax.swing.JLabel();
    panFunctions = new javax.swing.JPanel();
    cmdInsertTable = new javax.swing.JButton();
    cmdCancel = new javax.swing.JButton();
    lblInvis = new javax.swing.JLabel();

    GridBagConstraints gridBagConstraints;

    tblAnalyse.setModel(new javax.swing.table.DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    // Content pane rows: 0 the caption label, 1 panMain with Add, Delete and the grid, 2 the help
    // pane, 3 the save and cancel buttons.
    getContentPane().setLayout(new GridBagLayout());

    setTitle("Competitor Wizzard");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    panMain.setLayout(new GridBagLayout());

    scrTable.setBorder(new BevelBorder(BevelBorder.LOWERED));
    panTable.setLayout(new GridBagLayout());

    // The grid panel sits inside the scroll pane, so a large grid scrolls instead of growing the
    // frame.
    scrTable.setViewportView(panTable);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    panMain.add(scrTable, gridBagConstraints);

    cmdAdd.setText("Add");
    cmdAdd.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdAddActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 30;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.weightx = 1.0;
    panMain.add(cmdAdd, gridBagConstraints);

    cmdDel.setText("Delete");
    cmdDel.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdDel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdDelActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 15;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.weightx = 1.0;
    panMain.add(cmdDel, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(panMain, gridBagConstraints);

    scrHelp.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    txtHelp.setEditable(false);
    txtHelp.setContentType("text/html");
    txtHelp.setText("This table involves conducting an analysis of the strengths and weaknesses of your competitors, and the resultant opportunities and threats.<html> First the key factors for success for your industry must be identified, and weighted so that the whole adds up to 100. These figures should be entered into the table, then for each success factor, your business or SBU must be rated alongside your major competitors on a scale of 1 (poor competitiveness rating) to 10 (high competitiveness rating). The adjusted rating is automatically calculated for you.Click on the 'Wizard' button to create your competitor analysis table. Click the 'Add' button to add a Key Factor for success. Use the up and down arrows to adjust the weight for each key factor, and then rate each of your competitors relative level of success for each key factor. This will then clearly illustrate your position in the market relative to your major competitors. \n\n");
    scrHelp.setViewportView(txtHelp);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    // The help pane gets a quarter of panMain's vertical weight, so most extra height goes to the
    // grid.
    gridBagConstraints.weighty = 0.25;
    getContentPane().add(scrHelp, gridBagConstraints);

    lbl.setText("Wizzard");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    getContentPane().add(lbl, gridBagConstraints);

    panFunctions.setLayout(new GridBagLayout());

    cmdInsertTable.setText("Save Table");
    cmdInsertTable.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdInsertTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdInsertTableActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 15;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    gridBagConstraints.weightx = 1.0;
    panFunctions.add(cmdInsertTable, gridBagConstraints);

    cmdCancel.setText("Cancel");
    cmdCancel.setBorder(new BevelBorder(BevelBorder.RAISED));
    cmdCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cmdCancelActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 15;
    gridBagConstraints.ipady = 10;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    panFunctions.add(cmdCancel, gridBagConstraints);

    lblInvis.setText("    ");
    panFunctions.add(lblInvis, new GridBagConstraints());

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new Insets(5, 0, 5, 0);
    getContentPane().add(panFunctions, gridBagConstraints);

    // pack sizes the frame from preferred sizes; main then overrides this with setSize.
    pack();
  }//GEN-END:initComponents

  private void cmdDelActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdDelActionPerformed
  {//GEN-HEADEREND:event_cmdDelActionPerformed
      FactTYP DelFactors[];
      // The marked factors are gathered before any removal, so this loop is not disturbed by
      // FactList shrinking.
      DelFactors=getMarkedFacts();
      for (int i=0;i<DelFactors.length;i++)
      {
        // Relations go first, so none is left pointing to a factor that is no longer listed.
        RelList.RemoveRelations(DelFactors[i]);
        RemoveFact(DelFactors[i]);
      }
      repaint();
      regenerateGUI();
  }//GEN-LAST:event_cmdDelActionPerformed


  /**
   * Removes a factor by identity: its slot is overwritten with the last entry, then the first
   * FactCount entries are copied into a shorter array. Removing B from [A,B,C,D] gives [A,D,C],
   * and both the grid and the saved rows follow this new order through getFactPosition.
   */
  protected void RemoveFact(FactTYP Elem)
  {
      FactTYP TempArray[];
      for (int i=0;i<FactCount;i++)
      {
        if (FactList[i]==Elem)
        {
          FactList[i]=FactList[FactList.length-1];
          TempArray=new FactTYP[FactList.length-1];
          FactCount--;
          System.arraycopy(FactList,0,TempArray,0,FactCount);
          FactList=TempArray;
        }
      }

  }

  /**
   * Works in two passes: it counts the marked factors to size the array, then fills the array in
   * list order, stopping once the array is full.
   */
  protected FactTYP[] getMarkedFacts()
  {
      FactTYP DelFacts[];
      int Count=0,i;

      Count=countMarkedFacts();
      DelFacts=new FactTYP[Count];
      Count=0;
      for (i=0;i<FactCount&&Count<DelFacts.length;i++)
      {
        // Every factor starts marked because its checkbox is created selected, so pressing Delete
        // without unchecking any removes all factors.
        if (FactList[i].isMarked())
        {
          DelFacts[Count]=FactList[i];
          Count++;
        }
      }
      return DelFacts;
  }


  protected int countMarkedFacts()
  {
    int i,returnvalue=0;
    for (i=0;i<FactCount;i++)
    {
     if (FactList[i].isMarked())
       returnvalue++;
    }
    return returnvalue;
  }

  private void cmdInsertTableActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdInsertTableActionPerformed
  {//GEN-HEADEREND:event_cmdInsertTableActionPerformed
    int i;

    // For a single factor, allWeights sets its weight to 100 here before the check.
    if (allWeights()==100)
    {
      // One row per factor, and two leading columns plus a rating and value pair per company: with
      // companies A and B there are 6 columns, named Factors, Weight, A Rating, A Value, B Rating,
      // B Value.
      DefaultTableModel tabnew = new DefaultTableModel(FactCount,CompanyCount*2+2);
      String cmpnms[]=new String[CompanyCount*2+2];
      cmpnms[0]="Factors";
      cmpnms[1]="Weight";
      for (i=0;i<CompanyCount;i++)
      {
        cmpnms[2+i*2]=CompanyList[i].getName()+" Rating";
        cmpnms[3+i*2]=CompanyList[i].getName()+" Value";
      }
      tabnew.setColumnIdentifiers(cmpnms);

      for (i=0;i<FactCount;i++)
      {
        // Values are stored as strings, matching how initMainComponents parses them when the
        // wizard reads this model again.
        tabnew.setValueAt(Integer.toString(FactList[i].getWeight()), i,1);
        tabnew.setValueAt(FactList[i].getName(),i,0);
      }
      RelationTYP rel;
      for (i=0;i<RelList.getCount();i++)
      {
        rel=RelList.getAt(i);
        int x=rel.getX();
        // The row is the factor's current index in FactList, as in GenerateRelationData.
        int y=getFactPosition(rel.getFactor());
        // Cells are copied from the text fields rather than from the relation's own members, so
        // they hold what the grid shows.
        tabnew.setValueAt(rel.getRatingField().getText(),y,2+x*2);
        tabnew.setValueAt(rel.getValueField().getText(),y,3+x*2);
      }

      // The table now shows the new model, and parentModel no longer belongs to it.
      table.setModel(tabnew);
      tabnew.fireTableDataChanged();
      table.setEnabled(true);
      table.repaint();
      // Hiding keeps the frame object and its state; it is not disposed.
      hide();
    }
    else
      JOptionPane.showMessageDialog(this,"All Weights together have to be the amount of 100! - The current weights are: "+allWeights()+"!");
  }//GEN-LAST:event_cmdInsertTableActionPerformed

  private int allWeights()
  {
    int i,returnvalue=0;
    // With zero factors the loop sums nothing, so the result is 0 and saving an empty table is
    // refused.
    if (FactCount==1)
    {
      // With exactly one factor, its weight is forced to 100 as a side effect, and its values are
      // worked out again, so saving a single factor always passes the sum check.
      FactList[0].setWeight(100);
      FactList[0].recalc(100);
      returnvalue=100;
    }else
    {
      // Weight text that cannot be parsed counts as 0 through getWeight.
      for (i=0;i<FactCount;i++)
      {
        returnvalue+=FactList[i].getWeight();
      }
    }
    return returnvalue;
  }

  private void cmdCancelActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdCancelActionPerformed
  {//GEN-HEADEREND:event_cmdCancelActionPerformed

    hide();
  }//GEN-LAST:event_cmdCancelActionPerformed

  private void cmdAddActionPerformed(ActionEvent evt)//GEN-FIRST:event_cmdAddActionPerformed
  {//GEN-HEADEREND:event_cmdAddActionPerformed
     FactTYP TempList[];

     // showInputDialog returns null when cancelled; null or empty input adds nothing, though the
     // grid is still rebuilt.
     String input=JOptionPane.showInputDialog(this,"Description");
     if ((input!=null)&&(input.compareTo("")!=0))
     {
      //Create new List an insert the new element
      TempList= new FactTYP[FactCount+1];
      // When FactCount is 0, FactList may be null, so the copy is skipped.
      if (FactCount>0)
        System.arraycopy(FactList,0,TempList,0,FactCount);
      // A new factor starts with weight 1.
      TempList[FactCount]= new FactTYP(input,RelList,1);
      FactList=TempList;
      FactCount++;



      for (int i=0;i<CompanyCount;i++)
      {
          // One relation per company joins the shared list with rating 0, x set to the company
          // index and y to the new factor's index.
          RelList.add(new RelationTYP(CompanyList[i],FactList[FactCount-1],0,i,FactCount-1));
      }
      
    }
    //Generate
      repaint();
      regenerateGUI();
  }//GEN-LAST:event_cmdAddActionPerformed

  /** Hide the window */
  final void exitForm(WindowEvent evt)//GEN-FIRST:event_exitForm
  {//GEN-HEADEREND:event_exitForm
    // Closing through the window button hides the frame, just as Cancel does.
    hide();
  }//GEN-LAST:event_exitForm

  /**
  * @param args the command line arguments
  */
  public static void main(String[] args)
  {
      // Set before building the wizard because CompanyTYP uses it in icon paths.
      FileSeperator=System.getProperty("file.separator");
      String namlst[]=new String[2];
      namlst[0]="Lexingtonwarner";
      namlst[1]="Competitor 1";
      // Test model: nine rows and two columns, with rows 1 to 5 named and the rest null, so every
      // weight and rating falls back to 0.
      DefaultTableModel tab=new DefaultTableModel(9,2);
      tab.setValueAt("ONE",1,0);
      tab.setValueAt("ONE",2,0);
      tab.setValueAt("ONE",3,0);
      tab.setValueAt("ONE",4,0);
      tab.setValueAt("ONE",5,0);
      JTable jtab=new JTable(tab);
      PlanITCompetitorWizzard wizzard=new PlanITCompetitorWizzard(jtab,namlst);
      wizzard.setSize(640,480);
      wizzard.show();
  }
  //*****************************************************************
  //ActionListener für die Auf/Ab-Knöpfe eines Unternehmens
  public class WizzardActionListener implements ActionListener
  {
    public CompanyTYP CompRel;      //Referenz auf ein bestimmtes Unternehmen
    public RelationListTYP RelationList;    //Referenz auf eine Beziehungsliste
    /**
     * Step added to each affected rating when the button fires: -1 for the down button and +1 for
     * the up button.
     */
    private int changeValue;

    public WizzardActionListener(CompanyTYP Comp,RelationListTYP List,int changevalue)
    {
      CompRel=Comp;
      RelationList=List;
      changeValue=changevalue;
    }

    public void actionPerformed(ActionEvent evt)
    {
      // Acts on the enclosing wizard's RelList: only this company's relations whose factor is
      // marked change. For the up button, each gets rating+1 and a recomputed end value.
      RelationTYP[] MarkedRelList;
      //Set the reference to the arraylist of fact/company relations
      MarkedRelList=RelList.getMarkedRelationsFor(CompRel);

      //Change All Values of these relations
      for (int i=0;i<MarkedRelList.length;i++)
        MarkedRelList[i].addValue(changeValue);
    }
  }

  /**
   * One company header: a name label between down and up buttons, each wired to a
   * WizzardActionListener for this company.
   */
  protected class CompanyTYP
  {
    private String Name;
    private JLabel lbl;
    private JButton cmdDown;
    private JButton cmdUp;

    public CompanyTYP(String name,RelationListTYP RL)
    {
      Name=name;
      lbl= new JLabel(name);
      cmdDown=new JButton(new ImageIcon("Icons"+FileSeperator+"down.gif"));
      cmdDown.setBorder(new BevelBorder(BevelBorder.RAISED));
      cmdDown.addActionListener(new WizzardActionListener(this,RL,-1));
      cmdUp=new JButton(new ImageIcon("Icons"+FileSeperator+"up.gif"));
      cmdUp.setBorder(new BevelBorder(BevelBorder.RAISED));
      cmdUp.addActionListener(new WizzardActionListener(this,RL,1));
    }

    public String getName() { return Name; }
    public javax.swing.JComponent getLabel()
    {
        // A new panel is made on each call but holds the same three components; a Swing component
        // has one parent, so adding them here moves them out of the previous rebuild's panel.
        JPanel panTemp = new JPanel();
        panTemp.add(cmdDown);
        panTemp.add(lbl);
        panTemp.add(cmdUp);
        return panTemp;
    }
  }

  /**
   * One factor row: an editable name field, a weight field and a mark checkbox. It listens to its
   * weight field's keys so it can recompute its relations' end values through the shared list.
   */
  protected class FactTYP implements KeyListener
  {
    private String Description;
    private JTextField lblDescription;
    private int weight;
    private PlanITNumberField txtWeight;
    private JCheckBox chkMarked;
    protected RelationListTYP RelList; //Denn die Faktoren brauchen bei der Neuberechnung Zugriff auf die Relationen
    public FactTYP(String Desc,RelationListTYP List,int value)
    {
        weight=value;
        txtWeight=new PlanITNumberField(weight,1,0,100);
        txtWeight.setBackground(Color.yellow);
        lblDescription=new JTextField(Desc);
        lblDescription.setBackground(Color.lightGray);
        Description = Desc;
        chkMarked = new JCheckBox();
        // Starting selected means new factors are marked, so the company buttons and Delete act on
        // them until they are unchecked.
        chkMarked.setSelected(true);
        txtWeight.addKeyListener(this);
        RelList=List;
    }

    //Methods

    //return name
    public String getName() { return lblDescription.getText(); }
    //return label
    public javax.swing.JComponent getLabel()
    {
        return lblDescription;
    }
    //return true when checkbox marked
    public boolean isMarked() { return chkMarked.isSelected(); }
    //return checkbox
    public javax.swing.JCheckBox getCheckBox()
    {
        return chkMarked;
    }

    //Return the weight value
    public int getWeight()
    {
      // Empty or non-numeric text reads as weight 0.
      try{ return Integer.parseInt(txtWeight.getText()); }catch (Exception e){return 0;}
    }

    //Return the PlanITNumberField
    public PlanITNumberField getWeightField()
    {
       return txtWeight;
    }

    //Set the Weight value
    public void setWeight(int value)
    {
       // Only the field changes; getWeight reads the field text, so the weight member is not
       // consulted after construction.
       txtWeight.setValue(value);
    }

    public void keyPressed(KeyEvent evt)
    {
       // The field's own listener, added first, has already moved the weight for an arrow key.
       recalc(getWeight());
    }
    public void keyReleased(KeyEvent evt){}
    public void keyTyped(KeyEvent evt)
    {
       try
       {
        // The typed character is appended to the current text to predict the new value: with text
        // "2" and key '5', recalc gets 25. A non-digit throws NumberFormatException, which is
        // ignored.
        char ch=evt.getKeyChar();
        String newval=txtWeight.getText()+ch;
        recalc(Integer.parseInt(newval));
       }catch (NumberFormatException nfe){}
       catch (Exception e)
        { System.out.println("EXCEPTION e: "+e.getMessage());
        }
    }

    public void recalc(int value)
    {
      // The weight is passed in explicitly because, during keyTyped, the field may not yet hold
      // it.
      RelList.recalc(this,value);
    }
  }
  //*****************************************************************
  //Relationen Klasse zwischen Fact und Company
  protected class RelationTYP implements KeyListener
  {
    private FactTYP FactRel;        //Referenz auf einen bestimmten Faktor
    private CompanyTYP CompRel;     //Referenz auf ein bestimmtes Unternehmen
    private int Rating;             //Einschätzungswert an sich
    private int EndValue;           //Resultierender Wert
    private PlanITNumberField txtRating; //TextField für den Einsgabewert
    private PlanITNumberField txtEndValue; //TextField für den endwert
    private int x;
    private int y;

    public RelationTYP(CompanyTYP CompanyRel, FactTYP FactorRel,int IRating,int px,int py)
    {
        FactRel=FactorRel;
        CompRel=CompanyRel;
        Rating=IRating;
        // Typing cannot change the rating field; ratings change only through the company up and
        // down buttons via addValue.
        txtRating=new PlanITNumberField(Rating,1,0,10);
        txtRating.addKeyListener(this);
        // End value is rating times weight: rating 7 and weight 20 give 140.
        EndValue=Rating*FactRel.getWeight();
        txtEndValue=new PlanITNumberField(EndValue,1,0,1000);
        txtEndValue.setBackground(new Color(126,236,240));
        txtEndValue.setEditable(false);
        txtRating.setEditable(false);
        x=px;y=py;
    }
    //Add a value to Rating and calc the end value
    public void addValue(int value)
    {
        // Rating takes whatever setValue returns, so the stored rating follows what the field
        // accepted.
        Rating=txtRating.setValue(Rating+value);
        txtEndValue.setValue(Rating*FactRel.getWeight());
    }
    //Neuberechnung des Endvalues
    public void recalc(int NewFactValue)
    {
       // Uses the given weight instead of reading the factor's field, which may not show it yet.
       txtEndValue.setValue(Rating*NewFactValue);
    }
    //Getter for the rating field
    public PlanITNumberField getRatingField(){ return txtRating; }
    //Getter for the end value field
    public PlanITNumberField getValueField(){ return txtEndValue; }
    //get x
    public int getX(){ return x; }
    //get y
    public int getY(){ return y; }
    //Set y
    public void setY(int py){ y=py; }
    //Set x
    public void setX(int px){ x=px; }
    //Get the factor
    public FactTYP getFactor() { return FactRel; }
    //Get the Company
    public CompanyTYP getCompany() { return CompRel; }
    //KeyListener
    public void keyPressed(KeyEvent evt){}
    public void keyReleased(KeyEvent evt){}
    public void keyTyped(KeyEvent evt)
    {
      // Adding 0 recomputes the end value from the stored rating and the factor's current weight.
      addValue(0);
    }
  }

  //*****************************************************************
  // Klasse für eine Liste aller Relationen zwischen Fact und Company

  protected class RelationListTYP
  {
    /**
     * Kept equal to the Vector's size: add increments it and RemoveRelations resets it from
     * size().
     */
    private int RelationCount=0;
    private Vector RelationList=new Vector();
    private  static final int MAX_Relations=500;

    public RelationListTYP(){}

    //gibt alle markierten Relationen für ein bestimmtes Unternehmen zurück
    public RelationTYP[] getMarkedRelationsFor(CompanyTYP Comp)
    {
       RelationTYP MarkedList[];
       int i,j;

       // The first pass counts matches to size the result; both passes test the same conditions,
       // so the array is filled exactly as long as no mark changes between them.
       MarkedList= new RelationTYP[countMarkedRelations(Comp)];
       j=0;
       for (i=0;i<RelationCount;i++)
       {
          if (  (((RelationTYP)RelationList.get(i)).FactRel.isMarked())&&
                (Comp==((RelationTYP)RelationList.get(i)).getCompany())  )
          {
            MarkedList[j]=((RelationTYP)RelationList.get(i));
            j++;
          }
       }
       return MarkedList;
    }

    //Delegiert die Neuberechnung an alle Relationen des angegebenen Faktors
    public void recalc(FactTYP Fact, int value)
    {
       for (int i=0;i<RelationCount;i++)
       {
          // Relations are matched to the factor by identity.
          if (((RelationTYP)RelationList.get(i)).FactRel==Fact)
             ((RelationTYP)RelationList.get(i)).recalc(value);
       }
    }

    //Zählt alle Relationen des Unternehmens mit markiertem Faktor
    public int countMarkedRelations(CompanyTYP Comp)
    {
       int i,j;
       j=0;
       for (i=0;i<RelationCount;i++)
       {
          if (  (((RelationTYP)RelationList.get(i)).FactRel.isMarked())&&
                (Comp==((RelationTYP)RelationList.get(i)).getCompany())  )
            j++;
       }
       return j;
    }

    //Add a new Relation
    public void add(RelationTYP NewRel)
    {
      RelationList.add(NewRel);
      RelationCount++;
    }

    //Return the number of relations
    public int getCount()
    {
       return RelationCount;
    }

    //access the object at the given position
    public RelationTYP getAt(int Position)
    {
       RelationTYP temp=null;
       // Positions at or beyond the count give null; a negative position throws from Vector.get.
       if (Position<RelationCount)
          temp=(RelationTYP)RelationList.get(Position);
       return temp;
    }

    //Delete all Relations for a given Factors
    public void RemoveRelations(FactTYP fac)
    {
       int y_change=0;
       for (int i=0; i<RelationList.size();i++)
       {
          RelationTYP temp=(RelationTYP)RelationList.get(i);
          if (temp.FactRel==fac)
          {
            RelationList.remove(i);
            // After a removal the next element moves into index i, so i steps back to check it.
            i--;
            y_change--;
          }
          // Each relation after a removed one has its y lowered by the number of removals found
          // earlier in the list; after two removals, later relations move up by 2.
          temp.setY(temp.getY()+y_change);
       }
       RelationCount=RelationList.size();
    }
  }//ENDE RelationListTYP

}
