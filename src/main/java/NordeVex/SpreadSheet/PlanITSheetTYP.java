package NordeVex.SpreadSheet;

import java.util.Vector;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * A worksheet (by name) and the inputs written into it.
 */
public class PlanITSheetTYP {
    private String Name;
    private Vector<PlanITSheetInputTYP> Inputs=new Vector<PlanITSheetInputTYP>();
    
    public PlanITSheetTYP(String strName) {
        Name=strName;
    }
    
    public void add(PlanITSheetInputTYP Input) {
        Inputs.add(Input);
    }
    
    public int getCount() {
        return Inputs.size();
    }
    
    public PlanITSheetInputTYP getAt(int i) {
        return Inputs.get(i);
    }
    
    /** Writes all inputs into the sheet of this name; a missing sheet is made. */
    void writeInto(Workbook wb) {
        Sheet sheet=wb.getSheet(Name);
        if (sheet==null){
            sheet=wb.createSheet(Name);
        }
        for (int i=0; i<Inputs.size(); i++){
            Inputs.get(i).writeInto(sheet);
        }
    }
}
