/*
 * Fills the spreadsheet form built from a sheet definition and checks the .xls file it generates,
 * reading it back with Apache POI HSSF. open builds the form on the event thread and returns its
 * text fields in layout order. generate arms the file chooser with a fresh temporary path and
 * presses Generate Spreadsheet. One test checks that typed values reach cells on both sheets and
 * that non-numeric text for a number input becomes a string cell. The other points the definition
 * at an absent template and expects a message and no output file. close disposes the form after
 * each test.
 */
package NordeVex;

import static NordeVex.SwingTestHelper.*;
import static org.junit.Assert.*;

import java.awt.GridBagLayout;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.junit.After;
import org.junit.Test;

/**
 * The spreadsheet filler on a sheet definition: type into the form, Generate Spreadsheet, save.
 */
public class PlanITSpreadSheetTest
{
    PlanITSpreadSheet form;

    /**
     * Runs after each test even when an assertion failed, so no form window outlives its test.
     */
    @After
    public void close() throws Exception
    {
        onEdt(() -> form.dispose());
    }

    List<JTextField> open(String definition) throws Exception
    {
        onEdt(() -> { form = new PlanITSpreadSheet(definition); form.show(); });
        return findAll(form.getContentPane(), JTextField.class);
    }

    File generate() throws Exception
    {
        // The path is deleted so that its existence afterwards shows whether the form wrote
        // anything.
        File target = File.createTempFile("sheet", ".xls");
        target.delete();
        answerFileChooser(target);
        // The click runs inside invokeAndWait and returns only after the chooser, answered by the
        // timer, and the generation have finished.
        onEdt(() -> button(form.getContentPane(), "Generate Spreadsheet").doClick());
        return target;
    }

    @Test
    public void generateFillsTheTemplateWithTheTypedValues() throws Exception
    {
        List<JTextField> fields = open("templates/BPlanSheetDef.xml");
        // every field has a row of its own, over both sheets
        Set<Integer> rows = new HashSet<Integer>();
        // Counts the distinct grid rows of the three fields. Three rows means no two inputs share
        // a row, even though they belong to different sheets.
        for (JTextField field : fields)
            rows.add(((GridBagLayout)field.getParent().getLayout()).getConstraints(field).gridy);
        assertEquals(3, rows.size());

        fields.get(0).setText("Acme Ltd");
        fields.get(1).setText("2500.5");
        fields.get(2).setText("Figures checked");
        File out = generate();
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(out)))
        {
            HSSFSheet plan = wb.getSheet("Plan");
            assertEquals("Company name", plan.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Acme Ltd", plan.getRow(0).getCell(1).getStringCellValue());
            // The number input is expected as the numeric value 2500.5 in both row 2 and row 4 of
            // column 1, compared with zero tolerance.
            assertEquals(2500.5, plan.getRow(2).getCell(1).getNumericCellValue(), 0);
            assertEquals(2500.5, plan.getRow(4).getCell(1).getNumericCellValue(), 0);
            assertEquals("Figures checked", wb.getSheet("Notes").getRow(0).getCell(0).getStringCellValue());
        }

        // a NUMBER input whose text is no number is written as text
        fields.get(1).setText("n/a");
        // Each generate call uses a new temporary file, so this reads only the second output.
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(generate())))
        {
            assertEquals(CellType.STRING, wb.getSheet("Plan").getRow(2).getCell(1).getCellType());
        }
    }

    @Test
    public void aMissingTemplateIsSaidAndNothingIsWritten() throws Exception
    {
        File definition = File.createTempFile("definition", ".xml");
        // Copies the sample definition with only its template path replaced, so any other setting
        // stays as in the sample.
        Files.write(definition.toPath(), new String(Files.readAllBytes(new File("templates/BPlanSheetDef.xml").toPath()), "UTF-8")
            .replace("templates/BPlanSheet.xls", "templates/NoSuchSheet.xls").getBytes("UTF-8"));
        open(definition.getPath());
        String[] message = new String[1];
        answerMessage(message);
        File out = generate();
        assertEquals("The template templates/NoSuchSheet.xls cannot be read.", message[0]);
        // Besides the message, no file may appear at the chosen path.
        assertFalse(out.exists());
    }
}
