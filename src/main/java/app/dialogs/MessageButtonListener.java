package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageButtonListener implements ActionListener {

	PairMessageDialog dialog;

	MessageButtonListener(PairMessageDialog pairMessageDialog) {
		this.dialog = pairMessageDialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.hideDialog(event);
	}
}
