/*
 * Passes every action event it receives to LabeledMessageDialog.hideDialog, so the button it is
 * attached to hides that dialog.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener
{
    LabeledMessageDialog target;

    DialogActionListener(LabeledMessageDialog dialog)
    {
        target = dialog;
    }

    public void actionPerformed(ActionEvent ev)
    {
        target.hideDialog(ev);
    }
}
