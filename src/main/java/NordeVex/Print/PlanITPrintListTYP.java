package NordeVex.Print;

import NordeVex.Interfaces.PlanITExportable;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 * The PlanIT_Print objects are supposed to define what data is printed on the pages
 * of the template. A print list cantains the order in which the pages are printed
 * and the "PrintPages" together with the data contained within them.
 */
public class PlanITPrintListTYP implements PlanITExportable
{
    /**
     * maximuim number of print orders
     */
    private static final int MAX_ORD = 50;

    /**
     * List of print orders for this print list
     */
    private PlanITPrintOrderTYP[]   order;

    /**
     * Number of Orders in this print list
     * equals the index of the next order to be set
     */
    private int                 OrderCount;


    /**
     * Constructor
     */
    public PlanITPrintListTYP()
    {
        this.OrderCount = 0;
        // Fixed capacity of MAX_ORD (50) slots, filled from index 0 upwards.
        this.order = new PlanITPrintOrderTYP[MAX_ORD];
    }

    /**
     * Function to add a Print Order to the List
     * The number of orders has to be smaller than Maxinum
     * number of elements
     */
    public void addOrder( PlanITPrintOrderTYP newOrder )
    {
        // Orders beyond 50 are dropped without notice; the 51st call has no effect.
        if ( this.OrderCount < MAX_ORD)
        {
            this.order[this.OrderCount] = newOrder;
            this.OrderCount++;
        }
    }

    /**
     * Gets a Print Order with a certain index from the List
     * the number certainly has to be smaller than the mentioned
     * number of elements.
     * @param index index to return
     * @return the requested print order or null
     */
    public PlanITPrintOrderTYP getOrder( int index)
    {
        PlanITPrintOrderTYP o = null;
        // Indexes at or above the count return null. The index must not be negative.
        if ( index < this.OrderCount)
        {
            o = this.order[index];
        }
        return o;
    }

    /**
     * return the number of stored print orders
     */
    public int getCount()
    {
        return this.OrderCount;
    }

    /**
     * Exports the structure as a DOM element with subnodes
     */
    public Element[] ExportStructure(Document doc)
    {
    	Element[] elements = null;
    	
    	Vector ser = new Vector();
    	
    	// Flattens the elements of every order, in insertion order, with no wrapper element. With
    	// no orders the result is an empty array, never null.
    	for( int i = 0;i < this.OrderCount; i++)
    	{
    		Element[] sub = order[i].ExportStructure(doc);
    		
    		for( int j = 0; j < sub.length; j++)
    		{
    			ser.add(sub[j]);
    		}
    	}
        //Creates the array and adds them to the Elements[]		
			int size = ser.size();
		    elements = new Element[size];
		    for ( int i = 0; i < size; i++)
		    {
		        elements[i] = (Element)ser.get(i);
		    }
		 
        return elements;
    }

    /**
     * Debug Export of the list 
     */
    public void printExport()
    {
    }

}
