/*
 * Passes each action event directly to loadSampleThree on the fixed EditorFrame it was built with.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayJ implements ActionListener {
    private final EditorFrame target;

    ActionRelayJ(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleThree(event);
    }
}
