/*
 * Forwards every action event unchanged to onSubmit on the DetailedFormPanel held in its field.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionRelayB implements ActionListener {
    DetailedFormPanel target;

    ListActionRelayB(DetailedFormPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onSubmit(e);
    }
}
