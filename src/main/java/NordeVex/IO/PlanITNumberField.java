package NordeVex.IO;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Text field holding a number within min..max; the up and down arrow
 * keys move it by step.
 */
public class PlanITNumberField extends JTextField implements KeyListener
{
    private int Value;
    private int Step;
    private int Min;
    private int Max;

    public PlanITNumberField(int value, int step, int min, int max)
    {
        super();
        Step = step;
        Min = min;
        Max = max;
        setValue(value);
        addKeyListener(this);
    }

    /**
     * Keeps the value within min..max, shows it and returns the value kept.
     */
    public int setValue(int value)
    {
        if (value < Min)
            value = Min;
        if (value > Max)
            value = Max;
        Value = value;
        setText(String.valueOf(Value));
        return Value;
    }

    public void keyPressed(KeyEvent evt)
    {
        // Only an editable field reacts to the arrows.
        if (!isEditable())
            return;

        int code = evt.getKeyCode();
        if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN)
        {
            // Start from the text, which may have been typed; else the kept value.
            int cur;
            try { cur = Integer.parseInt(getText().trim()); }
            catch (NumberFormatException e) { cur = Value; }

            if (code == KeyEvent.VK_UP)
                setValue(cur + Step);
            else
                setValue(cur - Step);
        }
    }

    public void keyReleased(KeyEvent evt) {}
    public void keyTyped(KeyEvent evt) {}
}
