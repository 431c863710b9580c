/*
 * Sends each action event to DetailedFormPanel.onReset; the target is package-private and can be
 * reassigned.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionRelayA implements ActionListener {
    DetailedFormPanel target;

    ListActionRelayA(DetailedFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onReset(e);
    }
}
