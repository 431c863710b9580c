/*
 * Turns each Swing action event into a call on InfoDialog2.onButtonClick, passing the original
 * event through unchanged.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button actions to the dialog.
 */

class ButtonActionListener implements ActionListener
{
    private InfoDialog2 target;

    ButtonActionListener(InfoDialog2 dialog)
    {
        target = dialog;
    }

    public void actionPerformed(ActionEvent ev)
    {
        target.onButtonClick(ev);
    }
}
