/*
 * Writes a one-page print order as linked HTML pages into a temporary folder, then checks both the
 * page file and the index that links to it. The page file is named from the given path prefix plus
 * "_0.htm". The index gets an HREF to that bare file name, without the folder. A prefix inside a
 * folder that does not exist must raise a RuntimeException whose message names that folder.
 */
package NordeVex.Print;

import static org.junit.Assert.*;

import com.lowagie.text.Font;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

public class PlanITPrintOrderTYPTest
{
    @Test
    public void webPagesAreLinkedByTheirFileNamesAndAPageThatCannotBeWrittenIsReported() throws Exception
    {
        PlanITPrintOrderTYP order = new PlanITPrintOrderTYP(0, "Business Plan");
        PlanITPrintPageTYP page = new PlanITPrintPageTYP("The Company", "0", "LEFT");
        page.addItem(new PlanITPrintItemTYP("We make tools.", "false", "false"));
        order.addPage(page);
        File dir = Files.createTempDirectory("web").toFile();
        File index = new File(dir, "index.htm");
        try (FileWriter links = new FileWriter(index))
        {
            // With prefix dir/rep, page 0 is written as dir/rep_0.htm.
            order.writeDocumentAdvancedHTML(new Font(), new Font(), links, dir.getPath() + File.separator + "rep");
        }
        assertTrue(new String(Files.readAllBytes(new File(dir, "rep_0.htm").toPath()), "ISO-8859-1").contains("We make tools."));
        assertTrue(new String(Files.readAllBytes(index.toPath()), "ISO-8859-1").contains("HREF=\"rep_0.htm\""));

        try (FileWriter links = new FileWriter(index))
        {
            // The "missing" folder is never created, so the page file cannot be opened.
            order.writeDocumentAdvancedHTML(new Font(), new Font(), links, new File(dir, "missing").getPath() + File.separator);
            fail("no error");
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage().contains("missing"));
        }
    }
}
