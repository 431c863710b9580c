package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetailButtonListener implements ActionListener {

	MessageDialog2 dialog;

	DetailButtonListener(MessageDialog2 messageDialog2) {
		this.dialog = messageDialog2;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.hideDialog(event);
	}
}
