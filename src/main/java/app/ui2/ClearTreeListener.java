/*
 * Click handler that removes every child of the shared TreePanel's root, leaving only the root
 * itself.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTreeListener implements ActionListener {
    private final ClearPanel parent;

    ClearTreeListener(ClearPanel parent) {
        this.parent = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // getInstance returns the most recently constructed TreePanel, so one must exist before a
        // click or this throws NullPointerException.
        TreePanel.getInstance().clear();
    }

}
