/*
 * Turns each button click into fire(3) on the frame's event source, which then notifies the
 * frame's observers.
 */
package app.observer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonHandler implements ActionListener {

    private final MainFrame frame;

    ButtonHandler(MainFrame frame) {
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        frame.source.fire(3);
    }
}
