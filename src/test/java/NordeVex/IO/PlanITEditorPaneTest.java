/*
 * Checks that PlanITEditorPane bolds a bracketed choice such as [x/y] but leaves a character typed
 * straight after its closing bracket plain, once keyReleased has restyled the text on the EDT.
 */
package NordeVex.IO;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.Test;

public class PlanITEditorPaneTest
{
    @Test
    public void textTypedRightAfterAHotspotStaysPlain() throws Exception
    {
        PlanITEditorPane pane = new PlanITEditorPane();
        SwingUtilities.invokeAndWait(() -> {
            pane.setText("ab[x/y]c");
            // In ab[x/y]c the closing bracket sits at index 6, so caret 7 puts Z between ] and c.
            pane.setCaretPosition(7);
            pane.replaceSelection("Z");
            pane.keyReleased(null);
        });
        StyledDocument doc = (StyledDocument)pane.getDocument();
        assertTrue(StyleConstants.isBold(doc.getCharacterElement(6).getAttributes()));
        assertFalse(StyleConstants.isBold(doc.getCharacterElement(7).getAttributes()));
    }
}
