package NordeVex;

import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * cell editor which makes the cells non editable.
 */
class PlanITFrameNonEditableCellEditor extends DefaultCellEditor
{
	/**
	 * private reference to parent.
	 */
	private final PlanITFrame pParent;

	/**
	 * constructor sets the reference to parent.
	 */
    PlanITFrameNonEditableCellEditor(PlanITFrame parent, JTextField field)
    {
        // The field is the editor component handed to DefaultCellEditor. It is never activated,
        // because no event makes a cell editable.
        super(field);
        this.pParent = parent;
    }

    /**
     * just override and return false.
     */
    public boolean isCellEditable(EventObject eo)
    {
        // Returning false for every event, including double clicks, keeps the table from ever
        // starting an edit.
        return false;
    }
}
