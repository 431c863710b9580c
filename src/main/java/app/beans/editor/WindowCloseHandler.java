package app.beans.editor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ends the program when the editor's window is closed.
 */
class WindowCloseHandler extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
        System.exit(0);
    }
}
