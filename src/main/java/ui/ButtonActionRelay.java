/*
 * Relays each action event to FileChooserFrame.updateSelection on the frame passed to its
 * constructor.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionRelay implements ActionListener {
    private final FileChooserFrame target;

    ButtonActionRelay(FileChooserFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.updateSelection(event);
    }
}
