/*
 * Calls System.exit(0) when the watched window begins closing, so closing it shuts down the whole
 * application.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PanelWindowCloseListener extends WindowAdapter {
    private final ExitDialog owner;

    PanelWindowCloseListener(ExitDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
