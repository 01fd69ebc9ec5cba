package NordeVex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextPane;

/*
 * <p>This class provides, with ToolTipWindow, a way to implement
 * ToolTips which permit breaklines ("\n", "<BR>", "<p>").
 * The text is wrapped at the given line width and shown in a window
 * placed to the left of the given coordinates; a click on it closes it.</p>
 */
public class ToolTip implements MouseListener {

    /**
     * Instance field, unlike the colours, so each tip has its own Font object.
     */
    public Font defaultft = new Font("Arial", Font.PLAIN, 14);
    public static Color defaultbg = SystemColor.info;
    public static Color defaultfg = SystemColor.infoText;
    ToolTipWindow tipWind;
    JFrame fr;
    Container conTip;
    JTextPane lbl;
    Component cmp;
    int xco;
    int yco;
    int lineWidth;
    String toolTipString;
    String brokenString = new String();
    public ToolTip(Container con,
                   JButton compon,
                   String text,
                   int xc,
                   int yc,
                   int limit) {
        cmp = compon;
        xco = xc;
        yco = yc;
        conTip = con;
        lineWidth = limit;
        // Turns the two-character escape \n, "<BR>" and "<p>" into real newlines before wrapping,
        // so breakString treats them as line starts.
        toolTipString = PlanITFrame.ReplaceString(PlanITFrame.ReplaceString(PlanITFrame.ReplaceString(text, "\\n", "\n"), "<BR>", "\n"), "<p>", "\n");
        //we break the string into several lines
        breakString();
        setToolTip(brokenString, defaultfg, defaultbg);
    }

    public void reset() {
        setToolTip(null, defaultfg, defaultbg);
    }

    private void breakString() {
        StringBuffer wordBuf = new StringBuffer();
        StringBuffer currentWordBuf = new StringBuffer();
        int lineCharCount = 0;
        for (int a = 0; a < toolTipString.length(); a++) {
            // A full line is flushed only once lineWidth characters have been counted. Only words
            // already ended by a space go out; a word still in currentWordBuf moves on to the next
            // line. If no space fell in the window, only a newline is added. Example: width 10,
            // "aaaa bbbb cccc" gives "aaaa bbbb \ncccc".
            if (lineCharCount == lineWidth) {
                String temp = wordBuf.toString();
                wordBuf = new StringBuffer();
                brokenString = brokenString.concat(temp + "\n");
                lineCharCount = 0;
            }
            char tempChar = toolTipString.charAt(a);
            // An explicit newline restarts the count for the current line.
            if (toolTipString.charAt(a) == '\n') {
                lineCharCount = 0;
            }
            currentWordBuf.append(tempChar);
            if (tempChar == ' ') {
                wordBuf.append(currentWordBuf);
                currentWordBuf = new StringBuffer();
            }
            lineCharCount++;
        }
        // Whatever is left, including a final word with no trailing space, becomes the last line.
        brokenString = brokenString.concat(wordBuf.append(currentWordBuf).toString());
    }

    public void setToolTip(String txt,
                           Color fg,
                           Color bg) {
        // The label is built only once. Later calls, including reset(), change nothing. fg and bg
        // are not used; the default colours always apply.
        if (lbl == null) {
            lbl = new JTextPane();
            lbl.setText(txt);
            lbl.setFont(defaultft);
            lbl.setBackground(defaultbg);
            lbl.setForeground(defaultfg);

            lbl.setEditable(false);
            lbl.setBorder(BorderFactory.createLineBorder(Color.black));
            if (cmp != null) {
                fr = getFrame(cmp);
            }
            // Drops an earlier window before a new one is built, so only one tip window exists.
            if (tipWind != null) {
                killthetip();
            }
            buildthetip();
            showthetip();
        }
    }

    public String getText() {
        return lbl.getText();
    }

    public Font getFont() {
        return lbl.getFont();
    }

    public Color getBackground() {
        return lbl.getBackground();
    }

    public Color getForeground() {
        return lbl.getForeground();
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
        System.out.println("Mouse Exited");
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
        killthetip();
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Can be called again after closing; tipWind is then null and nothing happens.
     */
    public void killthetip() {
        if (tipWind != null) {
            tipWind.setVisible(false);
            tipWind.removeMouseListener(this);
            tipWind.dispose();
            tipWind = null;
        }
    }

    /**
     * Walks up the parents and returns null when no JFrame is among them.
     */
    static JFrame getFrame(Component c) {
        Component p = c;
        if (p instanceof JFrame) {
            return (JFrame) p;
        }
        for (; ; ) {
            p = p.getParent();
            if (p == null) {
                return null;
            }
            if (p instanceof JFrame) {
                return (JFrame) p;
            }
        }
    }

    public void buildthetip() {
        ToolTipWindow tipw = new ToolTipWindow(getForeground());
        tipw.getContentPane().add(lbl, "Center");
        // pack() must come before the width is read, because the label has no size until it is
        // laid out.
        tipw.pack();
        // The listener sits on the label, so a click on the text closes the tip.
        lbl.addMouseListener(this);
        int w = lbl.getSize().width;
        // Places the tip's right edge at xco, so the tip opens to the left of the point.
        tipw.setLocation(xco - w, yco);
        tipWind = tipw;
    }

    public void showthetip() {
        if (tipWind != null) {
            tipWind.setVisible(true);
        }
    }

}
