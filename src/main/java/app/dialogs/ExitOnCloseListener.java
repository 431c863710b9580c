/*
 * Calls System.exit(0) on a window-closing request, so closing the registered window stops the
 * whole program.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {
    private final ConfirmExitDialog owner;

    ExitOnCloseListener(ConfirmExitDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
