/*
 * Calls saveFileAs on the TextEditorFrame fixed at construction for each action event, passing the
 * event through.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerF implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerF(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.saveFileAs(e);
    }
}
