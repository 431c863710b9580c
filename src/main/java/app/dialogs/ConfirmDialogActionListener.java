/*
 * Forwards each action event unchanged to the stored ExitDialog's exitApp, which decides what the
 * action does.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmDialogActionListener implements ActionListener {
	ExitDialog dialog;

	ConfirmDialogActionListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.exitApp(event);
	}
}
