package NordeVex.SpreadSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Generation writes to a given file here, so the save dialog and the message never open.
 */
public class PlanITXLSListTYPTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An input with the text typed into its field, written into the given (row, column) pairs. */
    private PlanITSheetInputTYP input(String type, String text, String... places) {
        PlanITSheetInputTYP in = new PlanITSheetInputTYP(type, "", "label");
        JTextField field = new JTextField("");
        in.setComponent(field);
        field.setText(text);
        for (int i = 0; i < places.length; i += 2) {
            in.add(new PlanITInsertIntoTYP(places[i], places[i + 1]));
        }
        return in;
    }

    @Test
    public void writesTypedTextIntoTemplate() throws Exception {
        PlanITXLSInfoTYP wb = new PlanITXLSInfoTYP("templates/BPlanSheet.xls", "Business plan", "");
        PlanITSheetTYP plan = new PlanITSheetTYP("Plan");
        plan.add(input("TEXT", "Acme Ltd", "0", "1"));
        plan.add(input("number", "2500.5", "2", "1", "4", "1"));
        wb.add(plan);
        PlanITSheetTYP notes = new PlanITSheetTYP("Notes");
        notes.add(input("NUMBER", "see plan", "3", "2"));
        wb.add(notes);

        File out = new File(tmp.getRoot(), "out.xls");
        wb.writeSpreadSheet(out);

        try (HSSFWorkbook res = new HSSFWorkbook(new FileInputStream(out))) {
            HSSFSheet sheet = res.getSheet("Plan");
            assertEquals("Company name", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Acme Ltd", sheet.getRow(0).getCell(1).getStringCellValue());
            for (int row : new int[] {2, 4}) {
                Cell cell = sheet.getRow(row).getCell(1);
                assertEquals(CellType.NUMERIC, cell.getCellType());
                assertEquals(2500.5, cell.getNumericCellValue(), 0);
            }
            // the sheet, row and cell are made; NUMBER that is no number stays text
            assertEquals("see plan", res.getSheet("Notes").getRow(3).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void missingTemplateWritesNothing() {
        PlanITXLSInfoTYP wb = new PlanITXLSInfoTYP("templates/NoSuchTemplate.xls", "", "");
        PlanITSheetTYP plan = new PlanITSheetTYP("Plan");
        plan.add(input("TEXT", "Acme Ltd", "0", "1"));
        wb.add(plan);

        File out = new File(tmp.getRoot(), "out.xls");
        try {
            wb.writeSpreadSheet(out);
            fail("no IOException");
        } catch (IOException e) {
            // GenerateSpreadSheet shows this message
        }
        assertFalse(out.exists());
    }
}
