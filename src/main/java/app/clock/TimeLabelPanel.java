/*
 * Holds a single static label that every instance shares. It shows the date when the panel is
 * built, and the ClockFace thread rewrites it every half second.
 */
package app.clock;

import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

class TimeLabelPanel extends JPanel {

    /**
     * Static, so each TimeLabelPanel adds this same label object.
     */
    static JLabel timeLabel = new JLabel();

    public TimeLabelPanel() {
        super();
        timeLabel.setText(new Date().toString());
        add(timeLabel);
    }

}
