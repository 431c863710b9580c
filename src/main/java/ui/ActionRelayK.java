/*
 * Forwards action events one by one to EditorFrame.loadSampleFour, keeping no state other than the
 * target.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayK implements ActionListener {
    private final EditorFrame target;

    ActionRelayK(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleFour(event);
    }
}
