/*
 * JUnit tests drive an APAFrame through its apapanel: they find AWT components by type and label,
 * dispatch action and mouse events straight to them, and then check the panel's matrices, flags
 * and labels. A static Swing timer, started once for the class, closes the About box and any
 * option-pane dialog and records their messages, so that calls which open dialogs can return. Each
 * test gets a new frame and an empty message list. The index arguments of the helpers count
 * components in the order they were added to the panel.
 */
package lanritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class APAFrameTest {
    //Messages of the modal dialogs closed by the timer
    static List<String> messages = new ArrayList<String>();
    /**
     * Replaced before every test by newframe.
     */
    APAFrame frame;

    //Closes the frame's modal dialogs as a user would: OK in the About box, the message dialogs at once
    @BeforeClass
    public static void closedialogs() {
        // A dialog shown from the test thread blocks that thread, but this timer runs on the event
        // thread every 100 ms and can still close it.
        new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                // The About box is closed through its own OK button, so its listener runs too.
                if (w instanceof APAFrame_AboutBox && w.isShowing()) {
                    messages.add("About");
                    ((APAFrame_AboutBox) w).button1.doClick();
                } else if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    // The first component of an option-pane dialog's content pane is the
                    // JOptionPane; its message is recorded as a string.
                    messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
                    w.dispose();
                }
            }
        }).start();
    }

    @Before
    public void newframe() {
        // The list is static and the timer outlives each test, so it is cleared here.
        messages.clear();
        frame = new APAFrame();
    }

    /**
     * Walks depth-first in the order of getComponents, searching inside matches as well, so the
     * nth match is the nth in layout order.
     */
    static List<Component> find(Container c, Class type) {
        List<Component> found = new ArrayList<Component>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Because of &&, i counts only the buttons with this label; for example, press("Add", 1) fires
     * the Add button of the first column part.
     */
    void press(String label, int n) {
        int i = 0;
        for (Component b : find(frame.apapanel, Button.class)) {
            if (((Button) b).getLabel().equals(label) && i++ == n) {
                b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
            }
        }
    }

    /**
     * There is one TextField per input column, in column order. An empty entry leaves the field
     * empty, and Add then ignores it.
     */
    void add(int list, String... entries) {
        for (String entry : entries) {
            ((TextField) find(frame.apapanel, TextField.class).get(list)).setText(entry);
            press("Add", list);
        }
    }

    //Clicks the cube y, x in the grid of page 2 (grid 0) or page 3 (grid 1)
    void click(int grid, int y, int x) {
        // Canvas 0 is cubesapa, since page 2 is added before page 3. 125 is 5 pixels inside the
        // grid: click(0, 1, 0) presses (125, 145), which gives x=0 and y=1.
        Component c = find(frame.apapanel, Canvas.class).get(grid);
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 125 + 20 * x, 125 + 20 * y, 1, false));
    }

    String count() {
        for (Component l : find(frame.apapanel, Label.class)) {
            // Returns "" while the count label is blank, that is, while requirements are pending.
            if (((Label) l).getText().endsWith("requirements met")) {
                return ((Label) l).getText();
            }
        }
        return "";
    }

    //Rows R1, R2; columns A/x, B/x
    void generate() {
        // Gives a 2 by 2 grid with columns A/x and B/x.
        add(0, "R1", "R2");
        add(1, "A", "B");
        add(2, "x");
        press("Generate APA", 0);
    }

    @Test
    public void starts() {
        // main is called directly, so the frame is found among all frames by whether it is
        // showing.
        APAApplication.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            if (f instanceof APAFrame && f.isShowing()) {
                assertEquals("APA APPLICATION", f.getTitle());
                f.dispose();
                return;
            }
        }
        throw new AssertionError("no APAFrame shown");
    }

    /**
     * The timeout ends the test if the About box is never closed.
     */
    @Test(timeout = 10000)
    public void aboutopensandcloses() {
        frame.menuItemabout.dispatchEvent(new ActionEvent(frame.menuItemabout, ActionEvent.ACTION_PERFORMED, "About"));
        assertEquals(Arrays.asList("About"), messages);
    }

    @Test
    public void helpitemsopentheirpages() throws Exception {
        MenuItem[] items = {frame.menuItemhelp, frame.menuItemhelp1, frame.menuItemhelp2, frame.menuItemhelp3, frame.menuItemhelp4};
        String[] pages = {"Main_page2.htm", "Input_Screen.htm", "APA_page.htm", "Selection_Screen.htm", "Load_and_save.htm"};
        for (int i = 0; i < items.length; i++) {
            items[i].dispatchEvent(new ActionEvent(items[i], ActionEvent.ACTION_PERFORMED, ""));
            JBrowser browser = null;
            for (Frame f : Frame.getFrames()) {
                if (f instanceof JBrowser && f.isShowing()) {
                    browser = (JBrowser) f;
                }
            }
            // The page path must end in the expected file under /html/; browser stays null, and
            // this line throws, if no JBrowser is showing.
            assertTrue(browser.editorPane.getPage().getPath().endsWith("/html/" + pages[i]));
            if (i == 0) {
                //A link clicked in the main page opens the page it names
                java.net.URL link = new java.net.URL(browser.editorPane.getPage(), "APA_page.htm");
                // Calls the listener directly with an activation event for a relative link.
                browser.hyperlinkUpdate(new HyperlinkEvent(browser.editorPane, HyperlinkEvent.EventType.ACTIVATED, link));
                // Waits up to 50 times 100 ms, since the new page may load asynchronously.
                for (int wait = 0; wait < 50 && !browser.editorPane.getPage().getPath().endsWith("/APA_page.htm"); wait++) {
                    Thread.sleep(100);
                }
                assertTrue(browser.editorPane.getPage().getPath().endsWith("/html/APA_page.htm"));
            }
            browser.dispose();
        }
    }

    @Test
    public void inputscreenandgenerate() {
        assertTrue(frame.apapanel.saved);
        // The empty entry is ignored, so three rows are added.
        add(0, "R1", "", "R2", "R3");
        java.awt.List rows = frame.apapanel.transferliste();
        assertEquals(Arrays.asList("R1", "R2", "R3"), Arrays.asList(rows.getItems()));
        // Selects R2, which Delete then removes.
        rows.select(1);
        press("Delete", 0);
        assertEquals(Arrays.asList("R1", "R3"), Arrays.asList(rows.getItems()));
        assertFalse(frame.apapanel.saved);
        add(1, "A", "B");
        add(2, "x", "y", "z");
        press("Generate APA", 0);
        assertEquals(2, frame.apapanel.getapamaxy());
        // 2 column parts by 3 give 6 columns.
        assertEquals(6, frame.apapanel.getapamaxx());
        assertFalse(frame.apapanel.buttongenerate.isEnabled());
        assertTrue(frame.apapanel.buttonedit.isEnabled());
        assertTrue(frame.apapanel.buttongenerate2.isEnabled());
        //A list changed after generating: the APA must be generated anew
        add(2, "w");
        assertTrue(frame.apapanel.buttongenerate.isEnabled());
    }

    @Test
    public void editmodeandcubes() {
        generate();
        // Ignored, because edit mode is not yet on.
        click(0, 1, 0);
        assertFalse(frame.apapanel.getcubemat(1, 0));
        press("Edit", 0);
        assertTrue(frame.apapanel.editmode);
        assertFalse(frame.apapanel.buttonedit.isEnabled());
        click(0, 1, 0);
        click(0, 0, 1);
        // A second toggle returns the cell to false.
        click(0, 0, 1);
        assertTrue(frame.apapanel.getcubemat(1, 0));
        assertFalse(frame.apapanel.getcubemat(0, 1));
        press("Save changes", 0);
        assertFalse(frame.apapanel.editmode);
        assertTrue(frame.apapanel.buttonedit.isEnabled());
    }

    @Test
    public void requirementsandcount() {
        generate();
        press("Edit", 0);
        // The APA has (0,0) set; the requirements are (0,0) and (1,1), so one of two is met.
        click(0, 0, 0);
        click(1, 0, 0);
        click(1, 1, 1);
        assertTrue(frame.apapanel.getcubereq(1, 1));
        press("Add requirements", 0);
        assertFalse(frame.apapanel.buttongenerate2.isEnabled());
        assertEquals("1 of 2 requirements met", count());
        //The count follows later edits of the APA; a changed requirement must be added again
        click(0, 1, 1);
        // The grid is still in edit mode, so the toggle counts again at once.
        assertEquals("2 of 2 requirements met", count());
        // Changing a requirement makes the requirements pending again and blanks the count.
        click(1, 0, 0);
        assertTrue(frame.apapanel.buttongenerate2.isEnabled());
        assertEquals("", count());
    }

    @Test
    public void saveandload() throws Exception {
        // This leaves cubemat with only (1,1) set and cubereq with only (0,1).
        generate();
        press("Edit", 0);
        click(0, 1, 1);
        press("Save changes", 0);
        click(1, 0, 1);
        press("Add requirements", 0);
        File file = File.createTempFile("apa", ".apa");
        frame.filename = file.getPath();
        // save and load are called directly; the timer closes their message dialogs and records
        // the messages.
        frame.save();
        assertTrue(frame.apapanel.saved);
        APAFrame loaded = new APAFrame();
        loaded.filename = file.getPath();
        loaded.load();
        assertEquals(Arrays.asList("Saved File: " + file.getPath(), "Loading complete"), messages);
        assertEquals(Arrays.asList("R1", "R2"), Arrays.asList(loaded.apapanel.transferliste().getItems()));
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(loaded.apapanel.transferlisteint().getItems()));
        assertEquals(Arrays.asList("x"), Arrays.asList(loaded.apapanel.transferlisteint2().getItems()));
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 2; x++) {
                assertEquals(y == 1 && x == 1, loaded.apapanel.getcubemat(y, x));
                assertEquals(y == 0 && x == 1, loaded.apapanel.getcubereq(y, x));
            }
        }
        assertFalse(loaded.apapanel.buttongenerate2.isEnabled());
        //A file that cannot be written is reported and leaves the APA unsaved
        frame.filename = new File(file, "x.apa").getPath();
        frame.save();
        assertFalse(frame.apapanel.saved);
        // Index 2 follows the save and load messages above.
        assertEquals("Error Saving " + frame.filename, messages.get(2));
        file.delete();
    }

    @Test
    public void saverefusals() throws Exception {
        File file = File.createTempFile("apa", ".apa");
        // Deleted so the end of the test can show that no file was written.
        file.delete();
        frame.filename = file.getPath();
        add(0, "R1");
        // Refused because no APA has been generated yet.
        frame.menuItemsave.dispatchEvent(new ActionEvent(frame.menuItemsave, ActionEvent.ACTION_PERFORMED, "Save"));
        generate();
        press("Edit", 0);
        // Refused because edit mode is on.
        frame.menuItemsave.dispatchEvent(new ActionEvent(frame.menuItemsave, ActionEvent.ACTION_PERFORMED, "Save"));
        press("Save changes", 0);
        // Refused because the requirements are still pending after generation.
        frame.menuItemsave.dispatchEvent(new ActionEvent(frame.menuItemsave, ActionEvent.ACTION_PERFORMED, "Save"));
        assertEquals(Arrays.asList("Error: File not saved ! APA is not generated. Please generate APA before saving data.",
            "Error: File not saved ! Edit mode is set. Please save changes.",
            "Error: File not saved ! Requirements is not added. Please add requirements."), messages);
        assertFalse(frame.apapanel.saved);
        assertFalse(file.exists());
    }
}
