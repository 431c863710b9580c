/*
 * Calls showStartView on the TextEditorFrame fixed at construction for each action event, passing
 * the event along.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListenerI implements ActionListener
{
    private final TextEditorFrame window;

    WindowActionListenerI(TextEditorFrame window) {
        this.window = window;
    }

    public void actionPerformed(ActionEvent e) {
        window.showStartView(e);
    }
}
