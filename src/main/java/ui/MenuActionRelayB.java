/*
 * Passes each action event straight to onSubmit on the ProfileFormPanel given at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionRelayB implements ActionListener {
    ProfileFormPanel target;

    MenuActionRelayB(ProfileFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSubmit(e);
    }
}
