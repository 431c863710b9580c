/*
 * Passes each action event unchanged to the onAbout handler of the frame given at construction.
 */
package app.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutListener implements ActionListener {

    private MainFrame mainFrame;

    AboutListener(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.mainFrame.onAbout(actionEvent);
    }
}
