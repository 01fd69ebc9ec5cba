/*
 * Borderless window that holds a tooltip's content in a white border-layout pane, with five pixels
 * of inset on every side.
 */
package NordeVex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.JWindow;

class ToolTipWindow extends JWindow {
    public ToolTipWindow(Color c) {
        getContentPane().setBackground(Color.white);
        getContentPane().setLayout(new BorderLayout());
    }

    public Insets getInsets() {
        return new Insets(5, 5, 5, 5);
    }
}
