/*
 * An ActionListener whose only job is to pass each event on to the frame's resetEditor method.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayG implements ActionListener {
    private final EditorFrame target;

    ActionRelayG(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.resetEditor(event);
    }
}
