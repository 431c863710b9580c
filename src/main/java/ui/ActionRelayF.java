/*
 * Lets a component trigger EditorFrame.saveFileChecked by passing each action event straight to
 * that method.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionRelayF implements ActionListener {
    private final EditorFrame target;

    ActionRelayF(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.saveFileChecked(event);
    }
}
