/*
 * Holds one selectable input value and up to MAX_AFF dependency rules that fire when that value is
 * current. addDepend fills a fixed array and ignores any dependency beyond the tenth. Both
 * generate methods walk the dependencies in insertion order. One whose index is "-1" always runs;
 * any other runs only when the component of the input with that index, found through the input
 * list, currently shows the dependency's value. ExportStructure writes an InpValue element with
 * each dependency nested under it.
 */
package NordeVex.Input;

import NordeVex.Interfaces.PlanITExportable;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITInpValueTYP implements PlanITExportable
{
	/*** OPRECORD Data***/
	private String 				 valtxt;
	private PlanITInpDependTYP 	 DependSections[];
	private int    	 			 DependCount = 0;
	private boolean 			 changed;
	/*** OPRECORD Data***/

	/*** INPUT LIMITS ***/
	private static final int MAX_AFF = 10;
	/*** INPUT LIMITS ***/

	/*** Constructor ***/
  	public PlanITInpValueTYP(Attributes attrs)
	{
	    // The attribute name is lowercase "value", which ExportStructure writes back.
	    this(attrs.getValue("value"));
	}

  	public PlanITInpValueTYP(String tmptxt)
	{
		DependSections = new PlanITInpDependTYP[MAX_AFF];
		valtxt = tmptxt;
		changed = false;
	}

	public int getCount()
	{
	    return(DependCount);
	}

	public void addDepend(PlanITInpDependTYP NewDepend)
	{
	    if (DependCount < MAX_AFF)
	    {
	        DependSections[DependCount] = NewDepend;
	    	DependCount++;
	    }
	}

	public void setChanged(boolean Changed)
	{
	    changed = Changed;
	}

	public boolean getChanged()
	{
	    return(changed);
	}

	public PlanITInpDependTYP getDependAt(int idx)
	{
	    PlanITInpDependTYP TmpValue = null;

	    // An index at or past DependCount gives null instead of an array element.
	    if (idx < DependCount)
	        TmpValue = DependSections[idx];

	    return(TmpValue);
	}

	public String getText()
	{
	    return(valtxt);
	}


	public boolean generateChangedListCombo(PlanITInputListTYP InputList, String CountName)
	{
	    boolean success = true;

	    for(int i=0; i < DependCount; i++)
	    {
	        PlanITInpDependTYP TmpDepend = DependSections[i];

	        if (TmpDepend.getIndex().compareTo("-1") == 0)
	        {
	            // The call comes before && success, so every dependency still runs after an
	            // earlier one has failed.
	            success = TmpDepend.generateChangedListCombo(CountName) && success;
	    	}
	    	else
	    	{
	    	    // The comparison is exact and case-sensitive, e.g. a combo showing "Yes" matches
	    	    // only a dependency value of "Yes".
	    	    if (getValueFromComponent((InputList.findInputByIndex(TmpDepend.getIndex())).getComponent()).compareTo(TmpDepend.getDependValue()) == 0)
	    	        success = TmpDepend.generateChangedListCombo(CountName) && success;
	        }
	    }
	    return(success);
	}

	public boolean generateChangedCombo(PlanITInputListTYP InputList)
	{
	    // CountName stays null and TmpMult false, so each affect appends or replaces by its own
	    // flag and no # replacement is done.
	    String CountName = null;
	    boolean TmpMult  = false;
	    boolean success = true;

	    for(int i=0; i < DependCount; i++)
	    {
	        PlanITInpDependTYP TmpDepend = DependSections[i];

	        if (TmpDepend.getIndex().compareTo("-1") == 0)
	        {
	            success = TmpDepend.generateChangedCombo(CountName,TmpMult) && success;
	    	}
	    	else
	    	{
	    	    if (getValueFromComponent((InputList.findInputByIndex(TmpDepend.getIndex())).getComponent()).compareTo(TmpDepend.getDependValue()) == 0)
	    	        success = TmpDepend.generateChangedCombo(CountName, TmpMult) && success;
	        }
	    }
	    return(success);
	}


	private String getValueFromComponent(JComponent TmpComp)
	{
	    String TmpValue = "";

	    // Other component types, and a combo box with nothing selected, give "", so they match only
	    // a dependency value of "".
	    if (TmpComp instanceof JTextField)
	        TmpValue = ((JTextField) TmpComp).getText();
	    else if (TmpComp instanceof JComboBox && ((JComboBox) TmpComp).getSelectedItem() != null)
	        TmpValue =  (String)((JComboBox) TmpComp).getSelectedItem();

	    return(TmpValue);
	}

	public String toString()
	{
	    return("ValueText: " + valtxt);
	}

	public Element[] ExportStructure(Document dom)
	{
   	   Element[] listElems = new Element[1];

	   //Allocate the value node
	   listElems[0] = dom.createElement("InpValue");
	   listElems[0].setAttribute("value",valtxt);

	   for(int i=0; i < DependCount; i++)
	   {
	       //Allocate the dependency child
		   Element[] TmpValue = DependSections[i].ExportStructure(dom);
		   // Dependency elements are nested in the order they were added.
		   for (int k=0; k < TmpValue.length; k++)
			   listElems[0].appendChild(TmpValue[k]);
	   }

	   //Return the structure
	   return(listElems);
	}

	public void printExport()
	{
	}
}
