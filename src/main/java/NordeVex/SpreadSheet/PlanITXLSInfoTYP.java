package NordeVex.SpreadSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * A workbook: its .xls template (File, relative to the working folder) and its sheets.
 */
public class PlanITXLSInfoTYP {
    private String FileName;
    private String Description;
    private String Help;
    private Vector<PlanITSheetTYP> Sheets=new Vector<PlanITSheetTYP>();
    
    public PlanITXLSInfoTYP(String strFile, String strDescription, String strHelp) {
        FileName=strFile;
        Description=strDescription;
        Help=strHelp;
    }
    
    public void add(PlanITSheetTYP Sheet) {
        Sheets.add(Sheet);
    }
    
    public int getCount() {
        return Sheets.size();
    }
    
    public PlanITSheetTYP getAt(int i) {
        return Sheets.get(i);
    }
    
    public String getDescription() {
        return Description;
    }
    
    /**
     * Fills the template with the typed inputs and saves it as target. The template is read
     * before target is opened, so a template that cannot be read writes nothing.
     */
    void writeSpreadSheet(File target) throws IOException {
        HSSFWorkbook wb;
        try (FileInputStream in=new FileInputStream(FileName)){
            wb=new HSSFWorkbook(in);
        }catch(Exception e){
            throw new IOException("The template "+FileName+" cannot be read.", e);
        }
        try{
            for (int i=0; i<Sheets.size(); i++){
                Sheets.get(i).writeInto(wb);
            }
            try (FileOutputStream out=new FileOutputStream(target)){
                wb.write(out);
            }
        }finally{
            wb.close();
        }
    }
}
