/*
 * Terminates the whole JVM with exit status 0 as soon as the watched window starts closing, so
 * closing it quits the entire application.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowCloseListener extends WindowAdapter {
    private final SchedulerDialog owner;

    DialogWindowCloseListener(SchedulerDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
