/*
 * Passes each action event unchanged to the frame's onExit handler, which ends the process with
 * System.exit(0).
 */
package app.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener {

    private MainFrame mainFrame;

    ExitListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.mainFrame.onExit(actionEvent);
    }
}
