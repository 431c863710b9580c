/*
 * Button handler that, on each click, reads the current text of the owning AddNodePanel's field
 * and adds it as a new node under the shared TreePanel's selection.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddNodeListener implements ActionListener {



    private final AddNodePanel parent;

    AddNodeListener(AddNodePanel parent) {
        this.parent = parent;
    }
    public void actionPerformed(ActionEvent e) {
        TreePanel.getInstance().addNodeToSelection(AddNodePanel.getInputField(parent).getText());
    }
}
