/*
 * Calls openHomeFolder on the TextEditorFrame fixed at construction for each action event it
 * receives, passing the event along.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerO implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerO(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.openHomeFolder(e);
    }
}
