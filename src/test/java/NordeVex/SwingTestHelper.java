package NordeVex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Drives the windows as a user would: finds components, presses buttons and answers the modal
 * dialogs the program opens, so that none stays open.
 */
final class SwingTestHelper
{
    private SwingTestHelper() {}

    static void onEdt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** All components of the type in the container, in layout order. */
    static <T extends Component> List<T> findAll(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(findAll((Container)child, type));
        }
        if (c instanceof javax.swing.JMenu)
            for (Component child : ((javax.swing.JMenu)c).getMenuComponents())
            {
                if (type.isInstance(child))
                    found.add(type.cast(child));
                if (child instanceof Container)
                    found.addAll(findAll((Container)child, type));
            }
        return found;
    }

    /** The button or menu item showing this text. */
    static AbstractButton button(Container c, String text)
    {
        for (AbstractButton b : findAll(c, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("no button " + text);
    }

    /** The component laid out right after the label with this text. */
    static Component besideLabel(Container c, String label)
    {
        for (JLabel l : findAll(c, JLabel.class))
        {
            if (label.equals(l.getText()))
            {
                Container parent = l.getParent();
                for (int i = 0; i < parent.getComponentCount(); i++)
                    if (parent.getComponent(i) == l)
                        return parent.getComponent(i + 1);
            }
        }
        throw new AssertionError("no label " + label);
    }

    /** Presses a menu item of the frame on the event thread and waits until its job is done. */
    static void menu(final java.awt.Frame frame, final String text) throws Exception
    {
        onEdt(() -> ((JMenuItem)button(((javax.swing.JFrame)frame).getJMenuBar(), text)).doClick());
    }

    /**
     * Waits for the next visible window of the type that holds a component of the given type, and
     * acts on it on the event thread.
     */
    static <W extends Window> void whenShown(final Class<W> windowType, final Class<? extends Component> holding, final Consumer<W> action)
    {
        final Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows())
            {
                if (windowType.isInstance(w) && w.isVisible() && !findAll(w, holding).isEmpty())
                {
                    timer.stop();
                    action.accept(windowType.cast(w));
                    return;
                }
            }
        });
        timer.start();
    }

    /** Answers the next file chooser with this file. */
    static void answerFileChooser(final File file)
    {
        whenShown(JDialog.class, JFileChooser.class, d -> {
            JFileChooser chooser = findAll(d, JFileChooser.class).get(0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Closes the next message dialog and keeps its message in the array. */
    static void answerMessage(final String[] message)
    {
        whenShown(JDialog.class, JOptionPane.class, d -> {
            JOptionPane pane = findAll(d, JOptionPane.class).get(0);
            message[0] = String.valueOf(pane.getMessage());
            pane.setValue(JOptionPane.OK_OPTION);
            d.dispose();
        });
    }

    /** Types the text into the next input dialog and presses OK. */
    static void answerInput(final String text)
    {
        whenShown(JDialog.class, JOptionPane.class, d -> {
            JOptionPane pane = findAll(d, JOptionPane.class).get(0);
            pane.setInputValue(text);
            pane.setValue(JOptionPane.OK_OPTION);
        });
    }

    /** Waits until the condition holds, for at most ten seconds. */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception
    {
        for (int i = 0; i < 100 && !condition.call(); i++)
            Thread.sleep(100);
        if (!condition.call())
            throw new AssertionError("timed out");
    }
}
