/*
 * Forwards each action event to TextEditorFrame.loadFile; the target is final and set only by the
 * constructor.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppActionRelayE implements ActionListener {
    private final TextEditorFrame target;

    AppActionRelayE(TextEditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadFile(event);
    }
}
