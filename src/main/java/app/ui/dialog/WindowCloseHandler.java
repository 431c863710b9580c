/*
 * Passes every action event from the list dialog's buttons, unchanged, to the dialog's onButton,
 * so one handler object serves all of them.
 */
package app.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The list dialog's buttons: browse, cancel, OK and help.
 */
class WindowCloseHandler implements ActionListener {
	private final TextListDialog dialog;

	WindowCloseHandler(TextListDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.onButton(e);
	}
}
