/*
 * Relays every button action to the owning InfoDialog's onButtonPressed, passing the original
 * event through unchanged.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2 implements ActionListener {
    InfoDialog owner;

    ButtonActionListener2(InfoDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        owner.onButtonPressed(actionEvent);
    }
}
