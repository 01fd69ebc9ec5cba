/*
 * Keeps the form's inputs in a fixed array of up to MAX_INP entries, in insertion order, and runs
 * list-wide operations over them. findChanged marks each input whose component changed, except
 * those of type INP_INV_GENALL. generateChanged then lets each marked input apply its
 * dependencies, passing this list so they can look up other inputs by index. Lookups go by the
 * numeric index (findInputByIndex, setInputAt) or by ID (getInputByID, which connectOptionalInputs
 * uses to link inputs to their optional partner). verify checks required and repeated text inputs,
 * and the export methods gather each input's XML.
 */
package NordeVex.Input;

import NordeVex.Interfaces.PlanITExportable;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlanITInputListTYP implements PlanITExportable
{
	/*** INPUT ITEMS ***/
	private static final int MAX_INP = 50;
	/*** INPUT ITEMS ***/

	/*** OPRECORD Data***/
	private PlanITInputTYP InputList[];
	private int            InputCount;
	/*** OPRECORD Data***/

	public PlanITInputListTYP()
  	{
	   InputCount = 0;
	   InputList = new PlanITInputTYP[MAX_INP];
  	}

  	public void addInput(PlanITInputTYP NewInput)
  	{
	   	   	// Inputs past the fiftieth are ignored without notice.
	   	   	if (InputCount < MAX_INP)
		    {
	   		    InputList[InputCount] = NewInput;
			    InputCount++;
    		}
   	}

    public PlanITInputTYP getInputAt(int idx)
  	{
	   	  PlanITInputTYP TmpValue = null;

	   	  if (idx < InputCount)
	   	     TmpValue = InputList[idx];

	   	  return(TmpValue);
  	}

  	public int getCount()
  	{
	    return(InputCount);
  	}

  	public void setAllChanged(boolean changed)
	{
	   	for(int i=0; i < InputCount;i++)
	   		InputList[i].setChanged(changed);
    }

    public boolean generateChanged()
	{
	   	boolean success = true;
	   	for(int i=0; i < InputCount;i++)
	   		if (InputList[i].getChanged())
	   	   	    success = InputList[i].generateChanged(this) && success;

	   	return(success);
    }

    public PlanITInputTYP findInputByIndex(String TmpIndx)
    {
	   	  	    PlanITInputTYP TmpValue = null;

		   try
		   {
		   		// A null or non-numeric index makes parseInt throw; the exception is caught and
		   		// logged, and the method returns null.
		   		int index = Integer.parseInt(TmpIndx);

		   		for(int i=0; i < InputCount;i++)
			   	{
		       		if (InputList[i].getIndex() == index)
		       		{
		          			    TmpValue = InputList[i];
		          			    // Setting i to InputCount stops the loop, so the first input with
		          			    // this index is returned.
		          			    i = InputCount;
         		    }
		       	}
		   }
			catch(Exception e)
			{
	  			System.out.println("PlanITInputListTYP Error: 101 --> " + e.getMessage());
			}

	   		return(TmpValue);
 	}

	public boolean ExportXML(Document TmpDoc, Node TmpNode)
	{
		boolean success = true;

		for(int i=0; i < InputCount;i++)
		       		InputList[i].ExportXML(TmpDoc,TmpNode);

    	return(success);
	}

	public void setInputAt(int idx, String value)
	{
	   	// Only the first input whose index equals idx is set; an unmatched idx changes nothing.
	   	for(int i=0; i < InputCount;i++)
	   		if (InputList[i].getIndex() == idx)
	       	{
		   	    InputList[i].setComponentValue(value);
		       	i = InputCount;
	       }
       }

	public void findChanged()
	{
	   	for(int i=0; i < InputCount; i++)
	   	{
	   		if (InputList[i].getType() != PlanITInputTYP.INP_INV_GENALL)
	   		{
	       			if (InputList[i].ComponentChanged())
	       			{
			            InputList[i].SerializeComponents(true);
			            InputList[i].setChanged(true);
					}
			}
		}
	}

	public void SynchronizeComponents(boolean toValue)
	{
	   	for(int i=0; i < InputCount; i++)
	       	   InputList[i].SerializeComponents(toValue);
	}

	public void ClearComponents()
	{
	   	for(int i=0; i < InputCount; i++)
	            InputList[i].clearComponents();
    }

	public void connectOptionalInputs()
	{
   		for(int i=0; i < InputCount; i++)
	   		if (InputList[i].hasOptionalValue())
	       	{
		       		    // An optional ID with no matching input leaves that input unlinked.
		       		    PlanITInputTYP TmpInput = getInputByID(InputList[i].getOptionalID());

				       	if (TmpInput != null)
				       	    InputList[i].setOptionalInput(TmpInput);
				   }
	}

	protected PlanITInputTYP getInputByID(int TmpID)
	{
   	   	PlanITInputTYP TmpValue = null;

   	   	for(int i=0; i < InputCount; i++)
		       if (InputList[i].getID() == TmpID)
		       {
	   		      TmpValue = InputList[i];
			          i = InputCount;
		       }

	   	return(TmpValue);
	}

	public void verify() throws PlanITVerifyException
	{
	    for (int i = 0; i < InputCount; i++)
	    {
	           //Inputs of type 2 are treated as required and must hold distinct values
	           // Whitespace-only text counts as missing.
	           if (InputList[i].getType() == PlanITInputTYP.INP_TEXT && InputList[i].getComponentValue().trim().compareTo("") == 0)
	           {
	               // Focus moves to the empty field before the exception is thrown, so that field
	               // is active when the message is shown.
	               InputList[i].getComponent().requestFocus();

	               throw new PlanITVerifyException("The following information is required:\n" + InputList[i].getTitle());
	           }
               // Checks run per input in list order, so the first problem met in that order is the
               // one reported. Each pair is compared once with i before j. When both are text
               // inputs with equal, case-sensitive, untrimmed values, the later one is reported
               // unless it has an optional value, e.g. inputs 0 and 3 both holding "A" flag input
               // 3.
               for (int j = (i+1); j < InputCount; j++)
			   {
			       boolean SameType = (InputList[i].getType() == InputList[j].getType());
                   if (SameType)
				   {  	
		      			if (InputList[i].getType() == PlanITInputTYP.INP_TEXT)
		      			{
			  				String IValue = InputList[i].getComponentValue();
			
							if (!InputList[j].hasOptionalValue())
			   				if (IValue.compareTo(InputList[j].getComponentValue()) == 0)
			   				{
							   	InputList[j].getComponent().requestFocus();
							   	
			    				throw new PlanITVerifyException("The selected component (" + InputList[j].getTitle()+ ") contains the value '" + 
			    												 InputList[j].getComponentValue() + "' \nwhich has been used before.\nPlease change it to another value.");
			   				}	     
						}
		  			}
	      	 }
	    }
	}

  	//Exports The Structure
  	public Element[] ExportStructure(Document dom)
  	{
	    Element listElems[] = null;
      	// Each input may yield several elements; they are flattened into one array in input order.
      	Vector  vector      = new Vector();

      	//Cycle through each of the inputs asking the structure from each
      	for(int i=0; i < InputCount;i++)
      	{
	  		Element TmpElem[] = InputList[i].ExportStructure(dom);

	  		for (int j = 0; j < TmpElem.length; j++)
	  		  	vector.add(TmpElem[j]);
      	}

      	listElems = new Element[vector.size()];
      	for(int i = 0; i < listElems.length;i++)
	  		listElems[i] = (Element)vector.get(i);

	    //Return the structure
	    return(listElems);
  	}

  	public void printExport()
  	{
  	}

}
