/*
 * Terminates the JVM with exit status 0 when the watched window starts closing, so that close
 * action ends the whole application.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameWindowCloseListener extends WindowAdapter {
    private final MessageDialog owner;

    FrameWindowCloseListener(MessageDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }
}
