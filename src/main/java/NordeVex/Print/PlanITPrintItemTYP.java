package NordeVex.Print;

import NordeVex.Input.PlanITInputListTYP;
import NordeVex.Input.PlanITInputTYP;
import NordeVex.Interfaces.PlanITExportable;
import NordeVex.Sections.PlanITSectionListTYP;
import NordeVex.Sections.PlanITSubSectionTYP;

import com.lowagie.text.Table;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

/**
 * Each item on the print page has a type which defines what exactly is printed,
 * this class allows the printing of different objects, namely
 * Strings
 * the content of PlanIT_Input Objects
 * aggregated values from PlanIT_SubSection Objects
 * and Template Titles
 */
public class PlanITPrintItemTYP implements PlanITExportable
{
     /*
     * is the item type invalid
     */
    public final static int      PRINT_NOTDEFINED = 0;

    /*
     * returns an input value
     */
    public final static int      PRINT_INPUT    = 1;

    /*
     * returns the inbuilt String value
     */
    public final static int      PRINT_STRING   = 2;

    /*
     * returns a the value of a subsection
     */
    public final static int      PRINT_SECTION  = 3;

    /*
     * returns the template Title 
     */
    public final static int      PRINT_TITLE    = 4;

    /*
     *  A PrintItem can be
     *  (by use of the type identifier declared above)
     * an Input Component on a certain Page,
     * a String declared by the template file
     * the value of a Section on the page
     * or the Title of the template
     */
    private int                  type;

    /*
     * the input of this print item
     * depends of course on the type
     */
    private PlanITInputTYP          Input;

    /*
     * the subsection that is used to fill this print item
     */
    private PlanITSubSectionTYP     SubSec;

    /*
     * a currently stored String in the print item
     */
    private String              CurString;
    
    /*
     * a currently stored Title in the print item
     * the title is printed in front of the
     * real content
     */
    private String              CurTitle;
    
    /*
     * is the Title included in the print output
     */
    private boolean             b_TitlePrint;

    /*
     * are these contents to be printed in a new line
     * for the print item
     */
    private boolean             newLine;

    /*
     * are these contents to be printed in a new paragraph
     * for the print item
     */
    private boolean             newPar;
    
    private int align;



    /**
     * Constructor that takes attributes directly
     * as used when parsing, including a section list
     * for the lookup of relations
     * and the inputList as fall-back for an input
     */
    public PlanITPrintItemTYP(Attributes att, PlanITSectionListTYP secList, PlanITInputListTYP InpList)
    {
        // Attributes are checked in a fixed order: SecID wins over String, and String over Index.
        // If none of the three is present, no initialize runs, so type stays PRINT_NOTDEFINED,
        // newLine and newPar stay false and align stays 0. NewLine and NewPar must be present on
        // every matched branch, because getBoolVal does not accept null.
        if (att.getValue("SecID") != null)
            initialize(secList.findSection(att.getValue("SecID"), att.getValue("SubSec")), att.getValue("NewLine"), att.getValue("NewPar"));
        else
            if (att.getValue("String") != null)
                initialize(att.getValue("String"), att.getValue("NewLine"), att.getValue("NewPar"));
            else
                if (att.getValue("Index") != null)
                    initialize(InpList.findInputByIndex(att.getValue("Index")), att.getValue("NewLine"), att.getValue("NewPar"));
    }
    /**
     * Initializes the values to represent
     * the link to a subsection object
     * @param NewSubSec The subsection to set the PrintItem to
     * @param NLine whether the print information should be put in a new line
     * @param NPar whether the print information should be put in a new paragraph
     */
    protected void initialize(PlanITSubSectionTYP NewSubSec, String NLine, String NPar)
    {
        // Each initialize sets only its own source field and leaves the others null.
        // PlanITPrintPageTYP relies on getSubSection returning null for non-section items.
        SubSec = NewSubSec;
        type = PRINT_SECTION;
        newLine = getBoolVal(NLine);
        newPar = getBoolVal(NPar);
        // -1 means no alignment was given; getAlignmentAsString writes it as NOTSPEC.
        this.align = Table.ALIGN_UNDEFINED;
    }

    /**
     * Creates a Print Item which gets its value
     * from a computed (Template) section
     * @param NewSubSec The subsection to set the PrintItem to
     * @param NLine whether the print information should be put in a new line
     * @param NPar whether the print information should be put in a new paragraph
     */
    public PlanITPrintItemTYP(PlanITSubSectionTYP NewSubSec, String NLine, String NPar)
    {
        initialize(NewSubSec, NLine, NPar);
    }
    /**
     * Initializes the values to represent
     * the link to an input object
     * @param NewInp The input to set the PrintItem to
     * @param NLine whether the print information should be put in a new line
     * @param NPar whether the print information should be put in a new paragraph
     */
    protected void initialize(PlanITInputTYP NewInp, String NLine, String NPar)
    {
        Input = NewInp;
        type = PRINT_INPUT;
        newLine = getBoolVal(NLine);
        newPar = getBoolVal(NPar);
        this.align = Table.ALIGN_UNDEFINED;
    }

    /**
     * Creates a Print Item which gets its value
     * from an inputObject
     * @param NewInp The input to set the PrintItem to
     * @param NLine whether the print information should be put in a new line
     * @param NPar whether the print information should be put in a new paragraph
     */
    public PlanITPrintItemTYP(PlanITInputTYP NewInp, String NLine, String NPar)
    {
        initialize(NewInp, NLine, NPar);
    }
    /**
     * Initializes the values to represent
     * a simple string
     * @param newString The string to set the PrintItem to
     * @param NLine whether the print information should be put in a new line
     * @param NPar whether the print information should be put in a new paragraph
     */
    protected void initialize(String newString, String NLine, String NPar)
    {
        CurString = newString;
        type = PRINT_STRING;
        // analyse the line relevant strings
        newLine = getBoolVal(NLine);
        newPar = getBoolVal(NPar);
        this.align = Table.ALIGN_UNDEFINED;
    }

    /**
     * Constructor for a PrintItem object with a simple String
     * @param newString
     * @param NLine a certain parameter on whether to break the line
     * @param NPar a certain parameter on whether to make a new paragraph
     */
    public PlanITPrintItemTYP(String newString, String NLine, String NPar)
    {
        initialize(newString, NLine, NPar);
    }

    /**
     * Constructor by taking a String as a title
     * @param newString the title of the Template currently used
     */
    public PlanITPrintItemTYP(String newString)
    {
        // align is not set here and keeps the int default of 0, unlike the -1 set by the
        // initialize methods.
        this.CurString = newString;
        this.type = PRINT_TITLE;
        // A title always starts on a new line and never on a new paragraph.
        this.newLine = true;
        this.newPar = false;
    }
    
    
    /**
     * Evaluates a Boolean value using a simple compare Method
     * to any potential input of the constructor here
     * @param bool String representation of the Boolean Value ( "TRUE" or "FALSE" )
     * @return actual boolean Object representation without String overhead
     */
    public static boolean getBoolVal(String bool)
    {
        // The compare ignores case, so "true" and "True" both give true. Any other text, including
        // "", gives false, and null throws a NullPointerException.
        boolean b = true;
        if (bool.toUpperCase().compareTo("TRUE") != 0)
            b = false;
        return b;
    }

    /** 
     * Sets the title of the current template
     */
    public void setTitle(String newTitle) {
        this.CurTitle = newTitle;
    }
    
    /** 
     * Indicates the setting of the boolean parameter
     * at which the title is to be printed out together
     * with the actual content
     */
    public void printTitle(boolean print) {
        this.b_TitlePrint = print;
    }
    
    /**
     * Indicates whether the current print item
     * is set to print a title
     */
    public boolean hasTitle() {
        return b_TitlePrint;
    }

    /**
     * Returns the values of the PrintItem in the form of a String
     * regardless of which type this item is
     * @return the string including all contents of the item
     */
    public String getItemAsString()
    {
        // PRINT_NOTDEFINED and unknown types give "". Every other type needs its source field to
        // be non-null.
        String curStr = "";
        switch (type)
        {
            case PRINT_INPUT:
                curStr = Input.getComponentValue();
                break;
            case PRINT_STRING:
                curStr = CurString;
                break;
            case PRINT_SECTION:
                curStr = SubSec.getCompValueAsString();
                break;
            // Title items return CurString, the text passed to the title constructor, not
            // CurTitle.
            case PRINT_TITLE:
                curStr = this.CurString;
                break;
            default:
                break;
        }
        return curStr;
    }

    /** Returns an indicator whether the PrintItem has a
     *  newline indication, newlines will be inserted in front
     *  of the actual contents
     */
    public boolean isNewLine()
    {
        return newLine;
    }

    /** Returns an indicator whether the PrintItem has a
     *  newParagraph indication, newparagraphs will be inserted in front
     *  of the actual contents
     */
    public boolean isNewParagraph()
    {
        return newPar;
    }

    /** returns the subsection
     */
    public PlanITSubSectionTYP getSubSection()
    {
        return SubSec;
    }

    /**
     * Case-insensitive. Unrecognised text leaves align unchanged, unlike the page version, which
     * falls back to LEFT. null throws.
     */
    public void setAllignment(String s)
    {
        s = s.toUpperCase();
        if (s.compareTo("LEFT") == 0 )
            this.align = Table.ALIGN_LEFT;
        else
         if (s.compareTo("RIGHT") == 0 )
            this.align = Table.ALIGN_RIGHT;
        else
         if (s.compareTo("CENTER") == 0 )
            this.align = Table.ALIGN_CENTER;
        else
         if (s.compareTo("NOTSPEC") == 0 )
            this.align = Table.ALIGN_UNDEFINED;
        
    }
    
    public int getAllignment()
    {
        return this.align;
    }
    
    /**
     * String representation of the Object as required in the treeview
     */
    public String toString()
    {
        String curStr = "";
        switch (type)
        {
            case PRINT_INPUT:
                curStr = "INPUT: " + Input;
                break;
            case PRINT_STRING:
                curStr = "STRING: " + CurString;
                break;
            case PRINT_SECTION:
                curStr = "SECTION: " + SubSec;
                break;
            case PRINT_TITLE:
                curStr = "TITLE: " + CurString;
            default:
                break;
        }
        return curStr;
    }

    public int getType()
    {
        return type;
    }

    public String getString()
    {
        return CurString;
    }

    public PlanITInputTYP getInput()
    {
        return Input;
    }

    /**
     * Exports the structure as a DOM element with subnodes
     */
    public Element[]  ExportStructure(Document doc)
    {
    	Element[] elements = new Element[1];
    	
        // The attribute names match the ones the Attributes constructor reads. Title and undefined
        // items export only the layout attributes.
        elements[0] = doc.createElement("PrintItem");
        // Writes lowercase "true" or "false", which getBoolVal accepts because it ignores case.
        String b = "false";
        if (newLine)
            b = "true";
        elements[0].setAttribute("NewLine", b);
        b = "false";
        if (newPar)
            b = "true";
        elements[0].setAttribute("NewPar", b);
        elements[0].setAttribute("Align", getAlignmentAsString());
        switch (type)
        {
            case PRINT_INPUT:
                elements[0].setAttribute("Index", Integer.toString(Input.getID()));
                break;
            case PRINT_STRING:
                elements[0].setAttribute("String", CurString);
                break;
            case PRINT_SECTION:
                elements[0].setAttribute("SubSec", Integer.toString(SubSec.getID()));
                elements[0].setAttribute("SecID", Integer.toString(SubSec.getSecID()));
                break;
            default:
                break;
        }
        return elements;
    }

    public void printExport()
    {
    }
    
    /**
     * This is the inverse of setAllignment. -1, and any value that is not a Table alignment, come
     * out as NOTSPEC. So LEFT, RIGHT, CENTER and NOTSPEC survive a round trip.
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
