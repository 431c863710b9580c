/*
 * Calls openDefaultFolder on the TextEditorFrame fixed at construction for each action event it
 * receives, passing the event along.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerJ implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerJ(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.openDefaultFolder(e);
    }
}
