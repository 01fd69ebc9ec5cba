package NordeVex.IO;

import NordeVex.Interfaces.PlanITExportable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The title of the plan, read from and written to the template's PlanTitle element.
 */
public class PlanTitleTYP implements PlanITExportable {

	private String g_Title;

	public PlanTitleTYP(String title) {
		super();
		g_Title = title;
	}

	public String getTitle() {
		return g_Title;
	}

	/**
	 * Exports a single PlanTitle element with the Title attribute.
	 */
	public Element[] ExportStructure(Document doc) {

		Element []elements = new Element[1];

		elements[0] = doc.createElement("PlanTitle");
		elements[0].setAttribute("Title", g_Title);

		return elements;
	}

	public void printExport() {

	}
}
