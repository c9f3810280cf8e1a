/*
 * An abstract AWT applet with three card pages: input lists for the rows and for two column parts,
 * a grid of the generated table whose cells are toggled in edit mode, and a second grid on which
 * required cells are marked. generierenprog1 takes the row labels from the first list and builds
 * one column label for every pairing of the second and third lists, then allocates both boolean
 * matrices at that size. The two Cubes canvases read the shared fields apamaxy, apamaxx, labely,
 * labelx, cubemat and cubereq, and they flip matrix cells on mouse presses. zaehlen recounts the
 * met requirements after each such change. The enabled state of buttongenerate2 also serves as a
 * flag: while it is enabled, requirements are pending, and the count and the coloured marks are
 * hidden.
 */
package apa;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class APA_Applet extends Applet implements ActionListener {
    //Size of a cube and of the label areas of the grid
    static final int CUBE = 20;
    /**
     * Offsets of the grid from the canvas origin: row labels are drawn in the LEFT strip and
     * column labels in the TOP strip.
     */
    static final int LEFT = 120;
    static final int TOP = 120;

    //Grid of the APA cubes (page 2) or of the requirement cubes (page 3)
    class Cubes extends Canvas {
        /**
         * True for the requirements grid, which shows and toggles cubereq; false for the APA grid,
         * which uses cubemat.
         */
        boolean req;

        Cubes(boolean req) {
            this.req = req;
            addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    cube_mousePressed(e);
                }
            });
        }

        /**
         * One CUBE per column or row past the label strips, plus one pixel so drawRect's right and
         * bottom edges fit; for example, 2 rows and 6 columns give 241 by 161.
         */
        public Dimension getPreferredSize() {
            return new Dimension(LEFT + apamaxx * CUBE + 1, TOP + apamaxy * CUBE + 1);
        }

        public void paint(Graphics g) {
            for (int y = 0; y < apamaxy; y++) {
                g.setColor(Color.black);
                // Baseline 15 pixels into the 20-pixel row, so the text sits inside it.
                g.drawString(labely[y], 2, TOP + y * CUBE + 15);
                for (int x = 0; x < apamaxx; x++) {
                    // Set cells are blue. On the APA grid, once requirements are added
                    // (buttongenerate2 disabled), a required cell turns green if cubemat has it
                    // and red if not.
                    boolean set = req ? cubereq[y][x] : cubemat[y][x];
                    Color color = set ? Color.blue : Color.white;
                    //Marks of the added requirements: met or missing
                    if (!req && cubereq[y][x] && !buttongenerate2.isEnabled()) {
                        color = set ? Color.green : Color.red;
                    }
                    g.setColor(color);
                    g.fillRect(LEFT + x * CUBE, TOP + y * CUBE, CUBE, CUBE);
                    g.setColor(Color.black);
                    g.drawRect(LEFT + x * CUBE, TOP + y * CUBE, CUBE, CUBE);
                }
            }
            //Column labels, written upwards
            Graphics2D g2 = (Graphics2D) g;
            // With a rotation of -90 degrees, the point (u, v) lands on screen at (v, -u), so
            // (2-TOP, LEFT+x*CUBE+15) ends at TOP-2 above column x and the text runs upward. The
            // rotation stays on g, so these labels are drawn last.
            g2.rotate(-Math.PI / 2);
            for (int x = 0; x < apamaxx; x++) {
                g2.drawString(labelx[x], 2 - TOP, LEFT + x * CUBE + 15);
            }
        }

        void cube_mousePressed(MouseEvent e) {
            // Integer division truncates toward zero: a click at x=110 gives (110-120)/20 = 0,
            // which is why the pixel checks below are also needed.
            int x = (e.getX() - LEFT) / CUBE;
            int y = (e.getY() - TOP) / CUBE;
            if ((e.getX() < LEFT) | (e.getY() < TOP) | (x >= apamaxx) | (y >= apamaxy)) {
                return;
            }
            // Requirement cells can always be toggled and make the requirements pending again; APA
            // cells change only in edit mode, and every other click leaves saved untouched.
            if (req) {
                cubereq[y][x] = !cubereq[y][x];
                buttongenerate2.setEnabled(true);
            } else if (editmode) {
                cubemat[y][x] = !cubemat[y][x];
            } else {
                return;
            }
            saved = false;
            zaehlen();
            // Repaints this canvas; zaehlen has already repainted cubesapa, which also shows
            // cubereq.
            repaint();
        }
    }

    /**
     * Starts true; list changes, generation and cube toggles clear it.
     */
    public boolean saved = true;
    /**
     * Gates the toggling of cubemat on the APA grid.
     */
    public boolean editmode = false;
    public Button buttongenerate = new Button("Generate APA");
    public Button buttonedit = new Button("Edit");
    /**
     * Its enabled state means the requirements are pending; paint and zaehlen read it.
     */
    public Button buttongenerate2 = new Button("Add requirements");
    Button buttonsavechanges = new Button("Save changes");
    Button buttonstart = new Button("Start page");
    Button buttonapa = new Button("APA");
    Button buttonselection = new Button("Selection");
    List liste = new List();
    List listeint = new List();
    List listeint2 = new List();
    /**
     * Index i of listen, texte, buttonadd and buttondelete belongs to one input column: 0 for
     * rows, 1 and 2 for the two column parts.
     */
    List[] listen = {liste, listeint, listeint2};
    TextField[] texte = {new TextField(), new TextField(), new TextField()};
    Button[] buttonadd = {new Button("Add"), new Button("Add"), new Button("Add")};
    Button[] buttondelete = {new Button("Delete"), new Button("Delete"), new Button("Delete")};
    Label labelcount = new Label();
    CardLayout cardLayout1 = new CardLayout();
    /**
     * The cards are named "1", "2" and "3", for input, APA and selection.
     */
    Panel pages = new Panel(cardLayout1);
    Cubes cubesapa = new Cubes(false);
    Cubes cubesreq = new Cubes(true);
    /**
     * The sizes start at zero, so paint and zaehlen do nothing before the first generation.
     */
    int apamaxy = 0;
    int apamaxx = 0;
    /**
     * Indexed [y][x], with apamaxy rows of apamaxx cells; the same holds for cubereq.
     */
    boolean[][] cubemat = new boolean[0][0];
    boolean[][] cubereq = new boolean[0][0];
    String[] labely = new String[0];
    String[] labelx = new String[0];

    //Construct the panel
    public APA_Applet() {
        // In the same order as listen.
        String[] titles = {"APA rows", "Columns (first part)", "Columns (second part)"};
        Panel navigation = new Panel();
        Panel page1 = new Panel(new BorderLayout());
        Panel inputs = new Panel(new GridLayout(1, 3));
        for (int i = 0; i < 3; i++) {
            Panel input = new Panel(new BorderLayout());
            Panel buttons = new Panel(new GridLayout(3, 1));
            input.add(new Label(titles[i]), BorderLayout.NORTH);
            input.add(listen[i], BorderLayout.CENTER);
            buttons.add(texte[i]);
            buttons.add(buttonadd[i]);
            buttons.add(buttondelete[i]);
            input.add(buttons, BorderLayout.SOUTH);
            inputs.add(input);
            buttonadd[i].addActionListener(this);
            buttondelete[i].addActionListener(this);
        }
        page1.add(new Label("APA Input Screen"), BorderLayout.NORTH);
        page1.add(inputs, BorderLayout.CENTER);
        page1.add(buttongenerate, BorderLayout.SOUTH);
        pages.add(page1, "1");
        pages.add(page(cubesapa, "APA Planning Table", buttonedit, buttonsavechanges, labelcount), "2");
        pages.add(page(cubesreq, "APA Selection Screen", buttongenerate2), "3");
        navigation.add(buttonstart);
        navigation.add(buttonapa);
        navigation.add(buttonselection);
        Button[] all = {buttonstart, buttonapa, buttonselection, buttongenerate, buttonedit, buttonsavechanges, buttongenerate2};
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(this);
        }
        // Edit, Save changes and Add requirements stay disabled until an APA is generated.
        buttonedit.setEnabled(false);
        buttonsavechanges.setEnabled(false);
        buttongenerate2.setEnabled(false);
        setLayout(new BorderLayout());
        add(navigation, BorderLayout.NORTH);
        add(pages, BorderLayout.CENTER);
    }

    //A page with a grid of cubes and its controls below
    Panel page(Cubes cubes, String title, Component... controls) {
        Panel page = new Panel(new BorderLayout());
        Panel south = new Panel();
        // The ScrollPane scrolls across the canvas's preferred size.
        ScrollPane scroll = new ScrollPane();
        scroll.add(cubes);
        for (int i = 0; i < controls.length; i++) {
            south.add(controls[i]);
        }
        page.add(new Label(title), BorderLayout.NORTH);
        page.add(scroll, BorderLayout.CENTER);
        page.add(south, BorderLayout.SOUTH);
        return page;
    }

    /**
     * Called when Start page is pressed; the subclass decides what it shows.
     */
    public abstract void startseite();

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Each Add or Delete button matches one column here, and it matches none of the branches
        // below.
        for (int i = 0; i < 3; i++) {
            // Uses & (both sides evaluated); an empty field is ignored, so no empty entries are
            // added.
            if ((source == buttonadd[i]) & (texte[i].getText().length() > 0)) {
                listen[i].add(texte[i].getText());
                texte[i].setText("");
                changed();
            }
            // getSelectedIndex is -1 when nothing is selected, so Delete then does nothing.
            if ((source == buttondelete[i]) & (listen[i].getSelectedIndex() >= 0)) {
                listen[i].remove(listen[i].getSelectedIndex());
                changed();
            }
        }
        if (source == buttonstart) {
            startseite();
        } else if (source == buttonapa) {
            cardLayout1.show(pages, "2");
        } else if (source == buttonselection) {
            cardLayout1.show(pages, "3");
        } else if (source == buttongenerate) {
            generierenprog1();
        } else if (source == buttongenerate2) {
            generierenprog2();
        } else if ((source == buttonedit) | (source == buttonsavechanges)) {
            // Edit enters edit mode and Save changes leaves it; each disables itself and enables
            // the other.
            editmode = source == buttonedit;
            buttonedit.setEnabled(!editmode);
            buttonsavechanges.setEnabled(editmode);
        }
    }

    //A list was changed: the APA must be generated anew
    void changed() {
        // Only re-enables generation; the grid and matrices keep their old size and contents until
        // generierenprog1 runs.
        buttongenerate.setEnabled(true);
        saved = false;
    }

    public void gotopage1() {
        cardLayout1.show(pages, "1");
    }

    public void getliste(List l) {
        // Replaces the contents of liste without calling changed or regenerating.
        kopieren(l, liste);
    }

    public void getlisteint(List l) {
        kopieren(l, listeint);
    }

    public void getlisteint2(List l) {
        kopieren(l, listeint2);
    }

    void kopieren(List from, List to) {
        // Clearing first makes the target an exact copy, in order.
        to.removeAll();
        for (int i = 0; i < from.getItemCount(); i++) {
            to.add(from.getItem(i));
        }
    }

    public List transferliste() {
        // Returns the live list, so changes made by the caller show on the input screen.
        return liste;
    }

    public List transferlisteint() {
        return listeint;
    }

    public List transferlisteint2() {
        return listeint2;
    }

    public int getapamaxy() {
        return apamaxy;
    }

    public int getapamaxx() {
        return apamaxx;
    }

    public void setcubmat(int y, int x) {
        // Only sets a cell, never clears it; y and x must lie within the last generated size, or
        // the array access throws.
        cubemat[y][x] = true;
    }

    public boolean getcubemat(int y, int x) {
        return cubemat[y][x];
    }

    public void setcubreq(int y, int x) {
        cubereq[y][x] = true;
    }

    public boolean getcubereq(int y, int x) {
        return cubereq[y][x];
    }

    //Generate the APA: a row for each entry of liste, a column for each pair of listeint and listeint2
    public void generierenprog1() {
        int n2 = listeint2.getItemCount();
        labely = liste.getItems();
        // The column count is the product of the two list sizes; x / n2 picks the listeint entry
        // and x % n2 the listeint2 entry. With A,B and x,y,z: 6 columns, and x=4 gives B/y. If
        // listeint2 is empty, the length is 0 and the loop never divides.
        labelx = new String[listeint.getItemCount() * n2];
        for (int x = 0; x < labelx.length; x++) {
            labelx[x] = listeint.getItem(x / n2) + "/" + listeint2.getItem(x % n2);
        }
        apamaxy = labely.length;
        apamaxx = labelx.length;
        // Fresh matrices discard every earlier cell and requirement.
        cubemat = new boolean[apamaxy][apamaxx];
        cubereq = new boolean[apamaxy][apamaxx];
        // Leaves the table out of edit mode with requirements pending; Generate stays off until a
        // list changes.
        buttongenerate.setEnabled(false);
        buttonedit.setEnabled(true);
        buttonsavechanges.setEnabled(false);
        buttongenerate2.setEnabled(true);
        editmode = false;
        saved = false;
        // The count is blanked here because buttongenerate2 is enabled.
        zaehlen();
        // Lays out each ScrollPane again so the canvas's new preferred size takes effect.
        cubesapa.getParent().doLayout();
        cubesreq.getParent().doLayout();
        cardLayout1.show(pages, "2");
    }

    //Add the requirements to the APA
    public void generierenprog2() {
        // Disabling this button is what adds the requirements: from now on, paint colours them and
        // zaehlen shows the count.
        buttongenerate2.setEnabled(false);
        zaehlen();
        cardLayout1.show(pages, "2");
    }

    //Count the requirements met, while they are added
    void zaehlen() {
        // Counts the required cells and, among those, the ones also set in cubemat; for example,
        // required (0,0) and (1,1) with only (0,0) set gives "1 of 2".
        int req = 0;
        int met = 0;
        for (int y = 0; y < apamaxy; y++) {
            for (int x = 0; x < apamaxx; x++) {
                if (cubereq[y][x]) {
                    req++;
                    if (cubemat[y][x]) {
                        met++;
                    }
                }
            }
        }
        labelcount.setText(buttongenerate2.isEnabled() ? "" : met + " of " + req + " requirements met");
        // Validates the parent so the label resizes to fit its new text.
        labelcount.getParent().validate();
        cubesapa.repaint();
    }
}
