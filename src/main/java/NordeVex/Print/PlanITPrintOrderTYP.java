package NordeVex.Print;

import NordeVex.Interfaces.PlanITExportable;

import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.html.HtmlWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;

/**
 * This class gathers all the print pages in order and creates
 * the printouts
 */
public class PlanITPrintOrderTYP implements PlanITExportable
{
    /**
     * maximuim number of print pages on one order
     */
    private static final int MAX_ORD = 15;

    /**
     * List of print pages to be printed in the given order
     */
    private PlanITPrintPageTYP[] page;

    /**
     * Number of print pages
     */
    private int PrintCount;

    /**
     * This is just an identifier for the order to reference it
     */
    private int OrderID;

    /**
     * The title of this print order
     */
    private String title;

    /**
     * Header string of this print order
     */
    private String Header;
    
    /**
     * Name of this print order
     */
    private String Name;
    
    /**
     * Constructor that passes values to another constructor running
     */
    public PlanITPrintOrderTYP(Attributes att)
    {
        // Order must parse as an int, or a NumberFormatException is thrown. The Header attribute
        // becomes the Name; the Header field is set only by setHeaderString.
        this(Integer.parseInt(att.getValue("Order")), att.getValue("Title"), att.getValue("Header") );
    }

    /**
     * Constructor, initiates all the objects and sets the Name
     */
    public PlanITPrintOrderTYP(int ID, String Title, String Name)
    {
        // The chained constructor first sets the default name, which is then overwritten here.
        this(ID, Title);
        this.Name = Name;
    }
    
    /**
     * Constructor, initiates all the objects
     */
    public PlanITPrintOrderTYP(int ID, String Title )
    {
        this.PrintCount = 0;
        this.page = new PlanITPrintPageTYP[MAX_ORD];
        this.OrderID = ID;
        this.title = Title;
        // default name derived from the ID
        this.Name = " Name " + ID;
    }

    /**
     * Returns the Order ID of this order
     */
    public int getOrderID()
    {
        return this.OrderID;
    }

    /**
     * Sets the Order ID of this order
     */
    public void setOrderID(int i)
    {
        this.OrderID = i;
    }


    public void setTitle(String Title)
    {
        this.title = Title;
    }

    public String getTitle()
    {
        return this.title;
    }

    /**
     * Function to add a Print Page to the List
     * The number of pages has to be smaller than Maxinum
     * number of elements
     */
    public void addPage( PlanITPrintPageTYP newPage )
    {
        // Pages beyond 15 are dropped without notice.
        if ( this.PrintCount < MAX_ORD)
        {
            this.page[this.PrintCount] = newPage;
            this.PrintCount++;
        }
    }

    /**
     * Gets a Print Page with a certain index from
     * this Template
     * @param index index to return
     * @return the discovered page or null, if there is no
     * page for this index
     */
    public PlanITPrintPageTYP getPage( int index)
    {
        PlanITPrintPageTYP o = null;
        // Indexes at or above the count return null. The index must not be negative.
        if ( index < this.PrintCount)
        {
            o = this.page[index];
        }
        return o;
    }

    /**
     * return the number of stored print pages
     */
    public int getCount()
    {
        return this.PrintCount;
    }

    /**
     * Writes all the all the chapters for this template to the document
     * parameters are the titleFont, the main TextFont
     * and keepOnPage - specifies whether a new page has to be be written
     * for the next Chapter
     */
    public Chapter writeDocument( Document doc, Font titleFont, Font textFont, boolean keepOnPage )
    {
        // Returns the last chapter added, or null when there are no pages. An exception stops the
        // loop, is printed and is thrown on to the caller, so a partial document is not taken for a
        // whole one.
        int i;
        Chapter chap = null;
        try
        {
            int align;
            // j counts in step with i, so chapters are numbered from 1.
            int j = 1;
            for (i = 0; i < this.PrintCount; i++)
            {
                // the alignment setting for this section
                align = this.page[i].getAlignment();
                // simple paragraph for the contents of the page
                Paragraph txtPara = new Paragraph("");
                // Paragraph that contains the title of this page
                // type marked as bold
                Paragraph TitlePara = new Paragraph(this.page[i].getTitle(), titleFont);
                // set alignment for these text segments
                TitlePara.setAlignment(align);
                txtPara.setAlignment(align);
                // fill the content paragraph with material
                this.page[i].writeDocument( txtPara, titleFont, textFont );
                // create a chapter to be added later on
                Chapter newChap = new Chapter("", j);
                // assign the title paragraph to the created chapter
                newChap.setTitle(TitlePara);
                // prevent printing the chapter numbers
                if ( this.page[i].getTitle().compareTo("") == 0 )
                    newChap.setNumberDepth(0);
				// The footer is set once, while handling the last page and before its chapter is
				// added.
				if ( i == (this.PrintCount - 1 ) )
				{
					Font f = FontFactory.getFont("Times New Roman", 10.0f, Font.NORMAL,Color.black);
					doc.setFooter(new HeaderFooter(new Phrase("This Document was created in the Business Enterprise Suite \nwww.vendor-site.example"
					, f), false) );
				}
                // add the content to the chapter
                newChap.addSection(txtPara).setNumberDepth(0);
                
                // add the chapter to the document
                doc.add(newChap);
                chap = newChap;
                // When keepOnPage is false, a page break follows every chapter, including the last
                // one.
                if (!keepOnPage)
                    doc.newPage();
                j++;
            }
        }
        catch (Exception ex)
        {
            System.out.println("Problem writing Document ");
            System.out.println( ex.getMessage() );
            throw new ExceptionConverter(ex);
        }
        return chap;
    }



    /**
     * Writes every page of this template to its own HTML file
     * and writes a link to each of these files to the given writer
     * parameters are the titleFont, the main TextFont, the writer
     * for the links and the prefix of the file names
     */
    public void writeDocumentAdvancedHTML( Font titleFont, Font textFont, FileWriter a_fw, String a_prefix )
    {
        Document a_doc = null;
        int i;

        try
        {
            // Each page gets its own HTML document. With prefix "rep", page 0 is written to
            // "rep_0.htm" and linked by that name.
            for (i = 0; i < this.PrintCount; i++)
            {
                // Paragraph that contains the title of this page
                // type marked as bold
                Paragraph TitlePara = new Paragraph((new Chunk(this.page[i].getTitle() + "\n", titleFont)));
                // simple paragraph for the contents of the page
                Paragraph txtPara = new Paragraph("", textFont);
                // Chapter numbers start at 1 here, but depth 0 hides them.
                Chapter chap = new Chapter(TitlePara, (i + 1));
                chap.setNumberDepth(0);
                chap.setIndentationLeft(20);

                String filename = "_" + Integer.toString(i) + ".htm";
                a_doc = this.new_Document(a_prefix + filename);
                a_doc.open();
                
				// The link for a page is written before its content. If a later step fails, the
				// loop stops, but links already written stay in the writer. The caller owns the
				// writer; it is neither flushed nor closed here.
				String writestring = "<A HREF=\"" + new File(a_prefix + filename).getName() + "\" target=\"Main\">" + this.page[i].getTitle() + "</A><p/>";
				a_fw.write(writestring, 0, writestring.length());
				
				
                txtPara.setAlignment(this.page[i].getAlignment());
                this.page[i].writeDocument( txtPara, titleFont, textFont );
                chap.add(txtPara);
                // add the chapter to the document


                a_doc.add(chap);
                // Each page document is closed right after its chapter is added, before the next
                // file is opened.
                a_doc.close();
            }
        }
        catch (Exception ex)
        {
            System.out.println("Problem writing Document ");
            System.out.println( ex.getMessage() );
            // The page being written is closed with its file, and the caller is told.
            if (a_doc != null && a_doc.isOpen())
                a_doc.close();
            throw new ExceptionConverter(ex);
        }

    }
    


    /**
     * The page is 595 by 842 points, which is A4, with a light grey background. If the file cannot
     * be opened, the exception is thrown on to the caller.
     */
    public Document new_Document( String filename)
    {
        Color c = new Color(235, 235, 235);
        Rectangle rt = new Rectangle(595,842);
        rt.setBackgroundColor(c);
        Document doc = new Document(rt);
        try
        {
            // creation of the writer
            HtmlWriter.getInstance(doc, new FileOutputStream(filename));
        }
        //Thrown if the file cannot be written to
        catch (Exception e)
        {
            throw new ExceptionConverter(e);
        }
        return doc;
    }


    public void setHeaderString( String Header)
    {
        this.Header = Header;
    }

    public String getHeaderString( )
    {
        return this.Header;
    }
        
    public String toString()
    {
        return this.title;
    }
    
    /**
     * Exports the structure as a DOM element with subnodes
     */
    public Element[] ExportStructure(org.w3c.dom.Document doc)
    {
    	Element[] element = new Element[1];
        // Pages are appended as children of the single Print element, in page order.
        element[0] = doc.createElement( "Print" );
        element[0].setAttribute("Order", Integer.toString(this.OrderID));
        element[0].setAttribute("Title", this.title);
        element[0].setAttribute("Header", this.Header);
        


        for (int i =0; i < this.PrintCount; i++)
        {
        	Element[] pageElem = this.page[i].ExportStructure(doc);
        	for (int k = 0; k< pageElem.length; k++)
        	{
        		element[0].appendChild(pageElem[k]);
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

}
