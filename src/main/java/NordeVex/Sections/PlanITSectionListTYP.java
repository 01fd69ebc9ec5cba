/*
 * Holds up to 30 sections in insertion order and passes each whole-tree operation (replacement,
 * reverse replacement, XML export, clearing, visibility, validation) to every section, which hands
 * it on to its sub sections. The lookup methods find a section by numeric id and then ask it for a
 * sub section or its help text. Structure export flattens the elements of all sections into one
 * array.
 */
package NordeVex.Sections;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Replace.PlanITReplaceListTYP;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PlanITSectionListTYP implements PlanITExportable {

	private static final int MAX_SEC = 30;
	private PlanITSectionTYP[] Sections;
	private int SectionCount = 0;

	public PlanITSectionListTYP() {

		super();
		Sections = new PlanITSectionTYP[MAX_SEC];
	}
	public void addSection(PlanITSectionTYP newSec) {

		// Sections added past the capacity are dropped without notice.
		if(SectionCount < MAX_SEC) {
			Sections[SectionCount] = newSec;
			SectionCount = SectionCount + 1;
		}
	}
	public PlanITSectionTYP getSectionAt(int iPos) {

		PlanITSectionTYP section = null;

		if(iPos < SectionCount) {
			section = Sections[iPos];
		}

		return(section);
	}
	public int getCount() {
		return(SectionCount);
	}
	/**
	 * Finds a sub section by section id and sub section id, both given as strings.
	 * @param section - id of the section
	 * @param subSection - id of the sub section within that section
	 */
	public PlanITSubSectionTYP findSection(String section, String subSection) {

		PlanITSubSectionTYP my_subSection = null;
		int section_id = 0;
		int ii = 0;

		try {
			// If the id is not a number, the error is printed and section_id stays 0, so the
			// search then looks in the section with id 0.
			section_id = Integer.parseInt(section);
		}
		catch(Exception nfe) {
			System.out.println("FINDSECTION EXCEPTION: " + section + " : " + subSection);
			System.out.println(nfe.getMessage());
		}

		// The search stops at the first matching section that yields a sub section; a matching
		// section that yields null lets later sections with the same id be tried.
		for(ii = 0; (ii < SectionCount) && (my_subSection == null); ii++) {
			if(Sections[ii].getID() == section_id) {
				my_subSection = Sections[ii].findSubSection(subSection);
			}
		}

		return my_subSection;
	}
	public void replace(PlanITReplaceListTYP repl_list) {

		for(int i = 0; i < SectionCount; i++) {
			Sections[i].replace(repl_list);
		}
	}
	public void reverseReplace(PlanITReplaceListTYP prl) {

		for(int i = 0; i < SectionCount; i++) {
			Sections[i].reverseReplace(prl);
		}
	}
	public boolean ExportXML(Document collate_file, Node orig_tree) {

		boolean result = true;

		// The section results are not checked, so true is returned in every case.
		for (int i = 0; i < SectionCount; i++) {
			Sections[i].ExportXML(collate_file, orig_tree);
		}

		return(result);
	}
	public void ClearComponents() {
		for (int i = 0; i < SectionCount; i++) {
			Sections[i].ClearComponents();
		}
	}
	public void VisInvisible(PlanITInputListTYP input) {
		for (int i = 0; i < SectionCount; i++) {
			Sections[i].VisInvisible(input);
		}
	}
	public void ValidateDisplay() {

		for (int i = 0; i < SectionCount; i++) {
			Sections[i].ValidateDisplay();
		}
	}

	/**
	 * Returns null when no section has the id or that section has no matching sub section.
	 */
	public PlanITSubSectionTYP getSection(int SectionId, int optionID) {

		PlanITSubSectionTYP my_option = null;
		int j;

		// -1 selects sub section 0
		if(optionID == -1) {
			j = 0;
		}
		else {
			j = optionID;
		}

		for (int i = 0; i < SectionCount; i++) {
			if (Sections[i].getID() == SectionId) {
				my_option = Sections[i].findSubSection(j);
				// Setting i to the count ends the loop after the first section with this id.
				i = SectionCount;
			}
		}
		return my_option;
	}

	public String getHelp(int SectionId, int optionID) {

		// Stays empty when no section has the id.
		String help_text = "";
		int j;

		// -1 selects sub section 0
		if(optionID == -1) {
			j = 0;
		}
		else {
			j = optionID;
		}

		for (int i = 0; i < SectionCount; i++) {
			if (Sections[i].getID() == SectionId) {
				help_text = Sections[i].getHelp(j);
				i = SectionCount;
			}
		}
		return help_text;
	}

	/**
	 * Collects the exported elements of all sections.
	 */

	public Element[] ExportStructure(Document doc) {

		Element []elements;
		Element []sub_elements;
		Vector<Element> nodes = new Vector<Element>();;
	
		for(int i = 0; i < SectionCount; i++) {
			sub_elements = Sections[i].ExportStructure(doc);
			
			for(int j = 0; j < sub_elements.length; j++) {
				nodes.add(sub_elements[j]);
			}
		}
		
		elements = new Element[nodes.size()];
		for(int k = 0; k < elements.length; k++) {
			elements[k] = nodes.get(k);
		}
		
		return elements;
	}
	
	@Override
	public void printExport() {
		
	}
}
