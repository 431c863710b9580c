/*
 * Action listener attached to InputPanel's button, whose handler body is empty, so clicks have no
 * effect.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener implements ActionListener {
    private final InputPanel parent;

    NoOpActionListener(InputPanel parent) {
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
    }

}
