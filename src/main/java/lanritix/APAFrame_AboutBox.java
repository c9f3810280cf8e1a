/*
 * A small dialog titled About, owned by the given frame, that shows a centred label and disposes
 * of itself when its OK button is pressed.
 */
package lanritix;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class APAFrame_AboutBox extends JDialog implements ActionListener {
    JButton button1 = new JButton("OK");

    //Construct the dialog
    public APAFrame_AboutBox(Frame parent) {
        super(parent, "About");
        JPanel panel1 = new JPanel(new BorderLayout(10, 10));
        panel1.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel1.add(new JLabel("APA APPLICATION", JLabel.CENTER), BorderLayout.CENTER);
        panel1.add(button1, BorderLayout.SOUTH);
        button1.addActionListener(this);
        getContentPane().add(panel1);
        // Sizes the dialog to the label, the button and the 15-pixel border; the constructor does
        // not show it.
        pack();
    }

    //Close the dialog on OK
    public void actionPerformed(ActionEvent e) {
        // OK is the only source registered, so any action closes the dialog.
        dispose();
    }
}
