package NordeVex.SpreadSheet;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * One input of a sheet: a labelled text field whose text goes into every InsertInto place.
 */
public class PlanITSheetInputTYP {
    private String Type;
    private String Help;
    private String Label;
    private JTextField Component;
    private JPanel Panel;
    private Vector<PlanITInsertIntoTYP> InsertList=new Vector<PlanITInsertIntoTYP>();
    
    public PlanITSheetInputTYP(String strType, String strHelp, String strLabel) {
        Type=strType;
        Help=strHelp;
        Label=strLabel;
    }
    
    /** The label shown beside the text field. */
    public String getDescription() {
        return Label;
    }
    
    public void setComponent(JTextField Input) {
        Component=Input;
    }
    
    public void setPanel(JPanel newPanel) {
        Panel=newPanel;
    }
    
    public void add(PlanITInsertIntoTYP Insert) {
        InsertList.add(Insert);
    }
    
    /**
     * Writes the typed text into each place on the sheet. Type NUMBER (any case) writes a number
     * where the text is one, otherwise the text.
     */
    void writeInto(Sheet sheet) {
        String strText=Component.getText();
        Double Number=null;
        if (Type.equalsIgnoreCase("NUMBER")){
            try{
                Number=Double.valueOf(strText);
            }catch(NumberFormatException e){
                // not a number: written as text
            }
        }
        for (int i=0; i<InsertList.size(); i++){
            Cell cell=InsertList.get(i).getCell(sheet);
            if (Number!=null){
                cell.setCellValue(Number.doubleValue());
            }else{
                cell.setCellValue(strText);
            }
        }
    }
}
