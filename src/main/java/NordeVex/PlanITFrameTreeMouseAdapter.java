package NordeVex;

import NordeVex.Book.PlanITBookSectionTYP;
import NordeVex.Book.PlanITBookTYP;
import NordeVex.Sections.PlanITSectionTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

/**
 * tree mouse adapter for the navigation tree of the PlanIT frame.
 */
class PlanITFrameTreeMouseAdapter extends java.awt.event.MouseAdapter
{
	/**
	 * reference to parent.
	 */
	private final PlanITFrame pParent;
	
	/**
	* constructor which sets the reference to parent.
	*/
    PlanITFrameTreeMouseAdapter(PlanITFrame parent)
    {
        this.pParent = parent;
    }
    
    /**
     * method called when a mouse click is performed on the tree.
     * @param e The mouse event which contains the mouse button and the point where the mouse button was pressed or released.
     */
    public void mouseClicked(java.awt.event.MouseEvent e)
    {
        // mark the selection change as coming from the user
        pParent.treeAction = 1;

// Zugriff auf ein Tree Knoten beim ClickEvent
        if(e.getClickCount() == 1)
        {
            // Clicks outside any row return null here and are ignored. Only single clicks are
            // handled.
            if(pParent.treeNavigation.getPathForLocation(e.getX(), e.getY()) != null)
            {
			    // get the node on which the user clicked
    		    javax.swing.tree.DefaultMutableTreeNode node =
                    (javax.swing.tree.DefaultMutableTreeNode)pParent.treeNavigation.getLastSelectedPathComponent();

    			// Null when nothing is selected. The node is taken from the selection, which the
    			// tree updates on press, before this click event arrives.
    			if (node != null)
	            {
        			Object user = node.getUserObject();

			        // navigate depending on the type of the clicked node
			        PlanITSubSectionTYP subSection = null;
        			// User objects of any other type cause no navigation.
        			if (user instanceof PlanITSubSectionTYP)
                    {
                        subSection = (PlanITSubSectionTYP)user;

                        pParent.goToSubSection(subSection);
                    }
			        else if (user instanceof PlanITSectionTYP)
        	        {
                        // get the first sub-section
                        subSection = ((PlanITSectionTYP)user).getSubSectionAt(0);
                        // A section node opens its first sub-section at index 0.
                        pParent.goToSubSection(subSection);
        	        }
			        else if (user instanceof PlanITBookTYP)
        	        {
                        // get the first child
                        PlanITBookSectionTYP bookSection = (PlanITBookSectionTYP)((PlanITBookTYP)user).getAt(0);
                        // Navigates only when the book's first child is non-null.
                        if (bookSection != null)
                            pParent.goToBookSection(bookSection);
        	        }
			        else if (user instanceof PlanITBookSectionTYP)
        	        {
                        // A book section node navigates to itself directly.
                        pParent.goToBookSection((PlanITBookSectionTYP)user);
        	        }
    			}
            }
        }

        // Reset on every normal return, including double clicks and clicks outside rows. Selection
        // changes made later are therefore not marked as user clicks.
        pParent.treeAction = 0;
    }
}
