/*
 * Passes each action event to the stored SchedulerDialog's hideDialog, which only makes the dialog
 * invisible.
 */
package app.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulerButtonListener implements ActionListener {
	SchedulerDialog dialog;

	SchedulerButtonListener(SchedulerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		dialog.hideDialog(event);
	}
}
