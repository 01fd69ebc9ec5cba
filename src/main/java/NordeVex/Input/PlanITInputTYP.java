/*
 * Wraps one form input: a Swing text field or combo box, a snapshot copy of it, up to MAX_INP
 * candidate values, an optional enabling checkbox and a fallback input. An instance is built from
 * SAX attributes or explicit arguments, then setComponent attaches the live widget and
 * setOldComponent the snapshot. SerializeComponents copies the live state into the snapshot and
 * ComponentChanged compares the two. generateChanged passes the current selection or items to the
 * matching values, and ExportXML and ExportStructure write the value and the structure into a DOM
 * document. Value reading, export and checkbox handling all cast comInput by InputType, so a
 * matching component must be attached before they run.
 */
package NordeVex.Input;

import NordeVex.Interfaces.PlanITExportable;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;

public class PlanITInputTYP implements ActionListener, PlanITExportable
{
	/**
	 * Type codes produced by transformType and turned back into names by getInputTypeAsString; 0
	 * stands for an unrecognised name and matches none of these constants.
	 */
	public static final int INP_COMBO = 1;
	public static final int INP_TEXT = 2;
	public static final int INP_LIST = 3;
	public static final int INP_SEC_LIST = 4;
	public static final int INP_INV_GENALL = 5;

	/**
	 * Capacity of InpValues; addInpValue drops any value past this count without notice.
	 */
	private static final int MAX_INP = 50;

	private PlanITInpValueTYP InpValues[];
	private int InpValueCount;
	private int InputType;
	private String Title;
	private JComponent comInput;
	private boolean changed;
	private PlanITInpValueTYP UsedValue;
	private int index;
	private String HelpText;
	private JComponent comOldInput;
	private boolean hasOptionalInput;
	/**
	 * Input whose value is read instead of this one when this one is empty or its checkbox is
	 * unchecked; assigned through setOptionalInput.
	 */
	private PlanITInputTYP OptionalReference;
	private int OptionalInputID;
	/**
	 * Stays null unless an optional ID was supplied; setComponent and actionPerformed rely on this
	 * to decide whether gating applies.
	 */
	private JCheckBox chkOptional = null;
		/**
		 * Used by getComponentValue for TEXT inputs whose value is still empty after the fallback
		 * input has been consulted.
		 */
		private String DefaultValue;

	private static final String No_Help = "No Help available";

	/**
	 * Index must parse as an int, and Type goes through transformType. When OptionalInputID is
	 * present, a checkbox labelled with OptionalText is created, or with "use this Field" if that
	 * text is empty.
	 */
	public PlanITInputTYP(Attributes attrib)
	{
		this(Integer.parseInt(attrib.getValue("Index")),attrib.getValue("Title"),
			 transformType(attrib.getValue("Type")));

		String tmp = attrib.getValue("OptionalInputID");
		if(tmp != null)
		{
			this.OptionalInputID = Integer.parseInt(tmp);
			String optionalLabel = null;
			tmp = attrib.getValue("OptionalText");
			if(tmp.compareTo("") != 0)
				optionalLabel = tmp;
			else
				optionalLabel = "use this Field";
			this.chkOptional = new JCheckBox(optionalLabel);
			this.chkOptional.addActionListener(this);
			this.hasOptionalInput = true;
		}
				// Default and Help are read only here; a missing Help becomes No_Help, whereas the
				// three-argument constructor leaves the help text as "".
				DefaultValue = attrib.getValue("Default");
		HelpText = attrib.getValue("Help");
		if(HelpText == null)
			HelpText = No_Help;
	}

	/**
	 * An empty optionalInput means no checkbox. A non-numeric one is caught and logged, and the
	 * input then has no checkbox.
	 */
	public PlanITInputTYP(int Index, String Title, int iType,String optionalInput,
			              String optionalText)
	{
		this(Index,Title,iType);
		if(optionalInput.compareTo("") != 0)
		{
			try
			{
				this.OptionalInputID = Integer.parseInt(optionalInput);
				String optionalLabel = null;
				if(optionalText.compareTo("") != 0)
					optionalLabel = optionalText;
				else
					optionalLabel = "use this Field";
				this.chkOptional = new JCheckBox(optionalLabel);
				this.chkOptional.addActionListener(this);
				this.hasOptionalInput = true;
			}
			catch(Exception eAll)
			{
				System.out.println("PlanITInputTYP Error: Constructor 1 --> "+eAll.getMessage());
			}
		}
	}

	public PlanITInputTYP(int Index, String Title, int iType)
	{
		hasOptionalInput = false;
		OptionalReference = null;
		InpValues = new PlanITInpValueTYP[MAX_INP];
		InpValueCount = 0;
		InputType = iType;
		this.Title = Title;
		comInput = null;
		comOldInput = null;
		changed = false;
		index = Index;
		this.HelpText = "";
	}


	public JComponent getOptionalIndicator()
	{
		return this.chkOptional;
	}

	public boolean hasOptionalValue()
	{
		return this.hasOptionalInput;
	}

	public int getID()
	{
		return index;
	}

	public int getOptionalID()
	{
		return OptionalInputID;
	}

	public void setOptionalInput(PlanITInputTYP optionalInput)
	{
		OptionalReference = optionalInput;
	}

	/**
	 * Values are kept in insertion order; once MAX_INP values are stored, further ones are
	 * ignored.
	 */
	public void addInpValue(PlanITInpValueTYP Value)
	{
		if(this.InpValueCount < MAX_INP)
		{
			this.InpValues[InpValueCount] = Value;
			this.InpValueCount++;
		}
	}

	public PlanITInpValueTYP getInpValueAt(int pos)
	{
		PlanITInpValueTYP Value = null;
		if(pos < this.InpValueCount)
			Value = this.InpValues[pos];

		return Value;
	}

	public int  getCount()
	{
		return this.InpValueCount;
	}

	/**
	 * Matching ignores case, so "secList" gives INP_SEC_LIST (4); any other name gives 0.
	 */
	public static int transformType(String value)
	{
		String tmpStr = value.toUpperCase();
		int iTmp = 0;
		if(tmpStr.compareTo("COMBO") == 0)
		{
			iTmp = INP_COMBO;
		}
		else if(tmpStr.compareTo("TEXT") == 0)
		{
			iTmp = INP_TEXT;
		}
		else if(tmpStr.compareTo("LIST") == 0)
		{
			iTmp = INP_LIST;
		}
		else if(tmpStr.compareTo("SECLIST") == 0)
		{
		    iTmp = INP_SEC_LIST;
		}
		else if(tmpStr.compareTo("GENALL") == 0)
		{
		    iTmp = INP_INV_GENALL;
		}
		return iTmp;
	}

	public int getType()
	{
		return this.InputType;
	}

	public String getTitle()
	{
		return this.Title;
	}

	public void setChanged(boolean changed)
	{
		this.changed = changed;
	}

	public boolean getChanged()
	{
		return this.changed;
	}

	/**
	 * When a checkbox exists, attaching a component immediately applies the checkbox state. A new
	 * JCheckBox starts unchecked, so the widget begins disabled and gray.
	 */
	public void  setComponent(JComponent comp)
	{
		this.comInput = comp;
		if(this.comInput != null)
		{
			if(this.chkOptional != null)
				this.actionPerformed(null);
		}
	}

	public JComponent getComponent()
	{
		return this.comInput;
	}

	public boolean hasComponent()
	{
		boolean hasComp = false;
		if(this.comInput != null)
			hasComp = true;
		return hasComp;
	}

	public void setOldComponent(JComponent comp)
	{
		this.comOldInput = comp;
	}

	/**
	 * Lists are equal only when they have the same length and the same item texts in the same
	 * order; setting i to the count ends the loop at the first mismatch.
	 */
	private boolean compare(JComboBox comA, JComboBox comB)
	{
		boolean back = true;

		if(comA.getItemCount() == comB.getItemCount())
		{
			for(int i=0;i<comA.getItemCount();i++)
			{
				if(((String)comA.getItemAt(i)).compareTo((String)comB.getItemAt(i)) != 0)
				{
					back = false;
					i = comA.getItemCount();
				}
			}
		}
		else
			back = false;

		return back;
	}

	/**
	 * True only when something is selected and its text equals the field's text.
	 */
	private boolean compare(JComboBox comA, JTextField comB)
	{
		boolean back = false;

		if(comA.getSelectedIndex() != -1)
		{
			if(((String)comA.getSelectedItem()).compareTo(comB.getText()) == 0)
				back = true;
		}
		return back;
	}

	private boolean compare(JTextField comA, JTextField comB)
	{
		boolean back = false;
		String tmpA,tmpB;

		tmpA = comA.getText();
		tmpB = comB.getText();

		if(tmpA.compareTo(tmpB) == 0)
			back = true;
		return back;
	}



	/**
	 * Returns false when either component is missing. A combo compared with a combo snapshot
	 * compares whole item lists, not selections, while a combo compared with a text field compares
	 * the selection with the text. A text field whose snapshot is not a text field is logged and
	 * reported as unchanged.
	 */
	public boolean ComponentChanged()
	{
		boolean back = false;

		if(this.comInput != null && this.comOldInput != null)
		{
			if(this.comInput instanceof JComboBox)
			{

				JComboBox tmpA = (JComboBox)this.comInput;
				if(comOldInput instanceof JComboBox)
				{
					JComboBox tmpB = (JComboBox)comOldInput;
					back = !this.compare(tmpA,tmpB);
				}
				else
				{
					JTextField tmpB = (JTextField)comOldInput;
					back = !this.compare(tmpA,tmpB);
				}
			}
			else if(this.comInput instanceof JTextField)
			{
				JTextField tmpA = (JTextField)this.comInput;
				if(this.comOldInput instanceof JTextField)
				{
					JTextField tmpB = (JTextField)this.comOldInput;
					back = !this.compare(tmpA,tmpB);
				}
				else
					System.out.println("Failure -> Textfield cant be compared to ComboBox");
			}
		}
		return back;
	}

	/**
	 * Makes the snapshot match the live widget, so that a following ComponentChanged returns
	 * false. Nothing happens unless bCheck is true and both components are set. A combo snapshot
	 * is cleared and refilled in order, and a text snapshot receives the selected item or "".
	 */
	public void SerializeComponents(boolean bCheck)
	{
		if(this.comInput != null && this.comOldInput != null)
		{
			if(bCheck == true)
			{
				if(this.comInput instanceof JComboBox)
				{
					JComboBox tmpA = (JComboBox)this.comInput;
					if(this.comOldInput instanceof JComboBox)
					{
						JComboBox tmpB = (JComboBox)this.comOldInput;
						tmpB.removeAllItems();
						for(int i=0; i<tmpA.getItemCount(); i++)
						{
							tmpB.insertItemAt(tmpA.getItemAt(i),i);
						}
					}
					else
					{
						JTextField tmpB = (JTextField)this.comOldInput;
						if(tmpA.getSelectedIndex() != -1)
							tmpB.setText((String)tmpA.getSelectedItem());
						else
							tmpB.setText("");
					}
				}
				else if(this.comInput instanceof JTextField)
				{
					JTextField tmpA = (JTextField)this.comInput;

					if(this.comOldInput instanceof JTextField)
					{
						JTextField tmpB = (JTextField)this.comOldInput;
						tmpB.setText(tmpA.getText());
					}
				}
			}
		}
	}

	public JComponent getOldComponent()
	{
		return this.comOldInput;
	}


	/**
	 * COMBO fires only the values whose text equals the selection and returns false with no
	 * selection. Any type returns false when a value fails. LIST calls every value once per item,
	 * e.g. 3 values and 4 items make 12 calls. changed is cleared on every path.
	 */
	public boolean generateChanged(PlanITInputListTYP lstInp)
	{
		//first generate the command which describes which
		//inputs have to be activated or de-activated
		boolean back = true;

		if(this.InputType == PlanITInputTYP.INP_COMBO)
		{
			JComboBox tmpCombo = (JComboBox)this.comInput;
			if(tmpCombo.getSelectedIndex() != -1)
			{
				String SelStr = (String)tmpCombo.getSelectedItem();
				for(int i=0; i<InpValueCount; i++)
				{
					if(InpValues[i].getText().compareTo(SelStr) == 0)
					{
						// The value call is evaluated before back, so one failing value does not
						// stop the later values from being fired.
						back = InpValues[i].generateChangedCombo(lstInp) && back;
					}
				}
			}
			else
				back = false;
		}
		else if(this.InputType == PlanITInputTYP.INP_TEXT)
		{
		}
		else if(this.InputType == PlanITInputTYP.INP_LIST)
		{
			JComboBox tmpCombo = (JComboBox)this.comInput;
			for(int i=0; i<InpValueCount; i++)
			{
				for(int j=0; j<tmpCombo.getItemCount(); j++)
				{
					String SelStr = (String)tmpCombo.getItemAt(j);
					back = InpValues[i].generateChangedListCombo(lstInp,SelStr) && back;
				}
			}
		}
		else if(this.InputType == PlanITInputTYP.INP_INV_GENALL)
		{
			//GENALLs behave like a selection of every value
			for(int i=0; i<InpValueCount; i++)
			{
				back = InpValues[i].generateChangedCombo(lstInp) && back;
			}
		}
		changed = false;
		return back;
	}

	public int getIndex()
	{
		return this.index;
	}

	/**
	 * LIST appends a non-empty value instead of replacing one, so repeated calls accumulate items.
	 * SEC_LIST and GENALL leave the widget untouched.
	 */
	public void setComponentValue(String Value)
	{
		if(this.InputType == PlanITInputTYP.INP_TEXT)
		{
			JTextField tmpField = (JTextField)comInput;
			tmpField.setText(Value);
		}
		else if(this.InputType == PlanITInputTYP.INP_COMBO)
		{
			JComboBox tmpCombo = (JComboBox)comInput;
			tmpCombo.setSelectedItem(Value);
		}
		else if(this.InputType == PlanITInputTYP.INP_LIST)
		{
			if(Value.compareTo("") != 0)
			{
				JComboBox tmpCombo = (JComboBox)comInput;
				tmpCombo.addItem(Value);
			}
		}
	}

	/**
	 * For TEXT and COMBO the snapshot is cast to JTextField, the form that SerializeComponents
	 * writes a combo selection into. An empty snapshot falls back to the fallback input's
	 * snapshot, recursively.
	 */
	public String getOldComponentValue()
	{
		String strBack = "";

		if((this.InputType == PlanITInputTYP.INP_TEXT) ||
			(this.InputType == PlanITInputTYP.INP_COMBO))
		{
			JTextField tmpField = (JTextField)comOldInput;
			strBack = tmpField.getText();

			if(strBack.compareTo("") == 0 || (false && this.hasOptionalInput))
			{
				if(this.OptionalReference != null)
					strBack = this.OptionalReference.getOldComponentValue();
			}
		}
		else if(this.InputType == PlanITInputTYP.INP_LIST)
		{
			JComboBox tmpCombo = (JComboBox)this.comOldInput;
			for(int i=0; i<tmpCombo.getItemCount(); i++)
			{
				// The separator is added only once some text exists, so items "", "x" give "x"
				// rather than "; x".
				if(strBack.compareTo("") != 0)
					strBack = strBack + "; ";

				strBack = strBack +(String)tmpCombo.getItemAt(i);
			}
		}
		return strBack;
	}

	/**
	 * For LIST, items a, b, c become "a; b; c". COMBO yields the selected item, or "" when nothing
	 * is selected. GENALL and SEC_LIST always yield "".
	 */
	public String getComponentValue()
	{
		String strBack = "";

		if(this.InputType == PlanITInputTYP.INP_TEXT)
		{
			JTextField tmpField = (JTextField)this.comInput;
			strBack = tmpField.getText();

			//check if this is an optional field
			//and see if the option is not selected
			boolean chk;
			// Without a checkbox the field counts as checked, so only empty text triggers the
			// fallback.
			if(this.chkOptional != null)
				chk = this.chkOptional.isSelected();
			else
				chk = true;

			// The fallback can chain through several inputs, because the referenced input applies
			// the same rules to its own value.
			if((strBack.compareTo("") == 0 || (chk == false && hasOptionalInput == true))
				&& this.OptionalReference != null)
			{
				strBack = this.OptionalReference.getComponentValue();
			}
			
			// The default is also written into the field, so later reads and exports see it as if
			// it had been typed.
			if(strBack.equals("") && this.DefaultValue!=null)
			{
				strBack = DefaultValue;
				setComponentValue(strBack);
			}
		}
		else if(this.InputType == PlanITInputTYP.INP_COMBO)
		{
			JComboBox tmpField = (JComboBox)this.comInput;
			// "" when nothing is selected.
			if(tmpField.getSelectedItem() != null)
				strBack = (String)tmpField.getSelectedItem();
		}
		else if(this.InputType == PlanITInputTYP.INP_LIST)
		{
			JComboBox tmpCombo = (JComboBox)this.comInput;
			for(int i=0; i<tmpCombo.getItemCount(); i++)
			{
				if(strBack.compareTo("") != 0)
					strBack = strBack + "; ";

				strBack = strBack +(String)tmpCombo.getItemAt(i);
			}
		}
		else if(this.InputType == PlanITInputTYP.INP_INV_GENALL)
		{
		}
		return strBack;
	}


	/**
	 * LIST writes an Item whose Value is the "; "-joined text, with one ListItem child per combo
	 * item numbered by position from 0. Every other type writes a single Item. The result is
	 * always true.
	 */
	public boolean ExportXML(Document doc, Node nodeParent)
	{
		Node tmpNode;
		boolean back = true;

		if(this.InputType == PlanITInputTYP.INP_LIST)
		{
			tmpNode = this.ExportXML_CreateItem(doc,nodeParent,index,this.getComponentValue());

			JComboBox tmpCombo = (JComboBox)this.comInput;

			for(int i=0; i<tmpCombo.getItemCount(); i++)
			{
				this.ExportXML_CreateListItem(doc,tmpNode,i,(String)tmpCombo.getItemAt(i));
			}
		}
		else
			this.ExportXML_CreateItem(doc,nodeParent,index,this.getComponentValue());

		return back;
	}

	private Node ExportXML_CreateItem(Document doc,Node nodeParent,int index,String Value)
	{
		Element elem = doc.createElement("Item");
		elem.setAttribute("Index",String.valueOf(index));

		// Every "£" in the value becomes "*crcy" before it is stored.
		Value = this.ReplaceString(Value,"£","*crcy");

		elem.setAttribute("Value",Value);

		return nodeParent.appendChild(elem);
	}

	private void ExportXML_CreateListItem(Document doc,Node nodeParent,int id,String value)
	{
		Element elem = doc.createElement("ListItem");
		elem.setAttribute("id",String.valueOf(id));

		value = this.ReplaceString(value,"£","*crcy");

		// Only list items also turn a double newline into "<P/>"; values written by
		// ExportXML_CreateItem keep their newlines.
		value = this.ReplaceString(value,"\n\n","<P/>");
		elem.setAttribute("Value",value);

		nodeParent.appendChild(elem);
	}


	/**
	 * Copies the text between matches and appends newString after each one. The search resumes
	 * after the match, so inserted text is never rescanned; for example "a££b" with "£"→"*crcy"
	 * gives "a*crcy*crcyb".
	 */
	protected String ReplaceString(String input, String oldString, String newString)
	{
		int Start,Pos;
		String sTmp;
		String result = "";


		Start = 0;
		Pos = 0;

		while(Pos != -1)
		{
			Pos = input.indexOf(oldString,Start);
			if(Pos != -1)
			{
				sTmp = input.substring(Start,Pos);
				result = result + sTmp + newString;
				Start = Pos + oldString.length();
			}

			//take the remainder of the string
			else
			{
				sTmp = input.substring(Start,input.length());
				result = result + sTmp;
			}
		}

		return result;
	}

	/**
	 * Text fields are emptied, but combo boxes are cleared only for LIST inputs, so the options of
	 * a COMBO input remain. A JList is assumed to use a DefaultListModel.
	 */
	public void clearComponents()
	{
		if(this.comInput != null)
		{
			if(this.comInput instanceof JTextField)
			{
				((JTextField)this.comInput).setText("");
			}
			else if(this.comInput instanceof JComboBox)
			{
				if(this.InputType == INP_LIST)
				((JComboBox)this.comInput).removeAllItems();
			}
			else if(this.comInput instanceof JList)
			{
				DefaultListModel model = (DefaultListModel)((JList)comInput).getModel();
				model.clear();
				((JList)comInput).setModel(model);
			}
		}
	}

	public void setHelpText(String HelpText)
	{
		this.HelpText = HelpText;
	}

	public String getHelpText()
	{
		return this.HelpText;
	}

	public String toString()
	{
		return this.Title;
	}


	public void printExport()
	{
		return;
	}

	/**
	 * Runs on checkbox clicks and from setComponent, and needs both chkOptional and comInput to be
	 * non-null. Checked enables the widget with a white background; unchecked disables it and
	 * turns it gray.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(this.chkOptional.isSelected())
		{
			this.comInput.setEnabled(true);
			this.comInput.setBackground(Color.white);
		}
		else
		{
			this.comInput.setEnabled(false);
			this.comInput.setBackground(Color.gray);
		}
	}

	/**
	 * Produces a single "Input" element and appends each value's exported elements to it as
	 * children, in value order.
	 */
	public Element[] ExportStructure(Document doc)
	{
		Element[] back = new Element[1];
		back[0] = doc.createElement("Input");

		back[0].setAttribute("Index",Integer.toString(this.index));
		back[0].setAttribute("Title",this.Title);
		back[0].setAttribute("Type",this.getInputTypeAsString());
		back[0].setAttribute("Description","No Description");
		back[0].setAttribute("Help",this.HelpText);

		Element[] tmp;

		for(int i=0; i<this.InpValueCount; i++)
		{
			tmp = this.InpValues[i].ExportStructure(doc);
			for(int j=0; j<tmp.length; j++)
			{
				back[0].appendChild(tmp[j]);
			}
		}
		return back;
	}

	/**
	 * Inverse of transformType; an unknown code gives "".
	 */
	public String getInputTypeAsString()
	{
		String back = "";
		switch(this.InputType)
		{
			case PlanITInputTYP.INP_COMBO:
				back = "COMBO";
				break;
			case PlanITInputTYP.INP_LIST:
				back = "LIST";
				break;
			case PlanITInputTYP.INP_SEC_LIST:
				back = "SECLIST";
				break;
			case PlanITInputTYP.INP_TEXT:
				back = "TEXT";
				break;
			case PlanITInputTYP.INP_INV_GENALL:
				back = "GENALL";
				break;
		}
		return back;
	}

}
