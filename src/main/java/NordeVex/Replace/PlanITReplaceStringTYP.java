package NordeVex.Replace;

import NordeVex.Interfaces.PlanITExportable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITReplaceStringTYP implements PlanITExportable {
	
	public String g_source;
	public String g_To;
	
	/**
	 * The "to" attribute is optional in the DTD below, so g_To can be null.
	 */
	public PlanITReplaceStringTYP(Attributes attr) {
	super();

		g_source = attr.getValue("src");
		g_To = attr.getValue("to");
}

	public PlanITReplaceStringTYP(String  InFrom, String InTo) {
		
		super();
		g_source = InFrom;
		g_To = InTo;
	}
	// Returns the string unchanged.
	public String replaceIn(String InStr) {

		return(InStr);
	}

	public String toString() {

	  return("Source: " + g_source + " To: " + g_To);
	 }


		/**
	 * Export info to xml file
<!ELEMENT Replace (ReplaceString)*>
<!ELEMENT ReplaceString (#PCDATA)>
<!ATTLIST ReplaceString src CDATA #REQUIRED>
<!ATTLIST ReplaceString to CDATA #IMPLIED>
	 */

	public Element[] ExportStructure(Document doc) {

		Element []elements = new Element[1];

		elements[0] = doc.createElement("ReplaceString");
		// Same attribute names the Attributes constructor reads, so an exported element can be
		// read back.
		elements[0].setAttribute("src", g_source);
		elements[0].setAttribute("to", g_To);

		return elements;
    }
	@Override
	public void printExport() {
		
	}
}
