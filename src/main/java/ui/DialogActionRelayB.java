/*
 * Passes each action event to onSubmit on its LoginFormPanel, a field other classes in the package
 * can replace.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionRelayB implements ActionListener {
    LoginFormPanel target;

    DialogActionRelayB(LoginFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSubmit(e);
    }
}
