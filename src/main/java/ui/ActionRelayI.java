/*
 * Connects a control to EditorFrame.loadSampleTwo, passing each received action event through
 * without change.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayI implements ActionListener {
    private final EditorFrame target;

    ActionRelayI(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleTwo(event);
    }
}
