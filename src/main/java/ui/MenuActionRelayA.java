/*
 * Relays each action event to ProfileFormPanel.onReset, using a target field that is not final.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionRelayA implements ActionListener {
    ProfileFormPanel target;

    MenuActionRelayA(ProfileFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onReset(e);
    }
}
