/*
 * Calls newFile on the TextEditorFrame fixed at construction for each action event, passing the
 * event through.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerB implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerB(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.newFile(e);
    }
}
