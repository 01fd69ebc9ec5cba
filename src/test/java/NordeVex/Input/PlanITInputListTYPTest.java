/*
 * Tests PlanITInputListTYP on its own, without the main window: verify must throw a
 * PlanITVerifyException naming a required input whose text is blank, and ExportXML must write a
 * combo with nothing chosen as an empty Value. Inputs are built with the helper, which attaches a
 * real Swing component to each.
 */
package NordeVex.Input;

import static org.junit.Assert.*;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PlanITInputListTYPTest
{
    /**
     * Attaches the component because verify and ExportXML read the value from it.
     */
    static PlanITInputTYP input(int index, String title, int type, javax.swing.JComponent component)
    {
        PlanITInputTYP input = new PlanITInputTYP(index, title, type);
        input.setComponent(component);
        return input;
    }

    @Test
    public void verifyStopsAtTheLastRequiredInputLeftEmpty()
    {
        PlanITInputListTYP inputs = new PlanITInputListTYP();
        inputs.addInput(input(0, "Owner", PlanITInputTYP.INP_TEXT, new JTextField("Jane Smith")));
        // A single space counts as left empty, so the field must be trimmed before the check.
        inputs.addInput(input(1, "Company name", PlanITInputTYP.INP_TEXT, new JTextField(" ")));
        try
        {
            inputs.verify();
            fail("verified");
        }
        catch (PlanITVerifyException e)
        {
            // Owner has text, so only Company name follows the fixed heading line.
            assertEquals("The following information is required:\nCompany name", e.getMessage());
        }
    }

    @Test
    public void aComboWithNothingChosenIsSavedEmpty() throws Exception
    {
        PlanITInputListTYP inputs = new PlanITInputListTYP();
        // A combo with no items has no selected item at all.
        inputs.addInput(input(2, "Legal form", PlanITInputTYP.INP_COMBO, new JComboBox()));
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("Plan");
        doc.appendChild(root);
        inputs.ExportXML(doc, root);
        // The first child of root is the element written for the combo.
        assertEquals("", ((Element)root.getFirstChild()).getAttribute("Value"));
    }
}
