/*
 * Shows a local HTML file read-only in a 600 by 450 dialog centred on its parent, with the page in
 * a scroll pane and a Close button below it. The constructor reads the whole file before it
 * returns, turning the file name into a file URL, and puts a one-line plain text message in the
 * pane when that read throws, so the caller only has to make the dialog visible.
 */
package NordeVex.Book;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog showing an HTML file with a Close button.
 */
public class PlanITHelpViewer extends JDialog
{
    private JEditorPane txtHelp;
    private JButton cmdClose;

    /**
     * Builds the dialog; the caller shows it.
     */
    public PlanITHelpViewer(Frame parent, boolean modal, String file)
    {
        super(parent, modal);
        setTitle("Help");

        txtHelp = new JEditorPane();
        // Set before the read, so the pane parses the stream with its HTML kit.
        txtHelp.setContentType("text/html");
        txtHelp.setEditable(false);
        try
        {
            // Read at once, so a missing or unreadable file fails here.
            URL url = new File(file).toURI().toURL();
            InputStream in = url.openStream();
            try
            {
                txtHelp.read(in, url);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            // Missing or unreadable file: say so in the pane.
            txtHelp.setContentType("text/plain");
            txtHelp.setText("The help file " + file + " could not be read.");
        }

        cmdClose = new JButton("Close");
        cmdClose.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Hiding and then disposing closes the window and releases its native resources.
                setVisible(false);
                dispose();
            }
        });

        JPanel panButtons = new JPanel();
        panButtons.add(cmdClose);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(txtHelp), BorderLayout.CENTER);
        getContentPane().add(panButtons, BorderLayout.SOUTH);

        setSize(600, 450);
        setLocationRelativeTo(parent);
    }
}
