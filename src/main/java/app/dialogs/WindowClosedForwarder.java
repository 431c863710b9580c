/*
 * Turns a window-closing notification into a call on InfoDialog2.onWindowClosing; other window
 * events fall to WindowAdapter's empty defaults.
 */
package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the windowClosing event to the dialog.
 */

class WindowClosedForwarder extends WindowAdapter
{
    private InfoDialog2 target;

    WindowClosedForwarder(InfoDialog2 dialog)
    {
        target = dialog;
    }

    public void windowClosing(WindowEvent ev)
    {
        target.onWindowClosing(ev);
    }
}
