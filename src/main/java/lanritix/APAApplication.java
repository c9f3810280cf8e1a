package lanritix;

public class APAApplication {
    //Main method: construct the frame, center it on the screen and show it
    public static void main(String[] args) {
        APAFrame frame = new APAFrame();
        frame.validate();
        frame.setLocationRelativeTo(null);
        // The frame is shown only after it has been positioned.
        frame.setVisible(true);
    }
}
