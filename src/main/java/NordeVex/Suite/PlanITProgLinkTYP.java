/*
 * Holds the descriptive data of one program entry in public fields set by the constructor, plus a
 * vector of child entries of the same type. Children are added through add, which also increments
 * linkCount. getCount, getAt and isInstalled all go by linkCount rather than by the vector's own
 * size.
 */
package NordeVex.Suite;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * this class represents a Program/Application
 */
public class PlanITProgLinkTYP
{   
    public String g_Name;
    public String g_Description;
    public int g_LinkID;
    public int g_Build;
    public boolean g_installed;
    public String g_PurchaseLink;
    public String g_IconPath;
    public String g_InfoLink;
    public String g_Slogan;
    public String g_GenInformation;
    public String g_FileFormat;
    public String g_FileDescription;
    public String g_SetupMethod;
    public String g_XMLFile;
    public Vector List;
    public int linkCount;
    public String pressedIcon;
    
    private JPanel panSubMenu;
    private boolean b_Menu;
    
    /**
     * Constructor:
     * Creates a new instance of PlanITProgLinkTYP
     */
    public PlanITProgLinkTYP(int a_ID, String a_xml, String a_Name, String a_Description, boolean a_installed, String a_Build,
            String a_InfoLink, String a_PurchaseLink, String a_Icon, String a_Slogan, String a_GenInformation,
            String a_FileFormat, String a_FileDescription, String preIcon)
    {
        try
        {
            // Build text that is not a number, such as "abc", or null leaves g_Build at -1 instead
            // of failing construction.
            g_Build = Integer.parseInt(a_Build);
        }
        catch (Exception e)
        {
            g_Build = -1;
        }
        g_Slogan = a_Slogan;
        g_Name = a_Name;
        g_Description = a_Description;        
        g_LinkID = a_ID;
        g_XMLFile = a_xml;
        g_installed = a_installed;
        g_PurchaseLink = a_PurchaseLink;
        g_InfoLink = a_InfoLink;
        g_IconPath = a_Icon;
        g_GenInformation = a_GenInformation;
        g_FileFormat = a_FileFormat;
        g_FileDescription = a_FileDescription;
        // Starts empty; only setSetupMethod fills it.
        g_SetupMethod = "";        
        linkCount = 0;        
        List = new Vector();
        b_Menu = false;
        pressedIcon = preIcon;
    }
    
    public int getID()
    {
        return g_LinkID;
    }

    public String getSlogan()
    {
        return g_Slogan;
    }

    public String getIconPath()
    {
        return this.g_IconPath;        
    }
    
    public String getPressedIconPath()
    {
        return pressedIcon;
    }
    
    /**
     * Sets the method in order to be able to start up the Suite Application
     */    
    public void setSetupMethod(String a_method)
    {
        g_SetupMethod = a_method;
    }
    
    public String toString()
    {
        return g_Name;
    }
    
    /**
     * Returns the Name of the Application
     */
    public String getName()
    {
        return g_Name;
    }
    
    /**
     * Returns the number of links in the list.
     */    
    public int getCount()
    {
        return linkCount;
    }
    
    /**
     * Returns the link at the given position
     */ 
    public PlanITProgLinkTYP getAt(int a_Pos)
    {
        PlanITProgLinkTYP l_Val = null;
        // Positions at or beyond linkCount give null; with two children, getAt(2) returns null.
        if(a_Pos < linkCount)
        {
            l_Val = (PlanITProgLinkTYP)List.get(a_Pos);
        }
        return l_Val;
    }

    /**
     * Sets the sub menu panel
     */
    public void setPanel(JPanel a_Menu)
    {
        // A null panel is ignored, so any earlier panel is kept.
        if(a_Menu != null)
        {
            panSubMenu = a_Menu;
            b_Menu = true;
        }
    }
    
    /**
     * Returns the sub menu panel
     */
    public JPanel getMenuPanel()
    {
        return panSubMenu;
    }
    
    /**
     * gets the info Text of the Application
     *      
     * returns - String
     */
    public String getHelp()
    {
        return g_GenInformation;
    }
    
    /**
     * Checks if any of the links is installed
     */
    public boolean isInstalled()
    {
        // ORs the installed flags of the children only, not this entry's own g_installed; with no
        // children the result is false, and children flagged false and true give true.
        PlanITProgLinkTYP l_prog = null;
        boolean l_Installed = false;
        
        for(int i = 0; i < linkCount; i++)
        {
            l_prog = (PlanITProgLinkTYP)List.get(i);
            l_Installed = l_Installed || l_prog.g_installed;
        }       
        return l_Installed;
    }
    
    public void add(PlanITProgLinkTYP a_PI)
    {
        // Null entries are skipped, so linkCount counts only real children.
        if(a_PI != null)
        {            
            List.add(a_PI);
            linkCount++;
        }
    }
    
    public String getXMLPath()
    {
        return g_XMLFile;
    }
    
}
