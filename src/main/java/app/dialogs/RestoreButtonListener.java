package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestoreButtonListener implements ActionListener {

	RestoreDialog dialog;

	RestoreButtonListener(RestoreDialog restoreDialog) {
		this.dialog = restoreDialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.restoreWindow(event);
	}
}
