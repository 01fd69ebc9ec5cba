package NordeVex.SpreadSheet;

import NordeVex.IO.PlanITApproveFileChooser;

import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The workbooks of a sheet definition.
 */
public class PlanITXLSListTYP {
    private Vector<PlanITXLSInfoTYP> Workbooks=new Vector<PlanITXLSInfoTYP>();
    
    public void add(PlanITXLSInfoTYP Workbook) {
        Workbooks.add(Workbook);
    }
    
    public int getCount() {
        return Workbooks.size();
    }
    
    public PlanITXLSInfoTYP getAt(int i) {
        return Workbooks.get(i);
    }
    
    /**
     * Asks for each workbook where to save it and writes it there. Cancel skips the workbook;
     * a failure is shown in a message.
     */
    public void GenerateSpreadSheet() {
        for (int i=0; i<Workbooks.size(); i++){
            PlanITXLSInfoTYP CurrWB=Workbooks.get(i);
            PlanITApproveFileChooser chooser=new PlanITApproveFileChooser();
            chooser.setDialogTitle("Save "+CurrWB.getDescription());
            if (chooser.showSaveDialog(null)==JFileChooser.APPROVE_OPTION){
                try{
                    CurrWB.writeSpreadSheet(chooser.getSelectedFile());
                }catch(Exception e){
                    JOptionPane.showMessageDialog(null, e.getMessage(), "Generate Spreadsheet",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
}
