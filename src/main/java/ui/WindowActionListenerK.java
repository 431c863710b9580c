/*
 * Calls openDocumentsFolder on the TextEditorFrame fixed at construction for each action event it
 * receives, passing the event along.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerK implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerK(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.openDocumentsFolder(e);
    }
}
