package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmExitButtonListener implements ActionListener {

	ConfirmExitDialog dialog;

	ConfirmExitButtonListener(ConfirmExitDialog confirmExitDialog) {
		this.dialog = confirmExitDialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.exitApp(event);
	}
}
