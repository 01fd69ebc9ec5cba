/*
 * Describes a condition that a section's display depends on: an input, named by index, must
 * currently hold a given value. findInput must run first to resolve and cache the input, since
 * compareInternal reads only the cached reference.
 */
package NordeVex.Sections;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class PlanITSecDependTYP implements PlanITExportable {

	public String g_DependInput;
	public String g_DepValue;
	public PlanITInputTYP DepInput;

public PlanITSecDependTYP(Attributes attr) {

	super();
}

/**
 * InInput is the input index to look up, and InValue is the value that input must have.
 */
public PlanITSecDependTYP(String  InInput, String InValue) {

	super();
	g_DependInput = InInput;
	g_DepValue = InValue;
}

public PlanITInputTYP findInput(PlanITInputListTYP input_lst) {

	DepInput = input_lst.findInputByIndex(g_DependInput);

	return DepInput;
}

/**
 * Yields false when the input was never resolved, was not found, or has a null value; otherwise
 * the result is an exact string match.
 */
public boolean compareInternal() {

	boolean comparison = false;
	String text = null;

	if(DepInput != null) {
		text = DepInput.getComponentValue();
		if(text != null) {
			comparison =  text.equals(g_DepValue);
		}
	}

	return comparison;
}

public void printExport() {

}

public Element[] ExportStructure(Document doc) {

	return null;
}
}
