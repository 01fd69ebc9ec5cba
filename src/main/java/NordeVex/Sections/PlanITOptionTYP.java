/*
 * Holds one choice with display text and a stored value, read from the text and value XML
 * attributes or given directly, and exports it back to an Option element with the same attributes.
 */
package NordeVex.Sections;

import NordeVex.Interfaces.PlanITExportable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITOptionTYP implements PlanITExportable {

	public String g_OptionText;
	public String g_OptionValue;

public PlanITOptionTYP(Attributes attr) {
	super();

		g_OptionText = attr.getValue("text");
		g_OptionValue = attr.getValue("value");
}

public PlanITOptionTYP(String  InText, String InValue) {

	super();
	g_OptionText = InText;
	g_OptionValue = InValue;
}

// The arguments are ignored; only the option text is returned.
public String generateContext(String comp_name, String field_name) {

  return(g_OptionText);
}

public String getOptionText() {
  return(g_OptionText);

}

public String getOptionValue() {
  return(g_OptionValue);

}

public void printExport() {

}

/**
 * The single Option element is returned inside an array, matching the shape the list exporters
 * merge.
 */
public Element[] ExportStructure(Document doc) {

	Element []elements;

	elements = new Element[1];

	elements[0] = doc.createElement("Option");
	elements[0].setAttribute("text", g_OptionText);
	elements[0].setAttribute("value", g_OptionValue);

	return elements;

}

}
