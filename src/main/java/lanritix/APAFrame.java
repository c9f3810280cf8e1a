/*
 * Hosts an APA_Applet panel in a Swing window with a File menu and a Help menu, and stores the
 * panel's state in files and reads it back. Saving goes from startsave or the save-as handler,
 * through an optional file chooser, into save(). save() writes three text lists and two sets of
 * grid cells as UTF-16 characters, in five sections separated by the line separator. load() reads
 * those sections back in the same order and hands each one to the panel. The frame's filename
 * field and the panel's saved flag are shared by every handler: an empty filename means no file
 * has been chosen yet, and saved decides whether exit and load first ask the user about unsaved
 * work.
 */
package lanritix;

import apa.APA_Applet;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

public class APAFrame extends JFrame {
    /**
     * Chooser filter that shows directories plus files whose lowercased extension is a key in
     * filters. The value stored under each key is only a marker; only the key's presence matters.
     */
    class APAFileFilter extends FileFilter {
        private String TYPE_UNKNOWN = "Type Unknown";
        private String HIDDEN_FILE = "Hidden File";
        private Hashtable filters = null;
        private String description = null;
        private String fullDescription = null;
        private boolean useExtensionsInDescription = true;

        public APAFileFilter() {
            this.filters = new Hashtable();
        }

        /**
         * Directories are always accepted so the user can move through folders in the chooser. A
         * null file or a file without a usable extension is rejected.
         */
        public boolean accept(File f) {
            if (f != null) {
                if (f.isDirectory()) {
                    return true;
                }
                String extension = getExtension(f);
                if ((extension != null) && (filters.get(getExtension(f)) != null)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the text after the last dot, lowercased, only when that dot is neither the first
         * nor the last character. For example "Plan.APA" gives "apa", while ".apa" (dot at index
         * 0) and "plan." (dot at the end) give null.
         */
        public String getExtension(File f) {
            if (f != null) {
                String filename = f.getName();
                int i = filename.lastIndexOf('.');
                if ((i > 0) && (i < filename.length() - 1)) {
                    return filename.substring(i + 1).toLowerCase();
                }
            }
            return null;
        }

        /**
         * Keys are lowercased so they match getExtension's lowercased result. Each call also sets
         * fullDescription to a fixed label, so getDescription returns that label until
         * setDescription or setExtensionListInDescription clears it.
         */
        public void addExtension(String extension) {
            if (filters == null) {
                filters = new Hashtable(5);
            }
            filters.put(extension.toLowerCase(), this);
            fullDescription = "APA Dateien (*.apa)";
        }

        /**
         * Builds the label once and caches it in fullDescription. With no description, or with
         * extension listing switched on, the label is the description followed by the keys in
         * parentheses: the first key gets a leading dot and the rest are joined by commas.
         * Otherwise the label is the bare description.
         */
        public String getDescription() {
            if (fullDescription == null) {
                if ((description == null) || isExtensionListInDescription()) {
                    fullDescription = description == null ? "(" : description + " (";
                    Enumeration extensions = filters.keys();
                    if (extensions != null) {
                        fullDescription += "." + (String) extensions.nextElement();
                        while (extensions.hasMoreElements()) {
                            fullDescription += ", " + (String) extensions.nextElement();
                        }
                    }
                    fullDescription += ")";
                } else {
                    fullDescription = description;
                }
            }
            return fullDescription;
        }

        /**
         * Clearing the cache makes the next getDescription call rebuild the label.
         */
        public void setDescription(String description) {
            this.description = description;
            fullDescription = null;
        }

        public void setExtensionListInDescription(boolean b) {
            useExtensionsInDescription = b;
            fullDescription = null;
        }

        public boolean isExtensionListInDescription() {
            return useExtensionsInDescription;
        }
    }

    /**
     * Panel subclass that adds startseite, which only calls the inherited gotopage1.
     */
    class appletneu extends APA_Applet {
        public void startseite() {
            gotopage1();
        }
    }


    /**
     * The single panel shown in the window's centre. Every load and save handler reads or changes
     * its state, including its saved flag.
     */
    appletneu apapanel = new appletneu();
    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    MenuBar menuBar1 = new MenuBar();
    Menu menu1 = new Menu();
    Menu menu2 = new Menu();
    MenuItem menuItemload = new MenuItem();
    MenuItem menuItemsave = new MenuItem();
    MenuItem menuItemsaveas = new MenuItem();
    MenuItem menuItemexit = new MenuItem();
    MenuItem menuItemabout = new MenuItem();
    MenuItem menuItemhelp = new MenuItem();
    MenuItem menuItemhelp1 = new MenuItem();
    MenuItem menuItemhelp2 = new MenuItem();
    MenuItem menuItemhelp3 = new MenuItem();
    MenuItem menuItemhelp4 = new MenuItem();
    /**
     * Path of the current file. An empty string means none has been chosen, which makes startsave
     * ask for a name first.
     */
    String filename = "";

    /**
     * Filename filter matching names that end in ".apa". The match is case-sensitive, and the file
     * chooser dialogs use APAFileFilter instead.
     */
    class Dotfilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return (name.endsWith(".apa"));
        }
    }

    //Construct the frame
    public APAFrame() {
        // Enabling window events makes processWindowEvent get the close request, so the frame can
        // ask about unsaved work before exiting.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            // A failure while building the UI is printed and otherwise ignored, which leaves the
            // frame partly built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Puts the panel in the centre of a BorderLayout and installs an AWT MenuBar. Every menu
        // item gets a listener built from its own adapter class, each taking this frame.
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(520, 550));
        this.setTitle("APA APPLICATION");
        menu1.setLabel("File");
        menu2.setLabel("Help");
        menuItemload.setLabel("Load");
        menuItemload.addActionListener(new APAFrame_menuItemload_actionAdapter(this));
        menuItemsave.setLabel("Save");
        menuItemsave.addActionListener(new APAFrame_menuItemsave_actionAdapter(this));
        menuItemsaveas.setLabel("Save as ...");
        menuItemsaveas.addActionListener(new APAFrame_menuItemsaveas_actionAdapter(this));
        menuItemexit.setLabel("Exit");
        menuItemexit.addActionListener(new APAFrame_menuItemexit_actionAdapter(this));
        menuItemabout.setLabel("About");
        menuItemabout.addActionListener(new APAFrame_menuItemabout_actionAdapter(this));
        menuItemhelp.setLabel("Help Mainpage");
        menuItemhelp.setActionCommand("Help Mainpage");
        menuItemhelp.addActionListener(new APAFrame_menuItemhelp_actionAdapter(this));
        menuItemhelp1.setLabel("Help for APA-Input Screen");
        menuItemhelp1.addActionListener(new APAFrame_menuItemhelp1_actionAdapter(this));
        menuItemhelp2.setLabel("Help for APA-Planning Table");
        menuItemhelp2.addActionListener(new APAFrame_menuItemhelp2_actionAdapter(this));
        menuItemhelp3.setLabel("Help for APA-Selection Screen");
        menuItemhelp3.addActionListener(new APAFrame_menuItemhelp3_actionAdapter(this));
        menuItemhelp4.setLabel("Help for Load & Save");
        menuItemhelp4.addActionListener(new APAFrame_menuItemhelp4_actionAdapter(this));
        contentPane.add(apapanel, BorderLayout.CENTER);
        menuBar1.add(menu1);
        menuBar1.add(menu2);
        menu1.add(menuItemload);
        menu1.add(menuItemsave);
        menu1.add(menuItemsaveas);
        menu1.add(menuItemexit);
        menu2.add(menuItemabout);
        menu2.add(menuItemhelp);
        menu2.add(menuItemhelp1);
        menu2.add(menuItemhelp2);
        menu2.add(menuItemhelp3);
        menu2.add(menuItemhelp4);
        this.setMenuBar(menuBar1);
    }

    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
        // Only the close request is handled here; other window event types are not passed on to
        // super.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            if (!apapanel.saved) {
                // YES exits without saving. NO runs startsave and exits only if the panel's saved
                // flag is true afterwards. CANCEL, or closing the dialog, leaves the window open.
                int merkx = JOptionPane.showOptionDialog(new Frame(), "You did not save your APA. Do you really want to exit without saving ?", "Dialog", JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, null, null);
                if (merkx == JOptionPane.YES_OPTION) {
                    System.exit(0);
                }
                if (merkx == JOptionPane.NO_OPTION) {
                    startsave();
                    if (apapanel.saved) {
                        super.processWindowEvent(e);
                        System.exit(0);
                    }
                }
            } else {
                super.processWindowEvent(e);
                System.exit(0);
            }
        }
    }

    /**
     * Same confirm logic as the window close path, started from the Exit menu item.
     */
    void menuItemexit_actionPerformed(ActionEvent e) {
        if (!apapanel.saved) {
            int merkx = JOptionPane.showOptionDialog(new Frame(), "You did not save your APA. Do you really want to exit without saving ?", "Dialog", JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, null, null);
            if (merkx == JOptionPane.YES_OPTION) {
                System.exit(0);
            }
            if (merkx == JOptionPane.NO_OPTION) {
                startsave();
                if (apapanel.saved) {
                    System.exit(0);
                }
            }
        } else {
            System.exit(0);
        }
    }

    /**
     * Centres the modal about box over the frame. For example, a 520x550 frame at (100,50) and a
     * 300x200 dialog give x = (520-300)/2+100 = 210 and y = (550-200)/2+50 = 225.
     */
    void menuItemabout_actionPerformed(ActionEvent e) {
        APAFrame_AboutBox dlg = new APAFrame_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Reads the file named by filename with readChar, so every character takes two bytes, matching
     * writeChars in save(). Entries end with the line-separator character, and an extra separator
     * right after an entry ends the section. The sections must come in the order save() writes
     * them: list, second list, third list, cell grid, requirement grid. Reaching the end of the
     * file early throws EOFException, which the catch below reports as a load error.
     */
    void load() {
        try {
            // The panel is sent back to its first page before any data is applied.
            apapanel.gotopage1();
            try (DataInputStream in = new DataInputStream(new FileInputStream(filename))) {
                // Only the first character of the platform line separator is used as the
                // delimiter, in both load and save.
                char lineSep = System.getProperty("line.separator").charAt(0);
                char chr = lineSep;
                boolean endoflist = false;
                boolean input = false;
                List liste = new List();
                liste.removeAll();
                while (!endoflist) {
                    StringBuffer desc = new StringBuffer(100);
                    // A character read by the previous section-end check that was not a separator
                    // is the first character of the next entry, so it is carried into the new
                    // buffer.
                    if (chr != lineSep) {
                        desc.append(chr);
                        input = true;
                    }
                    // Example: "ab" SEP "c" SEP SEP reads "ab", then sees 'c' (not a separator)
                    // and carries it on, reads "c", then sees SEP and ends the section.
                    while (((chr = in.readChar()) != lineSep)) {
                        desc.append(chr);
                        input = true;
                    }
                    // The input flag starts false in each section and is set once characters are
                    // read. This keeps an empty first read out of the list: that empty read
                    // happens when a separator left over from the previous section comes first.
                    if (input) {
                        liste.add(desc.toString());
                    }
                    if (((chr = in.readChar()) == lineSep)) {
                        endoflist = true;
                        apapanel.getliste(liste);
                    }
                }
                // Resetting chr to the separator stops a character from the previous section being
                // carried into this one.
                chr = lineSep;
                liste.removeAll();
                endoflist = false;
                input = false;
                while (!endoflist) {
                    StringBuffer desc = new StringBuffer(100);
                    if (chr != lineSep) {
                        desc.append(chr);
                        input = true;
                    }
                    while (((chr = in.readChar()) != lineSep)) {
                        desc.append(chr);
                        input = true;
                    }
                    if (input) {
                        liste.add(desc.toString());
                    }
                    if (((chr = in.readChar()) == lineSep)) {
                        endoflist = true;
                        apapanel.getlisteint(liste);
                    }
                }
                chr = lineSep;
                liste.removeAll();
                endoflist = false;
                input = false;
                while (!endoflist) {
                    StringBuffer desc = new StringBuffer(100);
                    if (chr != lineSep) {
                        desc.append(chr);
                        input = true;
                    }
                    while (((chr = in.readChar()) != lineSep)) {
                        desc.append(chr);
                        input = true;
                    }
                    if (input) {
                        liste.add(desc.toString());
                    }
                    if (((chr = in.readChar()) == lineSep)) {
                        endoflist = true;
                        apapanel.getlisteint2(liste);
                    }
                }
                // generierenprog1 runs after the three lists have been handed over and before any
                // grid cell is set.
                apapanel.generierenprog1();
                chr = lineSep;
                liste.removeAll();
                endoflist = false;
                input = false;
                while (!endoflist) {
                    StringBuffer desc = new StringBuffer(100);
                    if (chr != lineSep) {
                        desc.append(chr);
                    }
                    // Each entry in the two grid sections has the form "y,x", as written by
                    // save().
                    while (((chr = in.readChar()) != lineSep)) {
                        desc.append(chr);
                        input = true;
                    }
                    if (input) {
                        String st = desc.toString();
                        // The integer before the comma is passed first and the one after it
                        // second. For example "3,12" calls setcubmat(3, 12). A malformed entry
                        // throws NumberFormatException, which is reported as a load error.
                        apapanel.setcubmat(Integer.parseInt(st.substring(0, st.indexOf(","))), Integer.parseInt(st.substring(st.indexOf(",") + 1)));
                    }
                    if (((chr = in.readChar()) == lineSep)) {
                        endoflist = true;
                    }
                }
                chr = lineSep;
                liste.removeAll();
                endoflist = false;
                input = false;
                while (!endoflist) {
                    StringBuffer desc = new StringBuffer(100);
                    if (chr != lineSep) {
                        desc.append(chr);
                    }
                    while (((chr = in.readChar()) != lineSep)) {
                        desc.append(chr);
                        input = true;
                    }
                    if (input) {
                        String st = desc.toString();
                        apapanel.setcubreq(Integer.parseInt(st.substring(0, st.indexOf(","))), Integer.parseInt(st.substring(st.indexOf(",") + 1)));
                    }
                    if (((chr = in.readChar()) == lineSep)) {
                        endoflist = true;
                    }
                }
                // The panel is marked saved only after every section has been read, so reloading a
                // file leaves nothing to save.
                apapanel.generierenprog2();
                apapanel.setVisible(true);
                apapanel.saved = true;
                JOptionPane.showMessageDialog(new Frame(), "Loading complete");
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failed load clears saved, so exit and load will warn about unsaved data next
                // time.
                apapanel.saved = false;
                JOptionPane.showMessageDialog(new Frame(), "Error Loading " + filename);
            }
        } finally {
            // The panel is made visible again whether loading succeeds, fails, or throws.
            apapanel.setVisible(true);
        }
    }

    void menuItemload_actionPerformed(ActionEvent e) {
        int merkx;
        if (!apapanel.saved) {
            // YES loads without saving. NO first runs startsave and stops if the panel is still
            // unsaved. CANCEL, or closing the dialog, does nothing.
            merkx = JOptionPane.showOptionDialog(new Frame(), "You did not save your APA. Do you really want to load a new APA without saving the old one ?",
                "Dialog", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
            if ((merkx == JOptionPane.NO_OPTION) | (merkx == JOptionPane.YES_OPTION)) {
                if (merkx == JOptionPane.NO_OPTION) {
                    startsave();
                    if (!apapanel.saved) {
                        return;
                    }
                }
                // An empty name means the chooser was cancelled or failed, so the title and the
                // panel are left unchanged.
                filename = getfilenameload();
                if (filename.compareTo("") != 0) {
                    setTitle("APA APPLICATION " + filename);
                    load();
                }
            }
        } else {
            filename = getfilenameload();
            if (filename.compareTo("") != 0) {
                setTitle("APA APPLICATION " + filename);
                load();
            }
        }
    }

    /**
     * Writes only when all four panel conditions hold: buttongenerate disabled, buttonedit
     * enabled, editmode off and buttongenerate2 disabled. Otherwise it shows the message for the
     * first failed condition and clears saved. The single & and | operators evaluate every
     * operand.
     */
    void save() {
        if ((!apapanel.buttongenerate.isEnabled()) & apapanel.buttonedit.isEnabled() & (!apapanel.editmode) & (!apapanel.buttongenerate2.isEnabled())) {
            try (FileOutputStream fileout = new FileOutputStream(filename)) {
                // saved is set before writing, and the catch below clears it again if any write
                // throws.
                apapanel.saved = true;
                char lineSep = System.getProperty("line.separator").charAt(0);
                DataOutputStream out = new DataOutputStream(fileout);
                String st;
                int g;
                int x, y;
                // Each list item is written as characters followed by one separator. Two more
                // separators close the section, which load() reads as the end of the section.
                List Liste = apapanel.transferliste();
                for (g = 0; g < Liste.getItemCount(); g++) {
                    out.writeChars(Liste.getItem(g));
                    out.writeChar(lineSep);
                }
                out.writeChar(lineSep);
                out.writeChar(lineSep);
                List Liste2 = apapanel.transferlisteint();
                for (g = 0; g < Liste2.getItemCount(); g++) {
                    out.writeChars(Liste2.getItem(g));
                    out.writeChar(lineSep);
                }
                out.writeChar(lineSep);
                out.writeChar(lineSep);
                List Liste3 = apapanel.transferlisteint2();
                for (g = 0; g < Liste3.getItemCount(); g++) {
                    out.writeChars(Liste3.getItem(g));
                    out.writeChar(lineSep);
                }
                out.writeChar(lineSep);
                out.writeChar(lineSep);
                // Writes every cell in row-major order, from 0 to getapamaxy rows and 0 to
                // getapamaxx columns, where getcubemat is true, as "y,x". For example, row 2,
                // column 5 becomes "2,5" SEP.
                for (y = 0; y < apapanel.getapamaxy(); y++) {
                    for (x = 0; x < apapanel.getapamaxx(); x++) {
                        if (apapanel.getcubemat(y, x)) {
                            st = y + "," + x;
                            out.writeChars(st);
                            out.writeChar(lineSep);
                        }
                    }
                }
                out.writeChar(lineSep);
                out.writeChar(lineSep);
                // Same layout for the cells where getcubereq is true, which load() passes to
                // setcubreq.
                for (y = 0; y < apapanel.getapamaxy(); y++) {
                    for (x = 0; x < apapanel.getapamaxx(); x++) {
                        if (apapanel.getcubereq(y, x)) {
                            st = y + "," + x;
                            out.writeChars(st);
                            out.writeChar(lineSep);
                        }
                    }
                }
                out.writeChar(lineSep);
                out.writeChar(lineSep);
                out.close();
                JOptionPane.showMessageDialog(new Frame(), "Saved File: " + filename);
            } catch (Exception ex) {
                ex.printStackTrace();
                apapanel.saved = false;
                JOptionPane.showMessageDialog(new Frame(), "Error Saving " + filename);
            }
        } else {
            // The else-if order picks one message: a generate problem first, then edit mode, then
            // missing requirements.
            if (apapanel.buttongenerate.isEnabled()) {
                JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! APA is not generated. Please generate APA before saving data.");
                apapanel.saved = false;
            } else if ((!apapanel.buttonedit.isEnabled()) | apapanel.editmode) {
                JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Edit mode is set. Please save changes.");
                apapanel.saved = false;
            } else if (apapanel.buttongenerate2.isEnabled()) {
                JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Requirements is not added. Please add requirements.");
                apapanel.saved = false;
            }
        }
    }

    /**
     * With no file chosen yet, each failed panel condition shows its own message and clears saved,
     * so several messages can appear. The chooser opens only when every condition holds. When a
     * filename already exists these checks are skipped and save() runs its own.
     */
    void startsave() {
        if (apapanel.buttongenerate.isEnabled() & (filename.compareTo("") == 0)) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! APA is not generated. Please generate APA before saving data.");
            apapanel.saved = false;
        }
        if (apapanel.buttongenerate2.isEnabled() & (filename.compareTo("") == 0)) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Requirements is not added. Please add requirements.");
            apapanel.saved = false;
        }
        if ((filename.compareTo("") == 0) & ((!apapanel.buttonedit.isEnabled()) | apapanel.editmode)) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Edit mode is set. Please save changes.");
            apapanel.saved = false;
        }
        if ((filename.compareTo("") == 0) & (!apapanel.buttongenerate.isEnabled()) & apapanel.buttonedit.isEnabled() & (!apapanel.editmode) & (!apapanel.buttongenerate2.isEnabled())) {
            filename = getfilenamesave();
        }
        // Callers check apapanel.saved after this returns to tell whether the write happened.
        if (filename.compareTo("") != 0) {
            setTitle("APA APPLICATION " + filename);
            save();
        }
    }

    void menuItemsave_actionPerformed(ActionEvent e) {
        startsave();
    }

    /**
     * Returns the chosen path, or "" after cancel, error or an unknown result; a message is shown
     * in each of those cases. A name with no dot gets ".apa" appended, so "plan" becomes
     * "plan.apa" while "plan.txt" stays as it is.
     */
    String getfilenameload() {
        int retval;
        String name = "";
        JFileChooser chooser = new JFileChooser();
        APAFileFilter filter = new APAFileFilter();
        filter.addExtension("apa");
        chooser.setFileFilter(filter);
        chooser.setDialogType(chooser.OPEN_DIALOG);
        retval = chooser.showDialog(APAFrame.this, "Open APA File");
        if (retval == chooser.APPROVE_OPTION) {
            File theFile = chooser.getSelectedFile();
            if (theFile != null) {
                name = chooser.getSelectedFile().getPath();
                if (theFile.getName().indexOf(".") == -1) {
                    name = name + ".apa";
                }
            }
        } else if (retval == chooser.CANCEL_OPTION) {
            JOptionPane.showMessageDialog(new Frame(), "User cancelled operation. No file was chosen.");
        } else if (retval == chooser.ERROR_OPTION) {
            JOptionPane.showMessageDialog(new Frame(), "An error occured. No file was chosen.");
        } else {
            JOptionPane.showMessageDialog(new Frame(), "Unknown operation occured.");
        }
        return name;
    }

    /**
     * Same as getfilenameload except for the dialog type and title. The file itself is created
     * later, by save().
     */
    String getfilenamesave() {
        int retval;
        String name = "";
        JFileChooser chooser = new JFileChooser();
        APAFileFilter filter = new APAFileFilter();
        filter.addExtension("apa");
        chooser.setFileFilter(filter);
        chooser.setDialogType(chooser.SAVE_DIALOG);
        retval = chooser.showDialog(APAFrame.this, "Save APA File");
        if (retval == chooser.APPROVE_OPTION) {
            File theFile = chooser.getSelectedFile();
            if (theFile != null) {
                name = chooser.getSelectedFile().getPath();
                if (theFile.getName().indexOf(".") == -1) {
                    name = name + ".apa";
                }
            }
        } else if (retval == chooser.CANCEL_OPTION) {
            JOptionPane.showMessageDialog(new Frame(), "User cancelled operation. No file was chosen.");
        } else if (retval == chooser.ERROR_OPTION) {
            JOptionPane.showMessageDialog(new Frame(), "An error occured. No file was chosen.");
        } else {
            JOptionPane.showMessageDialog(new Frame(), "Unknown operation occured.");
        }
        return name;
    }

    /**
     * Unlike startsave, this asks for a new name every time the panel conditions hold, even when a
     * file is already set. If the conditions fail but a filename already exists, save() still runs
     * with that name and shows its own message.
     */
    void menuItemsaveas_actionPerformed(ActionEvent e) {
        if (apapanel.buttongenerate.isEnabled()) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! APA is not generated. Please generate APA before saving data.");
            apapanel.saved = false;
        }
        if (apapanel.buttongenerate2.isEnabled() & (filename.compareTo("") == 0)) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Requirements is not added. Please add requirements.");
            apapanel.saved = false;
        }
        if ((!apapanel.buttonedit.isEnabled()) | apapanel.editmode) {
            JOptionPane.showMessageDialog(new Frame(), "Error: File not saved ! Edit mode is set. Please save changes.");
            apapanel.saved = false;
        }
        if ((!apapanel.buttongenerate.isEnabled()) & apapanel.buttonedit.isEnabled() & (!apapanel.editmode) & (!apapanel.buttongenerate2.isEnabled())) {
            filename = getfilenamesave();
        }
        if (filename.compareTo("") != 0) {
            setTitle("APA APPLICATION " + filename);
            save();
        }
    }

    /**
     * Each help item turns a path relative to the working directory into a file URL and opens a
     * JBrowser window on it. Any exception is caught and ignored, so a failure shows nothing to
     * the user.
     */
    void menuItemhelp1_actionPerformed(ActionEvent e) {
        String st;
        File namefile = new File("../html/Input_Screen.htm");
        try {
            st = namefile.toURL().toString();
            JBrowser helphtml = new JBrowser(st);
            helphtml.show();
        } catch (Exception e1) {
        }
    }

    /**
     * Same pattern as the other help items, for the planning-table page.
     */
    void menuItemhelp2_actionPerformed(ActionEvent e) {
        String st;
        File namefile = new File("../html/APA_page.htm");
        try {
            st = namefile.toURL().toString();
            JBrowser helphtml = new JBrowser(st);
            helphtml.show();
        } catch (Exception e1) {
        }
    }

    /**
     * Same pattern as the other help items, for the selection-screen page.
     */
    void menuItemhelp3_actionPerformed(ActionEvent e) {
        String st;
        File namefile = new File("../html/Selection_Screen.htm");
        try {
            st = namefile.toURL().toString();
            JBrowser helphtml = new JBrowser(st);
            helphtml.show();
        } catch (Exception e1) {
        }
    }

    /**
     * Same pattern as the other help items, for the load-and-save page.
     */
    void menuItemhelp4_actionPerformed(ActionEvent e) {
        String st;
        File namefile = new File("../html/Load_and_save.htm");
        try {
            st = namefile.toURL().toString();
            JBrowser helphtml = new JBrowser(st);
            helphtml.show();
        } catch (Exception e1) {
        }
    }

    /**
     * Same pattern as the other help items, for the main help page; this item also sets an action
     * command equal to its label.
     */
    void menuItemhelp_actionPerformed(ActionEvent e) {
        String st;
        File namefile = new File("../html/Main_page2.htm");
        try {
            st = namefile.toURL().toString();
            JBrowser helphtml = new JBrowser(st);
            helphtml.show();
        } catch (Exception e1) {
        }

    }
}
