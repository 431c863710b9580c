/*
 * Forwards each action event to loadSampleOne on the EditorFrame given at construction, which it
 * keeps throughout.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayH implements ActionListener {
    private final EditorFrame target;

    ActionRelayH(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleOne(event);
    }
}
