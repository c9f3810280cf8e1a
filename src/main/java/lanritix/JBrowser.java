/*
 * A help window that loads a URL into a read-only editor pane and, as that pane's hyperlink
 * listener, loads each link the user activates into the same pane.
 */
package lanritix;

import java.awt.Dimension;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

//Help window: shows an HTML page and follows the links clicked in it
public class JBrowser extends JFrame implements HyperlinkListener {
    JEditorPane editorPane = new JEditorPane();

    public JBrowser(String url) throws IOException {
        editorPane.setEditable(false);
        // A page that cannot be loaded makes the constructor throw IOException.
        editorPane.setPage(url);
        editorPane.addHyperlinkListener(this);
        getContentPane().add(new JScrollPane(editorPane));
        setTitle("APA Help");
        setSize(new Dimension(600, 500));
        // Closing the window disposes of it without ending the program.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only activations are followed; entering or leaving a link does nothing.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                editorPane.setPage(e.getURL());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
