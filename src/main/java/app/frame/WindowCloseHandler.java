/*
 * Turns a window-closing request into MainFrame.onExit(null), since no action event exists here;
 * onExit must therefore accept null.
 */
package app.frame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {

    private MainFrame mainFrame;

    WindowCloseHandler(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void windowClosing(WindowEvent windowEvent) {
        this.mainFrame.onExit(null);
    }
}
