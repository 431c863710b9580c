/*
 * Forwards action events to LoginFormPanel.onReset; the target field is package-private and not
 * final.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionRelayA implements ActionListener {
    LoginFormPanel target;

    DialogActionRelayA(LoginFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent obj) {
        target.onReset(obj);
    }
}
