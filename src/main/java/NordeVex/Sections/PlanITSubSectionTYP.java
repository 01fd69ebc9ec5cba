package NordeVex.Sections;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Replace.PlanITReplaceInputTYP;
import NordeVex.Replace.PlanITReplaceListTYP;
import NordeVex.Replace.PlanITReplaceStringTYP;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;

/**
    @class     PlanITSubSectionTYP
    @brief     manages the structure and navigation of the options
*/

public class PlanITSubSectionTYP implements PlanITExportable {
  public static final int OPTION_NOTDEFINED=0;
  public static final int OPTION_TEXTINPUT=1;
  public static final int OPTION_MULTIPLE=2;
  public static final int OPTION_CHOICE=3;
  public static final int OPTION_DEFAULTTEXT=4;
  public static final int OPTION_LISTINPUT=5;
  public static final int OPTION_SWOTWIZ=6;
  public static final int OPTION_COMPWIZ=7;
  public static final int OPTION_ADDITIONAL_WIZARD=8;
  public static final int OPTION_BOOKCHAPTER=101;
  
  private int SubID;//identifies this subsection within the document
  private PlanITOptionTYP[] OptionsList;//Options that may be chosen
  private int OptionCount;//number of options
  private int Optiontyp;//type of this subsection (text input, choice, SWOT, competitor analysis...)
  private String HelpText;//provides the user with hints and suggestions
  private String LabelText;//Text left explaining the gui element
  private String Title;//your title
  private JComponent comSubSection;//Component that contains the input field
  private PlanITInputTYP TableInput;//input describing the table columns
  private boolean ContainsTable;
  /**
   * Holds the done flag for this subsection; isMarkedAsDone and the exported "marked" attribute
   * both read it.
   */
  private JCheckBox chkDone = new JCheckBox("Mark Section as complete (Changes can still be made)",false);
  private String HelpFile;
  private int SecID;//identifies the section within the document
  private int AdditionID;//only used for optiontyp 8: Additional_input
  private PlanITSecDependTYP VisibleDependency;
  /**
   * Fixed capacity of OptionsList; addOption stops storing at this count.
   */
  public static final int MAX=50;

  /**
    @brief constructor
    @param parent the parent section
    @param Item the XML attributes
  */
  public PlanITSubSectionTYP(PlanITSectionTYP parent,Attributes Item) {
    this(Item);
    // register all dependencies the parent has - it may depend on sections thatdepends on information from this section
    if (parent.all_depends!=null)
      setVisibleDepends(parent.all_depends);
  }

  /** 
    @param Item the XML attributes
    @brief reads information from the XML document
  */
  public PlanITSubSectionTYP(Attributes Item) {
		
    ContainsTable=false;
    // save the values from the XML
    OptionsList=new PlanITOptionTYP[MAX];
    OptionCount=0;
    // The optiontype and id attributes must be present. A missing optiontype fails in toUpperCase,
    // and a missing or non-numeric id throws out of the constructor. Only subid falls back to 0.
    Optiontyp=TransformToOptionTyp(Item.getValue("optiontype"));
    SecID=Integer.parseInt(Item.getValue("id"));
    try {
      // A missing or non-numeric subid falls back to 0.
      SubID=Integer.parseInt(Item.getValue("subid"));
    } catch (Exception e) {SubID=0;}
    
    HelpFile=Item.getValue("HelpFile");
    // Kept non-null so ExportStructure always writes a HelpFile attribute.
    if (HelpFile==null) HelpFile="";
    
    Title=Item.getValue("Title");
    comSubSection=null;
    TableInput=null;
    VisibleDependency=null;

    // A missing or non-numeric AdditionID makes parseInt throw; that is caught and the type falls
    // back to a choice. An AdditionID of 0 falls back the same way.
    if (Optiontyp==OPTION_ADDITIONAL_WIZARD) {
      String number=Item.getValue("AdditionID");
      try {
				AdditionID=Integer.parseInt(number);
      } catch (Exception e) {
				System.out.println("PlanITSubSectionTYP Error: 1 -->"+e.getMessage());
				Optiontyp=OPTION_CHOICE;

      }
      if (AdditionID==0) Optiontyp=OPTION_CHOICE;//if no additionID is supplied, fall back to a choice
    }
  }	
	
  /**
    @brief Alternative constructor
    @param SecID unique ID of the current section
    @param SubID Sub-Section-ID
    @param Optiontyp type of the subsection (one field, multiple, choice.....)
    @param Help helpful suggestions to fill this section out
    @param Label description of the input field (typicly not equal to title)
    @param Title Title of the element shown in the nav-bar
    @param HelpFile additional help resource
  */
  public PlanITSubSectionTYP(int SecID,int SubID,int Optiontyp,String Help,String Label,String Title,String HelpFile) {
    ContainsTable=false;
    this.SecID=SecID;
    this.SubID=SubID;
    OptionsList=new PlanITOptionTYP[MAX];
    OptionCount=0;
    this.Optiontyp=Optiontyp;
    HelpText=Help;
    LabelText=Label;
    this.Title=Title;
    comSubSection=null;
    TableInput=null;
    VisibleDependency=null;
    this.HelpFile=HelpFile;
  }
	
  public String getHelpFile() {
    return HelpFile;
  }
	
  /**
    @brief adds a Option
    @param NewOption Option to be added
  */
  public void addOption(PlanITOptionTYP NewOption) {
    // Options beyond MAX are dropped silently, with no error.
    if (OptionCount<MAX) {
      OptionsList[OptionCount]=NewOption;
      OptionCount++;
    }
		
  }
	
	
  /**
    @brief retrieve the Option at the specified index
    @param index index of the option
    @return PlanITOptionTYP the option
  */
  public PlanITOptionTYP getOptionAt(int index) {
    // Only the upper bound is checked; a negative index throws.
    if (index<OptionCount)
      return(OptionsList[index]);
    else
      return(null);
  }
	
  /**
    @brief return the option the option with the specified value
    @param OptionValue identifier of the option
    @return PlanITOptionTYP the option, null if no option was found
  */
  public PlanITOptionTYP getOptionByValue(final String OptionValue) {
    PlanITOptionTYP retval=null;
    int iter=0;

    // Setting iter to OptionCount ends the loop, so the first match wins when values repeat. A
    // null OptionValue throws.
    for (iter=0;iter<OptionCount;iter++)	
      if (OptionsList[iter].g_OptionValue.compareTo(OptionValue)==0){
				retval=OptionsList[iter];
				iter=OptionCount;
      } 
    return(retval);
  }

  public void setMarked(boolean marked) {
    chkDone.setSelected(marked);
  }

  public void setMarked(String marked) {
    boolean mark=false;
    // The comparison ignores case, so "true" and "TRUE" both mark the subsection. Any other text
    // clears the mark, and null throws.
    if (marked.toUpperCase().compareTo("TRUE")==0) { mark=true; }
    setMarked(mark);
  }

  /**
    @brief return the option the option with the specified text
    @param Text identifier of the option
    @return PlanITOptionTYP the option, null if no option was found
  */
  public PlanITOptionTYP getOptionByText(final String Text) {
    PlanITOptionTYP retval=null;
    int iter=0;

    // Stops at the first option whose text matches exactly, so duplicates after it are never
    // returned.
    for (iter=0;iter<OptionCount;iter++)	
      if (OptionsList[iter].g_OptionText.compareTo(Text)==0){
				retval=OptionsList[iter];
				iter=OptionCount;
      } 
    return(retval);
  }
	
  /**
    @brief number of stored options
    @return int number of options
  */
  public int getCount() {
    return(OptionCount);
  }
	
  /**
    @brief returns the title
    @return String title
  */
  public String getTitle() {
    return Title;
  }
	
  /**
    @brief returns the option type
    @return int the type of the subsection
  */
  public int getOptionTyp() {
    return Optiontyp;
  }
	
  /**
    @brief returns the label
    @return String the label for the GUI.
  */
  public String getLabel() {return LabelText;}
	
  /**
    @brief translates the option id to a readable string
    @param Typ id of the current suboption
    @return String Readable description of the suboption type.
  */
  public static String TransformFromOptionTyp(final int Typ) {
    // Unknown values, including OPTION_NOTDEFINED, give "NOT_DEFINED". TransformToOptionTyp maps
    // that back to OPTION_NOTDEFINED through its default.
    String readable="NOT_DEFINED";
		
    switch (Typ) {
    case OPTION_TEXTINPUT:{readable="TEXTINPUT";break;}
    case OPTION_MULTIPLE:{readable="MULTIPLE";break;}
    case OPTION_CHOICE:{readable="CHOICE";break;}
    case OPTION_DEFAULTTEXT:{readable="DEFAULTTEXT";break;}
    case OPTION_LISTINPUT:{readable="LISTINPUT";break;}
    case OPTION_SWOTWIZ:{readable="SWOTWIZ";break;}
    case OPTION_COMPWIZ:{readable="COMPWIZ";break;}
    case OPTION_BOOKCHAPTER:{readable="BOOKCHAPTER";break;}
    case OPTION_ADDITIONAL_WIZARD:{readable="ADDITIONAL_WIZARD";break;}
    }
    return readable;
  }
	
  /**
    @brief get the type as readable string
    @return String readable description of the option type
  */
  public String getOptionTypeAsString() {
    return(PlanITSubSectionTYP.TransformFromOptionTyp(Optiontyp));
  }
	
  /**
    @brief transforms a string that contains the type of the subsection into an integer value.
    @param name String
    @return int
  */
  public static int TransformToOptionTyp(final String name) {
    int Type;
    // Matching ignores case. An unknown name gives OPTION_NOTDEFINED, and a null name throws.
    String UpName=name.toUpperCase();
		
    Type=OPTION_NOTDEFINED;// default value
    if (UpName.compareTo("CHOICE")==0) Type=OPTION_CHOICE;
    else if (UpName.compareTo("DEFAULTTEXT")==0) Type=OPTION_DEFAULTTEXT;
    else if (UpName.compareTo("LISTINPUT")==0) Type=OPTION_LISTINPUT;
    else if (UpName.compareTo("MULTIPLE")==0) Type=OPTION_MULTIPLE;
    else if (UpName.compareTo("TEXTINPUT")==0) Type=OPTION_TEXTINPUT;
    else if (UpName.compareTo("SWOTWIZ")==0) Type=OPTION_SWOTWIZ;
    else if (UpName.compareTo("COMPWIZ")==0) Type=OPTION_COMPWIZ;
    else if (UpName.compareTo("BOOKCHAPTER")==0) Type=OPTION_BOOKCHAPTER;
    else if (UpName.compareTo("ADDITIONAL_WIZARD")==0) Type=OPTION_ADDITIONAL_WIZARD;
		
    return Type;
  }
	
	
  /**
    @brief returns the ID of the SubSection.
    In Company analysis and SWOT there are multiple elements in one Section which need to be identifyable within the document
    @return int SubSectionID.
  */
  public int getID() {return(SubID);}
	
  /**
    @brief Sets the Object who displays the information for the user.
    @param comSubSection
  */
  public void setComponent(JComponent comSubSection) {
    this.comSubSection=comSubSection;
  }

  public JComponent getComponent() {return(comSubSection);}
	
  /**
    @brief replaces occurancies of the source texts with their replacement texts
    @param repList the list of replacements
  */
  public void replace(final PlanITReplaceListTYP repList) {
    boolean changed=false;
    PlanITReplaceStringTYP replacestring;
    PlanITReplaceInputTYP replaceinput;
    String tempstr,currentvalue;

    // Only a JTextPane yields a value, so every other component is left untouched.
    currentvalue=getCompValueAsString();
    if (currentvalue!=null) {
      // String replacements run before input replacements. Text inserted from inputs is therefore
      // never rewritten by the string list.
      for (int iter=0;iter<repList.getStringCount();iter++) {
				replacestring=repList.getRepString(iter);
				if (currentvalue.indexOf(replacestring.g_source)!=-1) {
	  			changed=true;
	  			currentvalue=ReplaceString(currentvalue,replacestring.g_source,replacestring.g_To);
				}
      }
      // now replace all inputs....
      for (int iter=0;iter<repList.getInputCount();iter++) {
				replaceinput=repList.getRepInput(iter);
				if (currentvalue.indexOf(replaceinput.g_source)!=-1) {
	  			tempstr=replaceinput.getInputAsString(true);
	  			currentvalue=ReplaceString(currentvalue,replaceinput.g_source,tempstr);
	  			changed=true;
				}
      }
      
      // remove the Newline characters...
      currentvalue=ReplaceString(currentvalue,"<BR>","\n");
      currentvalue=ReplaceString(currentvalue,"\\n","\n");
      // display it on the screen.
      setCompValue(currentvalue);
    }
  }

  public void reverseReplace(final PlanITReplaceListTYP repList) {
    boolean changed=false;

    PlanITReplaceStringTYP replacestring;
    PlanITReplaceInputTYP replaceinput;
    String tempstr;
    String currentvalue;

    currentvalue=getCompValueAsString();
    if (currentvalue!=null) {
      for (int iter=0;iter<repList.getStringCount();iter++) {
				replacestring=repList.getRepString(iter);
				if (currentvalue.indexOf(replacestring.g_To)!=-1) {
	  			changed=true;
				}
      }
      // now replace all inputs....
      for (int iter=0;iter<repList.getInputCount();iter++) {
				replaceinput=repList.getRepInput(iter);
	
				tempstr=replaceinput.getInputAsString(false);
	
				if (currentvalue.indexOf(tempstr)!=-1) {
	  			changed=true;
	  			currentvalue=ReplaceString(currentvalue,tempstr,replaceinput.g_source);
				}
      }
      
      if (changed) {
				setCompValue(currentvalue);
      }
    }
  }
	
  /**
    @brief returns the value of the subsection as string
    @return String null if the object is not a textfield or so.
  */
  public String getCompValueAsString() {
    String value=null;

    if (comSubSection instanceof JTextPane) {
      JTextPane textPane=(JTextPane) comSubSection;
      value=textPane.getText();//JTextPane.getText
    } else if (comSubSection instanceof javax.swing.JList) {
    }			
		
    return value;
  }
	
  /**
    @brief Clears the component and sets new content
    @param Value String
  */
  public void setCompValue(String Value) {
    String purified;

    if (comSubSection instanceof JTextPane) {
      // Lowercase <br> becomes a newline here. Components that are not a JTextPane ignore the
      // value.
      purified=ReplaceString(Value,"<br>","\n");
      ((JTextPane) (comSubSection)).setText(purified);
    }
  }
	
  /**
    @brief replaces string - cuts out occurances of oldText and exchanges them with newtext
    @param  sourceText String
    @param  oldText String
    @param newText String
    @return String the converted text.
  */
  protected String ReplaceString(String sourceText, String oldText,String newText){
		
    String temptext="";
    int Last,Pos;
		
    Last=0; Pos=0;
    // An empty oldText returns sourceText unchanged, and so does a null sourceText. An empty
    // pattern would otherwise match at Last on every pass and never end the loop.
    if (oldText.compareTo("")==0 || sourceText==null) {
      temptext=sourceText;
    } else {
      // Matches are replaced left to right without overlap, and inserted text is never rescanned.
      // For example, "aaa" with "aa" replaced by "b" gives "ba".
      while (Pos!=-1) {
				Pos=sourceText.indexOf(oldText,Last);
	
				if (Pos!=-1) {
	  			temptext=temptext+sourceText.substring(Last,Pos);
	  			temptext+=newText;

	  			Last=Pos+oldText.length();
				} else {
	  			temptext=temptext+sourceText.substring(Last,sourceText.length());
				}
      }
    }
    return temptext;
  }
	
  /* ************************* XML IMPLEMENTATION *************************** */
	
  /**
    @brief Generates XML structure from the given elements
    @param xmlDocument used for generating new nodes
    @param parent the parent node - where to attach the elements,
    @param SecNumber the Position within the Document of this Section
    @returns flag that describes if the export was successfull.
  */
  public boolean ExportXML(Document xmlDocument, Node parent, int SecNumber) {
    JList lst;
    Node parent2;
    DefaultListModel model;//access to the list elements
    JTable tblList;
    DefaultTableModel SWOTModel;
    boolean exported;
    int iter2,iter3;
    String text;
    
    exported=true;
    // The component cast follows the option type, so the component must match it or a
    // ClassCastException follows. Choice, text input, default text and additional wizard need a
    // JTextPane, list input needs a JList with a DefaultListModel, and multiple, SWOT or competitor
    // wizard needs a JTable with a DefaultTableModel. Other types write nothing and still report
    // success.
    if (Optiontyp==PlanITSubSectionTYP.OPTION_CHOICE ||
      Optiontyp==PlanITSubSectionTYP.OPTION_TEXTINPUT ||
      Optiontyp==PlanITSubSectionTYP.OPTION_DEFAULTTEXT ||
      Optiontyp==PlanITSubSectionTYP.OPTION_ADDITIONAL_WIZARD) {
      //create a new item
      text=((JTextPane) (getComponent())).getText();
      PlanITSubSectionTYP.this.ExportXML_CreateItem(xmlDocument,parent,text,SecNumber,SubID,chkDone.isSelected());
    } else if (Optiontyp==PlanITSubSectionTYP.OPTION_LISTINPUT) {
      lst=(JList)getComponent();
      //create a new list
      parent2=ExportXML_CreateItem(xmlDocument,parent,"ListItem",SecNumber,SubID,chkDone.isSelected());
      //iterate list items - export
      model=(DefaultListModel)lst.getModel();
      for (iter3=0;iter3<model.getSize();iter3++) {
				//append list item
				ExportXML_CreateListItem(xmlDocument,parent2,(String)model.getElementAt(iter3),iter3);
      }
    } else if (Optiontyp==PlanITSubSectionTYP.OPTION_MULTIPLE || Optiontyp==PlanITSubSectionTYP.OPTION_SWOTWIZ ||
      Optiontyp==PlanITSubSectionTYP.OPTION_COMPWIZ) {
      tblList=(JTable)getComponent();
      //create new list
      parent2=ExportXML_CreateItem(xmlDocument,parent,"ListItem",SecNumber,SubID,chkDone.isSelected());
      //iterate fields
      SWOTModel=(DefaultTableModel)tblList.getModel();
      // Each row becomes one string with its cells joined by ':', and a null cell is written as a
      // single space. For example, cells "a", null, "c" give "a: :c". Every cell must hold a
      // String for the cast.
      for (iter3=0;iter3<SWOTModel.getRowCount();iter3++) {
				//append
				text="";
				for (iter2=0;iter2<SWOTModel.getColumnCount();iter2++) {
	  			if (text.compareTo("")!=0) text+=":";
	  			if (SWOTModel.getValueAt(iter3,iter2)!=null)
	    			text+=(String)SWOTModel.getValueAt(iter3,iter2);
	  			else
	    			text+=" ";
				}
				ExportXML_CreateListItem(xmlDocument,parent2,text,iter3);
      }
    }
    return exported;
  }	

  /**
    @brief adds a new node
    @param xmlDocument used for generating new nodes
    @param parent Node the parent
    @param text String the value that should be written (not in compressed form)
    @param ParentID the ID of the section
    @param SubID the ID of the subsection
    @param h_marked whether the subsection is marked as done
    @return Node the attached node in the tree ****/
  private Node ExportXML_CreateItem(Document xmlDocument,Node parent,String text,int ParentID,int SubID,boolean h_marked) {
    Element element;
    Node node;

    String tempText="";
    //creating like this generates a new node.
    element = xmlDocument.createElement("Item");
    element.setAttribute("SecID",String.valueOf(ParentID));
    element.setAttribute("SubSec",String.valueOf(SubID));
    // Always writes "true" or "false", the form setMarked(String) reads back.
    if (h_marked) {
      element.setAttribute("marked","true");
    } else {
      element.setAttribute("marked","false");
    }
    tempText=ReplaceString(text,"\n","<br>");
    element.setAttribute("Value",tempText);
    
    node=element;
    node = parent.appendChild(node);
    
    return node;
  }

  /**
    @brief adds a new list item node
    @param xmlDocument used for generating new nodes
    @param parent Node the parent
    @param text String the value that should be written (not in compressed form)
    @param id the index of the list item ****/
  private void ExportXML_CreateListItem(Document xmlDocument,Node parent,String text,int id) {
    Element element=null;
    Node node=null;

    String tempText="";
    //creating like this generates a new node.
    element = xmlDocument.createElement("ListItem");
    element.setAttribute("id",String.valueOf(id));
    tempText=ReplaceString(text,"\n","<br>");
    element.setAttribute("Value",tempText);
    
    node=element;
    parent.appendChild(node);//append to the list node
  }

  public void setInput(final PlanITInputTYP inp) {
    // A null input is ignored and the table flag keeps its previous value. Once set, the flag is
    // never cleared.
    if (inp!=null) {
      // Add the description to the sub-options
      TableInput=inp;
      ContainsTable=true;
    }
  }


  public boolean hasTable() {
    return ContainsTable;
  }

  public PlanITInputTYP getInput() {
    return TableInput;
  }

  /** only for tables */
  public PlanITInputTYP getTableInput() {
    return TableInput;
  }
  /**
    @brief Empties the components of this subsection
  */	
  public void ClearComponents() {
    JList lst;
    DefaultListModel model;
    JTable tblList;
    DefaultTableModel SWOTModel;
    PlanITInputTYP inp;
    Vector titles;
    int iter;
    
    if (comSubSection instanceof JTextField) ((JTextField)comSubSection).setText("");
    else if (comSubSection instanceof JTextPane) ((JTextPane)comSubSection).setText("");
    else if (comSubSection instanceof javax.swing.JComboBox) ((JComboBox)comSubSection).removeAllItems();
    else if (comSubSection instanceof javax.swing.JList) {
      // The model is emptied in place, so the list must use a DefaultListModel.
      lst=(JList)comSubSection;
      model=(DefaultListModel)lst.getModel();
      model.clear();
      lst.setModel(model);
    } else if (comSubSection instanceof javax.swing.JTable) {
      tblList=(JTable)comSubSection;
      titles=new Vector();
      //this is SWOT - we need to know, how many columns there are:
      inp=getInput();
      for (iter=0;iter<inp.getCount();iter++) {
				titles.add(inp.getInpValueAt(iter).getText());
      }
      SWOTModel=new DefaultTableModel(titles,0);
      tblList.setModel(SWOTModel);
    }
  }

  /**
    @param visible_depends must be verified, if objects are visible
  */
  public void setVisibleDepends(final PlanITSecDependTYP visible_depends) {
    // save All dependencies - depends on other input or question depends on me
    VisibleDependency=visible_depends;
  }

  /** retrieve possible dependency of the visibility of this subsection
    @return PlanITSecDependTYP: if the subsection is visible */
  public PlanITSecDependTYP getVisibleDepends() {
    return VisibleDependency;
  }

  /**
    proofs interdependencies within this subsection
    e.g. in the checkbox x can only be checked if option y in Q 10.1 as been chosen
  */
  public void VisInvisible(PlanITInputListTYP inputs) {
    // Without a dependency nothing is checked, and the component keeps its current state.
    if (VisibleDependency!=null) // check dependance of the visibility. If we are invisible, we dont need to check what pay depend on us....
      VisibleDependency.findInput(inputs);//this also enables and disables the corresponding elements in the Window
  };

  /**
    @brief this string is viewed if the user attaches this subsection to another tree element
    @return String a readable description of the object.
  */
  public String toString() {
    String retval=new String();
    
    retval="";
    // Shows the id counted from 1, so SubID 0 appears as "1. Title".
    retval+=((1+getID())+". ");
    retval+=Title;

    return retval;
  }

  /** Check if this element should be displayed or not
      depending on the optiontype
      (e.g. certain data may be derived from other sections in the chapter)
  */
  public void ValidateDisplay() {
    // Competitor wizards and book chapters are always shown. Other types change state only when a
    // dependency exists; otherwise they keep their current visibility.
    if (getOptionTyp()==PlanITSubSectionTYP.OPTION_COMPWIZ ||
      Optiontyp==PlanITSubSectionTYP.OPTION_BOOKCHAPTER) {
      setEnabled(true);
    } else {
      // all other sections may depend on another input variable.
      if (VisibleDependency!=null) {
				if (VisibleDependency.compareInternal()==false)
	  			setEnabled(false);
				else
	  			setEnabled(true);
      } else {
        // nothing todo
      }
    }
  }

  /**
    @return count of suboptions
  */
  public int getOptionCount() {
    return OptionCount;
  }

  /**
    @brief enables/disables the component. (Sets its visibility in the same cycle ;o)
    @param ValueToApply
  */
  public void setEnabled(boolean ValueToApply) {
    // Visibility and enabled state are always set together. With no component yet this does
    // nothing.
    if (comSubSection!=null) {
      comSubSection.setVisible(ValueToApply);
      comSubSection.setEnabled(ValueToApply);
    }
  }

  public String getHelp() {
    return HelpText;
  }

  public void setHelp(String helpText) {
    this.HelpText = helpText;
  }

  public void setLabel(String labelText) {
    this.LabelText = labelText;
  }

  /**
    @brief return the checkbox for this suboption.
  */
  public JCheckBox getCheckBox() {
    return chkDone;
  }

  /**
    @brief returns if the checkbox for the subsection is cheked and thus the section should be regarded as done.
    @return boolean
  */
  public boolean isMarkedAsDone() {
    return chkDone.isSelected();
  }

  /**
    @param xmlDocument XMLDocument
    @brief return the XML structure.
  */
  public Element[] ExportStructure(Document xmlDocument) {
    Element[] structure=new Element[1];
    Element[] additional;
    Element root,child,sectionInput;
    Node node,next;
    int iter,iter2;

    //=== SubSection ===
    root=xmlDocument.createElement("SubSection");
    root.setAttribute("subid",Integer.toString(SubID));
    root.setAttribute("Title",Title);
    root.setAttribute("optiontype",PlanITSubSectionTYP.TransformFromOptionTyp(Optiontyp));
    root.setAttribute("HelpFile",HelpFile);
    if (Optiontyp==OPTION_ADDITIONAL_WIZARD) root.setAttribute("AdditionID",Integer.toString(AdditionID));
      //====== Help ======
      child=xmlDocument.createElement("Help");
      //Write Default Value!
      child.setAttribute("Name","Default");
      child.setAttribute("value",HelpText);
      root.appendChild(child);
      //==================
    for (iter=0;iter<OptionCount;iter++) {
      additional=OptionsList[iter].ExportStructure(xmlDocument);
      for (iter2=0;iter2<additional.length;iter2++)
			root.appendChild(additional[iter2]);
    }
    //====== Label ======
    child=xmlDocument.createElement("Label");
    //Write Default Value!
    child.setAttribute("Name","Default");
    child.setAttribute("value",LabelText);
    root.appendChild(child);
    //==================

    if (TableInput!=null) {
      //==== Input =====
      additional=TableInput.ExportStructure(xmlDocument);
      //Extract data and create a new Node with the original data
      for (iter=0;iter<additional.length;iter++) {
				// create a section input variable
				sectionInput=xmlDocument.createElement("SectionInput");
				// Only these four attributes are copied into the new SectionInput node.
				sectionInput.setAttribute("Description",additional[iter].getAttribute("Description"));
				sectionInput.setAttribute("Index",additional[iter].getAttribute("Index"));
				sectionInput.setAttribute("Title",additional[iter].getAttribute("Title"));
				sectionInput.setAttribute("Type",additional[iter].getAttribute("Type"));
	
				// Append the childnodes; the sibling is read first because appending moves the node
				node=additional[iter].getFirstChild();
				while (node!=null) {
	  			next=node.getNextSibling();
	  			// Appending moves each child out of additional[iter], which is left empty
	  			// afterwards.
	  			sectionInput.appendChild(node);
	  			node=next;
				}
	
				root.appendChild(sectionInput);
      }
    } else {
      // there is no input in this subsection
    }
    //==================
    

    //everything finished.
    structure[0]=root;
    return(structure);
  }

  public void printExport() {
  }

  /**
    @brief return the ID of the Section this SectionID belongs to
    @return int - SectionID
  */
  public int getSecID() {
    return(SecID);
  }
  /**
    @brief returns the AdditionalID => Which wizard should be used???
    @return int additionalID

    only applicable if option type is OPTION_ADDITIONAL_WIZARD
  */
  public int getAdditionalID() {
    return AdditionID;
  }
}//End Class PlanITSubSectionTYP
