/*
 * An ActionListener that relays every event to EditorFrame.loadSampleNine on the frame it holds.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayP implements ActionListener {
    private final EditorFrame target;

    ActionRelayP(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleNine(event);
    }
}
