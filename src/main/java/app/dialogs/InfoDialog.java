/*
 * Replaces the OK button's inherited action listeners with a ButtonActionListener2 and adds a
 * MainWindowCloseListener. onButtonPressed forwards to the inherited onButtonClick.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The InfoDialog2 box that ends the program when it is closed.
 */
public class InfoDialog extends InfoDialog2 {

    public InfoDialog() {
        // Removing every existing listener first means only the new listener runs on a press.
        for (ActionListener listener : okButton.getActionListeners())
            okButton.removeActionListener(listener);
        okButton.addActionListener(new ButtonActionListener2(this));
        addWindowListener(new MainWindowCloseListener(this));
    }

    public void onButtonPressed(ActionEvent e) {
        onButtonClick(e);
    }
}
