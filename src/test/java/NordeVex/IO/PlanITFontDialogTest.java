/*
 * Drives PlanITFontDialog from a Swing timer while showFontDialog blocks on the EDT, checking that
 * OK returns a font built from the chosen family, style and size and that Cancel returns the
 * starting font object itself. The timer polls the open windows, and the test thread only waits on
 * invokeAndWait.
 */
package NordeVex.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Font;
import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class PlanITFontDialogTest
{
    /**
     * Opens the dialog on the EDT; a timer picks Serif, bold, 14 and presses OK or Cancel.
     */
    private static Font pick(final Font start, final boolean ok) throws Exception
    {
        final Font[] result = new Font[1];
        // The listener is added after construction because it must refer to the timer to stop it.
        final Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows())
            {
                if (w instanceof PlanITFontDialog && w.isVisible())
                {
                    // Stopping first makes the dialog get filled and closed only once, even if it
                    // stays visible for another tick.
                    timer.stop();
                    PlanITFontDialog d = (PlanITFontDialog)w;
                    d.lstFamily.setSelectedValue("Serif", true);
                    // The style combo is selected by index Font.BOLD, which is 1, and the
                    // assertion later expects that entry to give a bold font.
                    d.cmbStyle.setSelectedIndex(Font.BOLD);
                    d.cmbSize.setSelectedItem(Integer.valueOf(14));
                    (ok ? d.cmdOK : d.cmdCancel).doClick();
                }
            }
        });
        // showFontDialog returns only after the dialog closes, yet the timer's events still run
        // meanwhile, which is what lets it press the button.
        SwingUtilities.invokeAndWait(() -> {
            timer.start();
            result[0] = PlanITFontDialog.showFontDialog(null, start, 8, 16);
        });
        // Stops the timer again in case no dialog was ever found.
        timer.stop();
        return result[0];
    }

    @Test(timeout = 20000)
    public void okGivesChosenFontCancelGivesOriginal() throws Exception
    {
        Font start = new Font("SansSerif", Font.PLAIN, 20);

        Font chosen = pick(start, true);
        assertEquals("Serif", chosen.getFamily());
        assertEquals(Font.BOLD, chosen.getStyle());
        assertEquals(14, chosen.getSize());

        // Cancel must hand back the very object passed in, not an equal copy.
        assertSame(start, pick(start, false));
    }
}
