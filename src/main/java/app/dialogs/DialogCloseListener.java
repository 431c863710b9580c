/*
 * Ends the JVM with status 0 as soon as a closing request reaches the window it is registered on.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    private final QuitDialog owner;

    DialogCloseListener(QuitDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
