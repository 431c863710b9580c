/*
 * Exits the JVM with status 0 when the watched window begins closing, so that close ends the whole
 * program.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowCloseListener extends WindowAdapter {
    private final InfoDialog owner;

    MainWindowCloseListener(InfoDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
