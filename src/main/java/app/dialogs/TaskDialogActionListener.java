/*
 * Hands each action event to the stored NoticeDialog's hideDialog, so the dialog alone decides
 * what a press does.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskDialogActionListener implements ActionListener {
	NoticeDialog dialog;

	TaskDialogActionListener(NoticeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.hideDialog(event);
	}
}
