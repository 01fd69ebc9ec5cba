package NordeVex;

/**
 * window close adapter for the PlanIT frame.
 */
class PlanITFrameWindowCloseAdapter extends java.awt.event.WindowAdapter
{
	/**
	 * reference to the parent.
	 */
	private final PlanITFrame pParent;
	
	/**
	* constructor which sets the reference to parent.
	*/
    PlanITFrameWindowCloseAdapter(PlanITFrame parent)
    {
        this.pParent = parent;
    }
    
    /**
     * method called when window is closing.
     */
    public void windowClosing(java.awt.event.WindowEvent evt)
    {
        // What closing means is decided entirely by PlanITFrame.exitForm. This adapter only
        // forwards the event.
        pParent.exitForm(evt);
    }
}
