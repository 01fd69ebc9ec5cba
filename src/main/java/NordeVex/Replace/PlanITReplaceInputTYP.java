/*
 * Binds a placeholder string to an input whose current or previous value is substituted for it. It
 * is built either from parsed XML attributes (src, InpIndex), which resolves the index through the
 * input list, or directly. Export writes back to those same attributes, so parsing and export
 * round-trip.
 */
package NordeVex.Replace;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITReplaceInputTYP implements PlanITExportable {

	public PlanITInputTYP g_Input;
	public String g_source;

public PlanITReplaceInputTYP(Attributes attr, PlanITInputListTYP all_inputs) {
	super();

	g_source = attr.getValue("src");
	g_Input = all_inputs.findInputByIndex(attr.getValue("InpIndex"));
}

public PlanITReplaceInputTYP(String InStr, PlanITInputTYP InVar) {

	super();
	g_Input = InVar;
	g_source = InStr;
}

/**
 * True selects the input's current value and false its old value; replaceIn always asks for the
 * current one.
 */
public String getInputAsString(boolean bNew) {
  String InString = null;

	if (bNew) {
		InString = g_Input.getComponentValue();
  }
  else {
		InString = g_Input.getOldComponentValue();
  }

	return InString;
}

public String replaceIn(String InString) {
	return(ReplaceString(InString, g_source, getInputAsString(true)));
}

// Replaces every occurrence of old in InStr with newstr; if either is empty, InStr is returned unchanged.
protected String ReplaceString(String InStr, String old, String newstr) {
  String Replaced_Str = "";
  int pos, pos1;
  boolean more;

	// The guard also protects the loop below, because with an empty old, indexOf would match at
	// pos every time and pos would never advance. Example: "a$Xb$X" with "$X" and "7" appends
	// "a7", then "b7", then the empty tail, giving "a7b7".
	if ((old.compareTo("") == 0) || (newstr.compareTo("") == 0)) {
	  Replaced_Str = InStr;
  }
	else {
		more = true;
		pos = 0;

		while(more) {
			pos1 = InStr.indexOf(old, pos);
			if (pos1 == -1) {
				Replaced_Str = Replaced_Str + InStr.substring(pos, InStr.length());
				more = false;
			}
			else {
				Replaced_Str = Replaced_Str + InStr.substring(pos,pos1);
				Replaced_Str = Replaced_Str + newstr;
				pos = pos1 + old.length();
			}
		}
	}

  return(Replaced_Str);
}

public String toString() {

  return("Source: " + g_source + "Index: " + g_Input);

}

public Element[] ExportStructure(Document doc) {

	Element[] elements = new Element[1];

	// The tag is the same one string replacements use; the InpIndex attribute instead of to tells
	// the two apart.
	elements[0] = doc.createElement("ReplaceString");
	elements[0].setAttribute("src", g_source);
	elements[0].setAttribute("InpIndex", Integer.toString(g_Input.getID()));

	return elements;
}

@Override
public void printExport() {

}
}
