package NordeVex.Print;

import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Sections.PlanITSubSectionTYP;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

/**
 * This class gathers all the print items of a page in order and
 * writes them to the printouts
 */
public class PlanITPrintPageTYP implements PlanITExportable
{
    /**
     * maximuim number of print items on one page
     */
    private final static int MAX_ORD = 20;

    /**
     * List of print items to be printed in the given order
     */
    private PlanITPrintItemTYP[] items;

    /**
     * Number of print items
     */
    private int ItemCount;

    /**
     * Different titles can be set to print at the top of the page
     */
    private String g_Title;

    /**
     * Unique ID used to identify the page from
     * other pages
     */
    private int ID;

    /**
     * horizontal alignment of the page
     */
    private int align;

    /**
     * Constructor that passes the values to another constructor
     */
    public PlanITPrintPageTYP(Attributes att)
    {
        // A page without Align is passed "", which matches no known name, so it falls back to LEFT.
        // The ID attribute must parse as an int.
        this(att.getValue("Title"), att.getValue("ID"), att.getValue("Align") == null ? "" : att.getValue("Align"));
    }

    /**
     * Constructor, initiates all the objects
     */
    public PlanITPrintPageTYP(String Title, String PageID, String Align )
    {
        ItemCount = 0;
        this.items = new PlanITPrintItemTYP[MAX_ORD];
        this.g_Title = Title;
        this.ID = Integer.parseInt( PageID );
        this.setAlignment(Align);
    }

    /**
     * Case-insensitive. Only "NOTSPEC" gives -1. Any unknown text, including "", gives LEFT; null
     * throws.
     */
    protected void setAlignment(String s)
    {
        s = s.toUpperCase();
        if (s.compareTo("LEFT") == 0 )
        {
            this.align = Table.ALIGN_LEFT;
        }
        else
        {
         if (s.compareTo("RIGHT") == 0 )
                this.align = Table.ALIGN_RIGHT;
            else
         if (s.compareTo("CENTER") == 0 )
            this.align = Table.ALIGN_CENTER;
        else
         if (s.compareTo("NOTSPEC") == 0 )
            this.align = Table.ALIGN_UNDEFINED;
        else
            this.align = Table.ALIGN_LEFT;
        }
    }

    public int getAlignment()
    {
        return this.align;
    }

    /**
     * Function to add a Print Item to the List
     * The number of items has to be smaller than Maxinum
     * number of elements
     */
    public void addItem( PlanITPrintItemTYP newItem )
    {
        // Items beyond 20 are dropped without notice.
        if ( ItemCount < MAX_ORD)
        {
            items[ItemCount] = newItem;
            ItemCount++;
        }
    }

    /**
     * Gets a Print Item with a certain index from
     * this page
     * @param index index to return
     * @return the discovered item or null, if there is no
     * item for this index
     */
    public PlanITPrintItemTYP getItem( int index)
    {
        PlanITPrintItemTYP o = null;
        if ( index < ItemCount)
        {
            o = items[index];
        }
        return o;
    }

    /**
     * return the number of stored print items
     */
    public int getCount()
    {
        return ItemCount;
    }

    /**
     * Each item adds one paragraph to Para. For a section with a table, the chunk, a newline and
     * the table are added straight to Para, before the item's paragraph. The item's new-line and
     * new-paragraph flags are not applied in that case.
     */
    public void writeDocument(Paragraph Para, Font titleFont, Font textFont )
    {
        Paragraph txtPara;
        for (int i = 0; i < ItemCount; i++)
        {
            txtPara = new Paragraph("", textFont);
            Chunk a_chunk = new Chunk("", textFont);
            // when the item is a section
            PlanITSubSectionTYP s;
            // Input, string and title items have no subsection, so they always take the text path.
            if ( (s = items[i].getSubSection()) == null )
            {
                this.writeDocumentText(a_chunk, items[i] );
            }
            else
            {
                if ( s.hasTable() )
                    this.writeDocumentTable(Para, a_chunk, s.getTableInput(), textFont);
                else
                    this.writeDocumentText(a_chunk, items[i] );
            }
            txtPara.add(a_chunk);
            Para.add(txtPara);
        }

    }

    private void writeDocumentTable(Paragraph txtPara, Chunk a_chunk, PlanITInputTYP tab, Font textFont)
    {
        a_chunk.setFont(textFont);
        try
        {
            int j = 0;
            // The column count equals the input's count, and the first row holds the getInpValueAt
            // texts. Auto-fill pads a short last row. Nothing is added to the paragraph until the
            // whole table is built, so a failure, which is swallowed, leaves the paragraph
            // unchanged.
            Table a_Table = new Table(tab.getCount());
            a_Table.setBorderWidth(2);
            a_Table.setBorderColor( new Color(0, 0, 0) );
            a_Table.setAutoFillEmptyCells(true);
            for (j = 0; j < tab.getCount(); j++)
            {
                a_Table.addCell(tab.getInpValueAt(j).getText());
            }
            // Components other than JList and JTable give a table with only the first row.
            if (tab.getComponent() instanceof JList)
            {
                JList a_jList = (JList)tab.getComponent();
                this.writeListToTable(a_Table, a_jList );
            }
            else
            if (tab.getComponent() instanceof JTable)
            {
                JTable a_jTable = (JTable)tab.getComponent();
                this.writeListToTable(a_Table, a_jTable );
            }
            txtPara.add(a_chunk);
            txtPara.add( new Chunk("\n", textFont) );
            txtPara.add(a_Table);
        }
        catch( Exception ex)
        {
        }
    }

    /**
     * Writes all the values of a JList object into the table
     */
    private void writeListToTable(Table a_Table, JList a_jList) throws BadElementException
    {
        // The model must be a DefaultListModel of Strings. Each entry is split at ':' into cells,
        // so "Oak:12:3" fills three cells. Empty parts are skipped, so "a::b" gives two cells.
        // Cells flow row by row, so an entry whose part count differs from the column count shifts
        // the cells that follow.
        DefaultListModel a_ListMod = (DefaultListModel)a_jList.getModel();
        int i;
        for (i = 0; i < a_ListMod.getSize(); i++)
        {
            String curVal = (String)a_ListMod.getElementAt(i);
            StringTokenizer st = new StringTokenizer(curVal, ":");
            while(st.hasMoreTokens() )
            {
                a_Table.addCell(st.nextToken());
            }
        }
    }

    /**
     * Writes all the values of a JTable object into the table
     */
    private void writeListToTable(Table a_Table, JTable a_jTable) throws BadElementException
    {
        // The model must be a DefaultTableModel whose values are Strings. Cells are added row by
        // row.
        DefaultTableModel a_TableMod = (DefaultTableModel)a_jTable.getModel();
        int i, j;
        for (i = 0; i < a_TableMod.getRowCount(); i++)
        {
            for (j = 0; j < a_TableMod.getColumnCount(); j++)
            {     
                a_Table.addCell((String)a_TableMod.getValueAt(i, j));
            }
        }
    }

    private void writeDocumentText(Chunk a_chunk, PlanITPrintItemTYP a_item )
    {
        String a_string = a_item.getItemAsString();
        // New paragraph takes precedence over new line, so the prefix is either "\n\n" or "\n",
        // never both. It goes in front of the text.
        if (a_item.isNewParagraph())
            a_chunk.append("\n\n");
        else
            if (a_item.isNewLine())
                a_chunk.append("\n");
        a_chunk.append(a_string);
    }

    public String getTitle()
    {
        return this.g_Title;
    }

    public String toString()
    {
        return "ID:" + ID + " T:" + this.g_Title;
    }

    /**
     * Retrieves the page identification number
     * for the current page
     */
    public int getPageID()
    {
        return ID;
    }
    /**
     * Sets the identification number
     * of the current page
     */
    public void setPageID(int a_ID)
    {
        this.ID = a_ID;
    }
    /**
     * Exports the structure as a DOM element with subnodes
     */
    public Element[] ExportStructure( Document doc )
    {
    	Element[] element = new Element[1];
        // Items are appended as children of the single Page element, in item order.
        element[0] = doc.createElement( "Page" );
        element[0].setAttribute("ID", Integer.toString(this.ID));
        element[0].setAttribute("Title", this.g_Title);
        element[0].setAttribute("Align", this.getAlignmentAsString());
        for (int i =0; i < this.ItemCount; i++)
        {
        	Element[] item = this.items[i].ExportStructure(doc);
        	for( int j = 0; j < item.length; j++)
        	{
        		element[0].appendChild(item[j]);
        	}
        }
        return element;
    }
    
    /**
     * Debug Export
     */
    public void printExport()
    {
    }
    
    /**
     * This is the inverse of setAlignment. -1 and unknown values give NOTSPEC, which setAlignment
     * turns back into -1.
     */
    public String getAlignmentAsString()
    {
        String s = "NOTSPEC";
        
        switch (this.align)
        {
            case Table.ALIGN_LEFT:
                s = "LEFT";
                break;
            case Table.ALIGN_RIGHT:
                s = "RIGHT";
                break;
            case Table.ALIGN_CENTER:
                s = "CENTER";
                break;
            default:
                break;
        }
        return s;
    }

}
