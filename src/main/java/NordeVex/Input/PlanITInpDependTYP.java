/*
 * Represents one dependency rule: when the input named by an index holds a given value, a set of
 * affects is applied to their subsections' text panes. addAffect collects affects in a Vector and
 * counts them in AffectedCount, and both generate methods walk the affects in that order. For each
 * affect they look up the option by value and write its text into the subsection's JTextPane.
 * generateChangedListCombo adds counter-numbered text without repeating it, while
 * generateChangedCombo replaces or appends the whole option text. ExportStructure nests each
 * affect's element under a Depends element that carries Index and Value.
 */
package NordeVex.Input;

import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Sections.PlanITOptionTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTextPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITInpDependTYP implements PlanITExportable
{
	/*** OPRECORD Data***/
	private String 	 		 InputIndex;
	private String   		 dependsValue;
	private Vector			 AffectedSectionsVec;
	private int		 		 AffectedCount = 0;
	private boolean			 changed;
	/*** OPRECORD Data***/

	/*** OPTABLE LIMITS ***/
	private static final int MAX_AFF = 60;
	/*** OPTABLE LIMITS ***/

	/*** Constructor ***/
  	public PlanITInpDependTYP(Attributes attrs)
	{
	    	// Reads the Index and Value attributes; an Index of "-1" is the one PlanITInpValueTYP
	    	// runs without checking any other input.
	    	this(attrs.getValue("Index"),attrs.getValue("Value"));
	}

  	public PlanITInpDependTYP(String iidx, String val)
	{
		InputIndex = iidx;
		dependsValue = val;
		changed = false;

		AffectedSectionsVec = new Vector();
	}

  	public String getIndex()
	{
	    return(InputIndex);
	}

  	public String getDependValue()
	{
	    return(dependsValue);
	}

	public void addAffect(PlanITAffectTYP NewAffect)
	{
	    AffectedSectionsVec.add(NewAffect);
	    // AffectedCount, not the Vector size, bounds every loop in this class, so it has to rise
	    // with each add.
	    AffectedCount++;
	}

	public void setChanged(boolean Changed)
	{
	    changed = Changed;
	}

	public boolean getChanged()
	{
	    return(changed);
	}

	public PlanITAffectTYP getAffectAt(int idx)
	{
	    // The raw Vector element is cast back; an idx past the end throws from Vector.get.
	    return((PlanITAffectTYP)AffectedSectionsVec.get(idx));
	}

	public int getCount()
	{
	    return(AffectedCount);
	}

	public boolean generateChangedListCombo(String CounterName)
	{
	    boolean success = true;
		PlanITSubSectionTYP TmpSection;
		PlanITOptionTYP   	TmpOption;

		// gen stays 1, so the existing pane text is always the base and this method only ever adds
		// to a pane.
		int gen = 1;
	    for(int i=0; i < AffectedCount; i++)
		{
		    TmpSection = getAffectAt(i).Section;
			TmpOption = TmpSection.getOptionByValue(getAffectAt(i).newOption);

	        	JComponent CompSection = TmpSection.getComponent();

			if (CompSection != null)
			{
				if ((CompSection instanceof JTextPane) && (TmpOption != null))
            	{
					String TmpString  = "";
					JTextPane TmpTxtP = (JTextPane)CompSection;

		        	if ((getAffectAt(i).g_Append) || (gen == 1))
		            {
    			    	TmpString = TmpTxtP.getText();
                    }

					String OptText = "";

					// With a null CounterName, OptText stays empty and the pane is written back
					// with its own text. Otherwise each # in the option text becomes the counter
					// name, e.g. "Item #" with counter "3" gives "Item 3".
					if (CounterName != null)
					{
					   OptText = ReplaceString(TmpOption.getOptionText(),"#",CounterName);

					   //Skip text that is already present in the pane
                       if (TmpTxtP.getText().indexOf(OptText) != -1)
					   {
					      OptText = "";
					   }
                    }

			    	// The blank-line separator goes only in front of text that is really added, and
			    	// only when the pane already has text, so an empty pane does not start with "\n\n".
			    	if (TmpString.compareTo("") != 0 && OptText.compareTo("") != 0)
		    		   TmpString = TmpString + "\n\n";
	        	    ((JTextPane)CompSection).setText(TmpString + OptText);
            	}
            	else
            	{
            		// A component that is not a JTextPane, or an option value not found in the
            		// subsection, counts as failure, but the loop still goes on to the remaining
            		// affects. A null component is only logged and leaves success as it was.
            		System.out.println("Failure or Null: "+ getAffectAt(i));
		    		success = false;
		    	}
			}
			else
			{
			   System.out.println("PlanITDependTYP: GenerateListCombo -> Component is null");
			}
     	}
		return(success);
	}



	public boolean generateChangedCombo(String CounterName, boolean TmpMult)
	{
	    boolean success = true;
		PlanITSubSectionTYP TmpSection;
		PlanITOptionTYP TmpOption;

	    for(int i=0; i < AffectedCount; i++)
		{
		    TmpSection = getAffectAt(i).Section;
			TmpOption = TmpSection.getOptionByValue(getAffectAt(i).newOption);

	        JComponent CompSection = TmpSection.getComponent();

			if (CompSection != null)
			{
				if ((CompSection instanceof JTextPane) && (TmpOption != null))
            {
			    String TmpString   = "";
					JTextPane TmpTxtP  = (JTextPane)CompSection;

			       // Existing text is kept, followed by a blank line if it is not empty, when this
			       // affect appends or the caller sets TmpMult. Otherwise the pane is replaced by
			       // the option text alone.
			       if ((getAffectAt(i).g_Append) || (TmpMult))
			       {
    			     TmpString = TmpTxtP.getText();
    			     if (TmpString.compareTo("") != 0)
    		    	 TmpString = TmpString + "\n\n";
            }

		        	TmpString += TmpOption.getOptionText();

			    // The # replacement runs over the whole combined string, so # characters in the
			    // kept pane text are replaced too.
			    if (CounterName != null)
	        			TmpString = ReplaceString(TmpString,"#",CounterName);

				((JTextPane)CompSection).setText(    TmpString);
            }
            else
            {
            System.out.println("Failure or Null: "+ getAffectAt(i));
				    success = false;
				}
			}
			else
			{
				System.out.println("PlanITDependTYP: GenerateCombo -> Component is null");
			}
     	}
	    return(success);
	}

	public String toString()
	{
	    String ToStr = "";

		for(int i=0; i < AffectedCount; i++)
		{
			ToStr = ToStr + getAffectAt(i).Section.getTitle() + ":" + getAffectAt(i).newOption + " -> ";
        }

	    return("Depends: " + InputIndex + " Dependend Value: " + dependsValue);
	}

	/**
	 * Replaces occurrences left to right without overlap by copying the gap before each match and
	 * then ReplaceStr. For ("a#b#", "#", "X"), the matches at 1 and 3 give "aX", then "aXbX", and
	 * the final empty tail is copied when indexOf returns -1.
	 */
	protected String ReplaceString(String OriginalStr, String TargetStr, String ReplaceStr)
	{
	    int  index  = 0;
	    int  prev   = 0;

	    String OutputStr = "";

	    while(index != -1)
	    {
	        prev  = index;
	        index = OriginalStr.indexOf(TargetStr,index);

	        if (index != -1)
	        {
	            OutputStr = OutputStr + OriginalStr.substring(prev,index);
	            OutputStr = OutputStr + ReplaceStr;
	            index	  = index + TargetStr.length();
	        }
	        else
	        {
	            OutputStr = OutputStr + OriginalStr.substring(prev,OriginalStr.length());
	        }
	    }

	    return(OutputStr);
	}

	public Element[] ExportStructure(Document dom)
	{
   	   Element[] listElems = new Element[1];

	   //Allocate the depends node
	   listElems[0] = dom.createElement("Depends");
	   listElems[0].setAttribute("Index",  InputIndex);
	   listElems[0].setAttribute("Value",  dependsValue);

	   for(int i=0; i < AffectedCount; i++)
	   {
		   //Allocate the affected child
		   Element[] TmpValue = getAffectAt(i).ExportStructure(dom);
		   // Children are appended in the order the affects were added.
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
