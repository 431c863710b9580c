package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RestoreOnCloseListener extends WindowAdapter {

	private final RestoreDialog dialog;

	RestoreOnCloseListener(RestoreDialog restoreDialog) {
		this.dialog = restoreDialog;
	}

	@Override
	public void windowClosing(WindowEvent event) {
		dialog.setVisible(true);
		dialog.dispose();
	}
}
