package NordeVex.Interfaces;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Interface that obliges the class to implement some functions,
 * a representation of itself and its subcomponents as DOM and
 * some additional exportation functions
 */
public interface PlanITExportable 
{
    /**
     * Returns the DOM nodes for this object; the caller appends each returned element where it
     * belongs.
     */
    public Element[] ExportStructure(Document doc);
    
    public void printExport();
}
