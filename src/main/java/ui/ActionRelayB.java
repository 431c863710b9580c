/*
 * Passes every action event it receives, unchanged, to the loadFile method of its EditorFrame.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayB implements ActionListener {
    private final EditorFrame target;

    ActionRelayB(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadFile(event);
    }
}
