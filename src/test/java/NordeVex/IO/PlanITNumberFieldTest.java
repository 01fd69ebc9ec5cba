/*
 * Tests PlanITNumberField, built from a start value, a step and lower and upper bounds: setValue
 * and the constructor clamp to the bounds and show the kept value as text, and the up and down
 * arrows move by the step but never past a bound. The key test shows the field in a frame and
 * disposes it afterwards.
 */
package NordeVex.IO;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PlanITNumberFieldTest
{
    // Key events reach only a showing field, so the field sits in a frame.
    private static void press(PlanITNumberField f, int code) throws Exception
    {
        // dispatchEvent runs the key listeners at once on the EDT, so the text can be read as soon
        // as invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> f.dispatchEvent(
            new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    public void setValueClampsAndReturnsKeptValue()
    {
        // 150 is above the upper bound 100, so the constructor already shows 100.
        PlanITNumberField f = new PlanITNumberField(150, 1, 0, 100);
        assertEquals("100", f.getText());

        // setValue returns the value it kept, not the one passed: -5 becomes 0 and 101 becomes
        // 100.
        assertEquals(0, f.setValue(-5));
        assertEquals("0", f.getText());
        assertEquals(100, f.setValue(101));
        assertEquals("100", f.getText());
        assertEquals(42, f.setValue(42));
        assertEquals("42", f.getText());
    }

    @Test
    public void arrowKeysMoveByStepAndStopAtBounds() throws Exception
    {
        // With step 3 from 95 the presses give 98, then 101 clamped to 100, then 100 again.
        PlanITNumberField f = new PlanITNumberField(95, 3, 0, 100);
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(f);
            frame.pack();
            frame.setVisible(true);
        });
        try
        {
            press(f, KeyEvent.VK_UP);
            assertEquals("98", f.getText());
            press(f, KeyEvent.VK_UP);
            assertEquals("100", f.getText());
            press(f, KeyEvent.VK_UP);
            assertEquals("100", f.getText());

            // From 4, one press down gives 1 and the next gives -2, which is clamped to 0.
            f.setValue(4);
            press(f, KeyEvent.VK_DOWN);
            assertEquals("1", f.getText());
            press(f, KeyEvent.VK_DOWN);
            assertEquals("0", f.getText());
        }
        finally
        {
            // Disposing in finally closes the frame even when an assertion fails.
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }
}

