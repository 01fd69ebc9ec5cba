/*
 * Lets the user pick a font family, style and size in a modal dialog that is opened only through
 * the static showFontDialog. The private constructor builds the controls with the passed font
 * preselected. Each change to the family list or either combo box rebuilds a font from the three
 * controls through getChosenFont and sets it on the preview label. OK copies that font into
 * Result, which showFontDialog reads once the modal call has returned and the dialog is disposed.
 */
package NordeVex.IO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal dialog to pick a font: family, style and size within bounds.
 */
public class PlanITFontDialog extends JDialog
{
    /**
     * Style names in the order of the AWT values PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3.
     */
    static final String[] STYLES = {"Plain", "Bold", "Italic", "Bold Italic"};

    // Package-private so a test can drive the dialog.
    JList lstFamily;
    JComboBox cmbStyle;
    JComboBox cmbSize;
    JLabel lblPreview;
    JButton cmdOK;
    JButton cmdCancel;

    /**
     * The font given back; stays the passed font unless OK is pressed.
     */
    private Font Result;

    /**
     * minSize must not exceed maxSize: the size box needs at least one item, because
     * getChosenFont, called at the end of this constructor, unboxes the selected size.
     */
    private PlanITFontDialog(Frame parent, Font font, int minSize, int maxSize)
    {
        super(parent, "Choose Font", true);
        Result = font;

        lstFamily = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        lstFamily.setName("family");
        lstFamily.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A family that is not among the installed names leaves the list with no selection, and
        // getChosenFont then keeps the passed font's family.
        lstFamily.setSelectedValue(font.getFamily(), true);

        cmbStyle = new JComboBox(STYLES);
        cmbStyle.setName("style");
        // getStyle gives the AWT style bits 0 to 3, which are the indexes of STYLES; for example,
        // a BOLD font (1) selects Bold.
        cmbStyle.setSelectedIndex(font.getStyle());

        cmbSize = new JComboBox();
        cmbSize.setName("size");
        // One Integer item per size, with both bounds included: bounds 8 and 12 give 8, 9, 10, 11
        // and 12.
        for (int i = minSize; i <= maxSize; i++)
        {
            cmbSize.addItem(Integer.valueOf(i));
        }
        // A size outside the bounds shows the nearest bound.
        int size = Math.max(minSize, Math.min(maxSize, font.getSize()));
        // Integer items compare by value, so a new Integer finds its entry; for example, bounds 8
        // to 72 turn a 100-point font into 72.
        cmbSize.setSelectedItem(Integer.valueOf(size));

        lblPreview = new JLabel("AaBbCc XxYyZz 123", SwingConstants.CENTER);
        lblPreview.setName("preview");
        lblPreview.setPreferredSize(new Dimension(300, 60));

        cmdOK = new JButton("OK");
        cmdOK.setName("ok");
        cmdOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // This is the only place that changes Result, so Cancel and the window's close box
                // leave the passed font.
                Result = getChosenFont();
                setVisible(false);
            }
        });

        cmdCancel = new JButton("Cancel");
        cmdCancel.setName("cancel");
        cmdCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Hiding ends the modal wait in showFontDialog, which then disposes the dialog.
                setVisible(false);
            }
        });

        // Every change refreshes the preview.
        lstFamily.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent evt)
            {
                lblPreview.setFont(getChosenFont());
            }
        });
        ActionListener preview = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                lblPreview.setFont(getChosenFont());
            }
        };
        cmbStyle.addActionListener(preview);
        cmbSize.addActionListener(preview);
        // The listeners fire only on later changes, so the first preview is set here directly.
        lblPreview.setFont(getChosenFont());

        JPanel panChoice = new JPanel(new GridLayout(1, 4, 5, 5));
        panChoice.add(new JLabel("Style"));
        panChoice.add(cmbStyle);
        panChoice.add(new JLabel("Size"));
        panChoice.add(cmbSize);

        JPanel panButtons = new JPanel();
        panButtons.add(cmdOK);
        panButtons.add(cmdCancel);

        JPanel panSouth = new JPanel(new BorderLayout(5, 5));
        panSouth.add(panChoice, BorderLayout.NORTH);
        panSouth.add(lblPreview, BorderLayout.CENTER);
        panSouth.add(panButtons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(new JScrollPane(lstFamily), BorderLayout.CENTER);
        getContentPane().add(panSouth, BorderLayout.SOUTH);

        setSize(350, 420);
        setLocationRelativeTo(parent);
    }

    /**
     * The font made of the current choices; without a family the passed family stays.
     */
    private Font getChosenFont()
    {
        String family = (String)lstFamily.getSelectedValue();
        if (family == null)
            family = Result.getFamily();
        // The style index is used directly as the AWT style value, and the size item is unboxed.
        return new Font(family, cmbStyle.getSelectedIndex(), ((Integer)cmbSize.getSelectedItem()).intValue());
    }

    /**
     * Shows the dialog modally; OK gives the chosen font, Cancel or closing the font passed in.
     */
    public static Font showFontDialog(Frame parent, Font font, int minSize, int maxSize)
    {
        PlanITFontDialog dlg = new PlanITFontDialog(parent, font, minSize, maxSize);
        // The dialog is modal, so this call returns only after OK, Cancel or the close box has
        // hidden it.
        dlg.setVisible(true);
        dlg.dispose();
        // Result is a plain field, so it can still be read after dispose.
        return dlg.Result;
    }
}
