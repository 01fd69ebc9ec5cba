/*
 * Holds one effect of a dependency rule: which subsection it targets, the option value to show
 * there, and whether that option's text is appended to the pane's current text instead of
 * replacing it. It is built from XML attributes (SecID, SubSec, Option, append), with the
 * subsection resolved through the section list, or built directly from parts. ExportStructure
 * writes the same attribute names back as one Affects element, so a read followed by a write keeps
 * the same shape.
 */
package NordeVex.Input;

import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Sections.PlanITSectionListTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITAffectTYP implements PlanITExportable
{
	/*** OPRECORD Data***/
	public PlanITSubSectionTYP Section;
	public String 			   newOption;
	public boolean	           g_Append;
	/*** OPRECORD Data***/

	/*** Constructor ***/
  	public PlanITAffectTYP(PlanITSectionListTYP TmpSectionList, Attributes attrs)
	{
		Section     = TmpSectionList.findSection(attrs.getValue("SecID"),attrs.getValue("SubSec"));
		newOption   = attrs.getValue("Option");

		String tmp = attrs.getValue("append");

		if (tmp != null)
		{
			// Only a case-insensitive "true" sets append; null or any other text leaves it false,
			// e.g. "True" gives true and "yes" gives false.
			if (tmp.toUpperCase().compareTo("TRUE") == 0)
				g_Append = true;
			else
			  	g_Append = false;
		}
		else
		  	g_Append = false;
	}

	/*** Constructor ***/
  	public PlanITAffectTYP(PlanITSubSectionTYP TmpSubSec, String TmpVal, String TmpAppend)
	{
		Section     = TmpSubSec;
		newOption   = TmpVal;

		if (TmpAppend != null)
		{
			if (TmpAppend.toUpperCase().compareTo("TRUE") == 0)
				g_Append = true;
			else
			  	g_Append = false;
		}
		else
		  	g_Append = false;
	}

	public String toString()
	{
	  	String output = "Option: '" 		 + newOption +
		    		 	"' SectionInfo: " + Section.getCount()	+
		    		    " Title: '" 	 + Section.getTitle() +
		    			"' Label: '" 	 + Section.getLabel() +
						"' Append: " 	 + g_Append;


		return(output);
	}

	public Element[] ExportStructure(Document dom)
	{
   	   Element[] listElems = new Element[1];

	   //Allocate the affects node
	   listElems[0] = dom.createElement("Affects");
	   // Section must be non-null here. The two keys written are the same pair the first
	   // constructor passes to findSection.
	   listElems[0].setAttribute("SecID",    Integer.toString(Section.getSecID()));
	   listElems[0].setAttribute("SubSec",   Integer.toString(Section.getID()));
	   listElems[0].setAttribute("Option",   newOption);

	   // Append is always written as lowercase true or false, which the constructors'
	   // case-insensitive test reads back.
	   String tmp = "false";
	   if (g_Append)
	   	 tmp = "true";

	   listElems[0].setAttribute("append", tmp);

	   //Return the structure
	   return(listElems);
    }

    public void printExport()
	{
	}
}
