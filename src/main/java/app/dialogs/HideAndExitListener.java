package app.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class HideAndExitListener extends WindowAdapter {

	private final TwoListDialog dialog;

	HideAndExitListener(TwoListDialog twoListDialog) {
		this.dialog = twoListDialog;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		JDialog jDialog = (JDialog) e.getSource();
		jDialog.setVisible(false);
		System.exit(0);
	}
}
