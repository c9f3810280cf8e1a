/*
 * Routes the frame's menu actions: each of the nine classes holds one APAFrame and passes every
 * ActionEvent, unchanged, to one of its handler methods. There is one class per menu item,
 * covering load, save, save as, exit, about, the main help item and four more help items. The
 * classes hold nothing but the frame reference, so the handlers never need to check which item
 * fired.
 */
package lanritix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Listeners of the APAFrame's menu items, in the order jbInit registers them
class APAFrame_menuItemload_actionAdapter implements ActionListener {
    /**
     * The frame that receives the events, set once by the constructor.
     */
    APAFrame adaptee;

    APAFrame_menuItemload_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The event is passed on as received, so the handler can read its source and command.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemload_actionPerformed(e);
    }
}

class APAFrame_menuItemsave_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemsave_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemsave_actionPerformed(e);
    }
}

class APAFrame_menuItemsaveas_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemsaveas_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemsaveas_actionPerformed(e);
    }
}

class APAFrame_menuItemexit_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemexit_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemexit_actionPerformed(e);
    }
}

class APAFrame_menuItemabout_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemabout_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemabout_actionPerformed(e);
    }
}

/**
 * The main help item and the four numbered help items below each get their own adapter and frame
 * method.
 */
class APAFrame_menuItemhelp_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemhelp_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp_actionPerformed(e);
    }
}

class APAFrame_menuItemhelp1_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemhelp1_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp1_actionPerformed(e);
    }
}

class APAFrame_menuItemhelp2_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemhelp2_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp2_actionPerformed(e);
    }
}

class APAFrame_menuItemhelp3_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemhelp3_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp3_actionPerformed(e);
    }
}

class APAFrame_menuItemhelp4_actionAdapter implements ActionListener {
    APAFrame adaptee;

    APAFrame_menuItemhelp4_actionAdapter(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp4_actionPerformed(e);
    }
}
