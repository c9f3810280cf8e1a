package lanritix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//Listeners of the APAFrame's menu items, in the order jbInit registers them
class APAFrameClosure implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemload_actionPerformed(e);
    }
}

class APAFrameClosure2 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure2(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemsave_actionPerformed(e);
    }
}

class APAFrameClosure3 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure3(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemsaveas_actionPerformed(e);
    }
}

class APAFrameClosure4 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure4(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemexit_actionPerformed(e);
    }
}

class APAFrameClosure5 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure5(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemabout_actionPerformed(e);
    }
}

class APAFrameClosure6 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure6(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp_actionPerformed(e);
    }
}

class APAFrameClosure7 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure7(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp1_actionPerformed(e);
    }
}

class APAFrameClosure8 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure8(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp2_actionPerformed(e);
    }
}

class APAFrameClosure9 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure9(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp3_actionPerformed(e);
    }
}

class APAFrameClosure10 implements ActionListener {
    APAFrame adaptee;

    APAFrameClosure10(APAFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.menuItemhelp4_actionPerformed(e);
    }
}
