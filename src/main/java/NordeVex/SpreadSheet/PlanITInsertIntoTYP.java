package NordeVex.SpreadSheet;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellUtil;

/**
 * One place (Row, Column, counted from 0) an input is written into.
 */
public class PlanITInsertIntoTYP {
    private String Row;
    private String Column;
    
    /** Row and Column as read from the sheet definition. */
    public PlanITInsertIntoTYP(String strRow, String strColumn) {
        Row=strRow;
        Column=strColumn;
    }
    
    /**
     * Gets the cell of the sheet at this place; a missing row or cell is made.
     */
    Cell getCell(Sheet sheet) {
        // A Row or Column that is not a number throws NumberFormatException.
        return CellUtil.getCell(CellUtil.getRow(Integer.parseInt(Row), sheet), Integer.parseInt(Column));
    }
}
