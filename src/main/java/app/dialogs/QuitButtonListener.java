package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitButtonListener implements ActionListener {

	QuitDialog dialog;

	QuitButtonListener(QuitDialog quitDialog) {
		this.dialog = quitDialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.hideAndExit(event);
	}
}
