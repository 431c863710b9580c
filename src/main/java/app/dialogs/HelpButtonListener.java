package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener {

	TwoListDialog dialog;

	HelpButtonListener(TwoListDialog twoListDialog) {
		this.dialog = twoListDialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.exitApplication(event);
	}
}
