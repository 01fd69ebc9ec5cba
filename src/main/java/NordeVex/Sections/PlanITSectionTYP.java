/*
 * Represents one numbered, titled section holding up to 50 sub sections in insertion order,
 * optionally tied to a dependency on an input value. Tree-wide operations such as replacement, XML
 * export, clearing, visibility and validation are passed to each sub section in turn, and the
 * section id is handed to sub-section XML export. Sub sections are found by numeric id or by an id
 * string. The structure export nests all sub-section elements under one Section element.
 */
package NordeVex.Sections;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Replace.PlanITReplaceListTYP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;

public class PlanITSectionTYP implements PlanITExportable {

	private int ID, SubSectionCount;
	private PlanITSubSectionTYP[] SubSections;
	private static final int MAX_SEC = 50;
	private String Title;
	public PlanITSecDependTYP all_depends;

	public PlanITSectionTYP(Attributes attr) {
	super();

		// The id attribute must be present and numeric, otherwise Integer.parseInt throws and no
		// section is built.
		ID = Integer.parseInt(attr.getValue("id"));
		SubSections = new PlanITSubSectionTYP[MAX_SEC];
		SubSectionCount = 0;
		Title = attr.getValue("Title");
		String tmp_str = attr.getValue("DepInput");
		// The dependency is created only when a DepInput attribute exists, and DepValue may then
		// be null. Sections built by the other constructor have no dependency.
		if(tmp_str != null) {
			all_depends = new PlanITSecDependTYP(tmp_str, attr.getValue("DepValue"));
		}
	}

	public PlanITSectionTYP(int sID, String Title) {

		super();
		ID = sID;
		SubSections = new PlanITSubSectionTYP[MAX_SEC];
		SubSectionCount = 0;
		this.Title = Title;
	}
	public void addSubSection(PlanITSubSectionTYP newSec) {

		if(SubSectionCount < MAX_SEC) {
			SubSections[SubSectionCount] = newSec;
			SubSectionCount = SubSectionCount + 1;
		}
	}

	public PlanITSubSectionTYP getSubSectionAt(int iPos) {

		PlanITSubSectionTYP sub_section = null;

		if(iPos < SubSectionCount) {
			sub_section = SubSections[iPos];
		}

		return(sub_section);
	}

	public String getTitle() {
		return Title;
	}

	public int getCount() {
		return(SubSectionCount);
	}

	public int getID() {
		return ID;
	}

	public PlanITSubSectionTYP findSubSection(int subID) {
		
		PlanITSubSectionTYP sub_section = null;
		
		for(int i = 0; i < SubSectionCount; i++) {
			if(SubSections[i].getID() == subID) {
				sub_section = SubSections[i];
				// The first match wins; setting i to the count ends the loop.
				i = SubSectionCount;
			}
		}
		
		return sub_section;
	}
	public PlanITSubSectionTYP findSubSection(String field) {

		PlanITSubSectionTYP my_option = null;
		int sub_id = 0;

		try {
			sub_id = Integer.parseInt(field);
		}
		catch(Exception nfe) {
			System.out.println("FIND SUB SECTION EXCEPTION: " + field + " : " + nfe.getMessage());
		}

		// -1 selects the first sub section
		if((sub_id == -1) && (SubSectionCount > 0)) {
			my_option = SubSections[0];
		}
		else {
			// With no break, the last sub section with a matching id is kept, whereas the int
			// overload keeps the first.
			for(int ii = 0; ii < SubSectionCount; ii++) {
				if(SubSections[ii].getID() == sub_id) {
					my_option = SubSections[ii];
				}
			}
		}

		return my_option;
	}
	public void replace(PlanITReplaceListTYP repl_list) {

		for(int i = 0; i < SubSectionCount; i++) {
			SubSections[i].replace(repl_list);
		}
	}

	public void reverseReplace(PlanITReplaceListTYP prl) {

		for(int i = 0; i < SubSectionCount; i++) {
			SubSections[i].reverseReplace(prl);
		}
	}

	public boolean ExportXML(Document collate_file, Node orig_tree) {
		
		boolean result = true;

		for (int i = 0; i < SubSectionCount; i++) {
			SubSections[i].ExportXML(collate_file, orig_tree, ID);
		}

		return(result);
	}

	public void ClearComponents() {

		for (int i = 0; i < SubSectionCount; i++) {
			SubSections[i].ClearComponents();
		}
	}

	public void VisInvisible(PlanITInputListTYP inp_list) {

		for (int i = 0; i < SubSectionCount; i++) {
			SubSections[i].VisInvisible(inp_list);
		}
	}

	public void ValidateDisplay() {

		for(int i = 0; i < SubSectionCount; i++) {
			SubSections[i].ValidateDisplay();
		}
	}

	public String getHelp(int subID) {

		String help_text = "";

		for (int i = 0; i < SubSectionCount; i++) {
			if (SubSections[i].getID() == subID) {
				help_text = SubSections[i].getHelp();
				i = SubSectionCount;
			}
		}
		return help_text;
	}

	public String toString() {

		// Ids are shown one-based, so id 0 prints as "1. " followed by the title.
		return (1 + getID()) + ". " + getTitle();
	}

	public void printExport() {
	
	}

	/**
	 * Exports a single Section element with the sub section elements as children.
	 */

	public Element[] ExportStructure(Document doc) {

		Element []elements;
		Element []sub_elements;
		
		elements = new Element[1];

		elements[0] = doc.createElement("Section");
		String id_str = Integer.toString(ID);
		elements[0].setAttribute("id", id_str);
		elements[0].setAttribute("Title", Title);
		
		if(SubSectionCount > 0){
		// The option type is taken from the first sub section only.
		elements[0].setAttribute("optiontype", SubSections[0].getOptionTypeAsString());
		}
		
		for(int i = 0; i < SubSectionCount; i++) {
			sub_elements = SubSections[i].ExportStructure(doc);
			
			for(int j = 0; j < sub_elements.length; j++) {
				// Each child's id attribute is set to this section's id, so every nested element
				// carries the section id.
				sub_elements[j].setAttribute("id", id_str);
				elements[0].appendChild(sub_elements[j]);
			}
		}
		
		return elements;
	}
}
