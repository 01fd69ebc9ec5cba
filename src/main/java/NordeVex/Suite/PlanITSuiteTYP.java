package NordeVex.Suite;

public class PlanITSuiteTYP
{
    private int UserID;
    private String DefaultIcon;
    
    private static final int MAX_PROG = 10;

    private PlanITProgramTYP[] ProgList = new PlanITProgramTYP[MAX_PROG];
    private String Name;
    private int SuiteID;
    private int ProgCount = 0;
    
    /**
     * Constructor:
     * Creates a new instance of PlanITSuiteTYP
     */
    public PlanITSuiteTYP(String a_Name, String a_SuiteID, String a_UserID, String a_DefaultIcon)
    {
        Name = a_Name;
        DefaultIcon = a_DefaultIcon;
        // -1 marks an unregistered suite. If the suite ID fails to parse, the user ID is never
        // parsed, so it stays -1 and SuiteID stays 0.
        UserID = -1;
        try
        {
            SuiteID = Integer.parseInt(a_SuiteID);
            UserID = Integer.parseInt(a_UserID);
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
    
    /**
     * checks if the Suite is registered or not
     */
    public boolean isRegistered()
    {
        boolean l_Ret = true;
        if(UserID == -1)
            l_Ret = false;
        return l_Ret;
    }
    
    /**
     * gets the User ID of the user of this Suite
     */
    public int getUserID()
    {
        return UserID;
    }
    
    /**
     * gets the Suite ID of the actual Suite
     */
    public int getSuiteID()
    {
        return SuiteID;
    }

    /**
     * sets the User ID of the user of this Suite
     */
    public void setUserID(int uid)
    {
        UserID = uid;
    }
    
    /**
     * adds a Program to this Suite, as long as there is room left
     */
    public void add(PlanITProgramTYP a_PI)
    {
        // Once MAX_PROG programs are held, further adds are dropped silently; null is stored like
        // any other entry.
        if(ProgCount < MAX_PROG)
        {
            ProgList[ProgCount] = a_PI;
            ProgCount++;
        }
    }
    
    public int getID()
    {
        return SuiteID;
    }
    
    public PlanITProgramTYP getAt(int a_Pos)
    {
        PlanITProgramTYP l_Val = null;
        // Positions at or beyond the count give null.
        if(a_Pos < ProgCount)
        {
            l_Val = ProgList[a_Pos];
        }
        return l_Val;
    }
    
    public int getCount()
    {
        return ProgCount;
    }
    
}
