/*
 * Passes every action event unchanged to showFileView on the TextEditorFrame given at
 * construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AppActionRelayN implements ActionListener {
    private final TextEditorFrame target;

    AppActionRelayN(TextEditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.showFileView(event);
    }
}
