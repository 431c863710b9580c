/*
 * Each action it receives is handed unchanged to loadSampleFive on the stored EditorFrame.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayL implements ActionListener {
    private final EditorFrame target;

    ActionRelayL(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleFive(event);
    }
}
