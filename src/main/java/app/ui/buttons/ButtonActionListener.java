/*
 * Action listener that ThreeButtonPanel attaches to its first button, keeping a reference to the
 * panel that created it.
 */
package app.ui.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {

    private final ThreeButtonPanel panel;

    ButtonActionListener(ThreeButtonPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
