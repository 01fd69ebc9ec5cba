package NordeVex.Suite;

import javax.swing.JPanel;

public class PlanITProgramTYP
{
    private String Description;    
    private String ProgName;
    private int ProgID;
    private int ProgBuild;
    /**
     * Fixed capacity for links; a 101st add indexes past the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int MAX_LNK = 100;

    private PlanITProgLinkTYP[] LinkList;    
    private int LinkCount;
    
    private JPanel panSubMenu;
    private boolean b_Menu;
    private String Icon;
    private boolean b_registered;
    private String Slogan;
    private String GenInformation;
    private String NIcon;
    private String colour;
    private String text;
    private String pressedIcon;
    private String pressedNonIcon;
    
    /**
     * Constructor:
     * Creates a new instance of PlanITProgramTYP
     */
    public PlanITProgramTYP(int a_ID, String a_Name, String a_Description, String a_Icon, String a_NIcon, 
            boolean a_registered, String a_Slogan, String a_GenInformation, String a_colour, String a_text, 
            String pressed_Icon, String pressed_Icon_Not, int Build)
    {
        Description = a_Description;
        ProgID = a_ID;
        ProgName = a_Name;
        LinkCount = 0;
        
        LinkList = new PlanITProgLinkTYP[MAX_LNK];
        
        Icon = a_Icon;
        NIcon = a_NIcon;
        b_Menu = false;
        b_registered = a_registered;
        Slogan = a_Slogan;
        GenInformation = a_GenInformation;
        colour = a_colour;
        text = a_text;
        pressedIcon = pressed_Icon;
        pressedNonIcon = pressed_Icon_Not;
        ProgBuild = Build;
    }
    
    /**
     * gets the info Text of the Application
     */
    public String getInfoText()
    {
        return GenInformation;
    }

    /**
     * gets the icon Path of the Application
     */
    public String getIconPath()
    {
        // The installed or not-installed icon is chosen from the links' install state, so the
        // result can change as links are added.
        String l_Ret = null;
        if(isInstalled())
        {
            l_Ret = Icon;
        }
        else
        {
            l_Ret = NIcon;
        }
        return l_Ret;
    }    

    /**
     * gets the pressed icon Path of the Application
     */
    public String getPressedIconPath()
    {
        // Follows the same rule as getIconPath, for the pressed variants.
        String path = null;
        if (isInstalled())
        {
            path = pressedIcon;
        }
        else
        {
            path = pressedNonIcon;
        }
        return path;
    }

    /**
     * adds <code>a_PI</code> to the Program.
     *
     */
    public void add(PlanITProgLinkTYP a_PI)
    {
        // Null links are ignored. Other links fill LinkList in order, keeping slots 0 to
        // LinkCount-1 non-null, which isInstalled relies on.
        if(a_PI != null)
        {
            LinkList[LinkCount] = a_PI;
            LinkCount++;
        }
    }
    
    /**
     * gets the colour of the Program
     */
    public String getColour()
    {
        return colour;
    }
    

    /**
     * gets the Slogan of the Application
     */
    public String getSlogan()
    {
        return Slogan;
    }
    
    /**
     * Checks if a sub menu panel is set
     */
    public boolean hasMenu()
    {
        return b_Menu;
    }

    /**
     * Sets the sub menu panel
     */
    public void setMenu(JPanel a_Menu)
    {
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
     * Returns the link at the given position
     */
    public PlanITProgLinkTYP getAt(int a_Pos)
    {
        PlanITProgLinkTYP l_Val = null;
        // Positions at or beyond the count give null; negative ones throw.
        if(a_Pos < LinkCount)
        {
            l_Val = LinkList[a_Pos];
        }
        return l_Val;
    }

    /**
     * Returns the Description of the Suite Program
     */
    public String getDescription()
    {
        return Description;
    }

    /**
     * Returns the id of the Program
     */
    public int getID()
    {
        return ProgID;
    }
    
    /**
     * Returns how many links belong to this Program
     */
    public int getCount()
    {
        return LinkCount;
    }

    /**
     * Returns the name of the Program
     */
    public String getName()
    {
        return ProgName;
    }
    
    /**
     * Returns the text of the Program
     */
    public String getText()
    {
        return text;
    }    

    /**
     * Checks if any of the links is installed
     */
    public boolean isInstalled()
    {
        // False when there are no links; a single installed link is enough.
        boolean l_Installed = false;
        
        for(int i = 0; i < LinkCount; i++)
        {
            l_Installed = l_Installed || (LinkList[i]).g_installed;
        }
        
        return l_Installed;
    }
    
    /**
     * Checks if the Program is registered or not
     */
    public boolean getRegistered()
    {
        // Registration is fixed at construction and does not depend on isInstalled.
        return b_registered;
    }
    
    /**
     * Returns the build number of the Program
     */
    public int getBuild()
    {
        return ProgBuild;
    }
}
