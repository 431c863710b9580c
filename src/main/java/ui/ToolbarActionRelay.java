/*
 * Forwards each action event to AccountPanel.sendAccountData, using the package-private target set
 * by its constructor.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionRelay implements ActionListener {
    AccountPanel target;

    ToolbarActionRelay(AccountPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.sendAccountData(e);

    }

}
