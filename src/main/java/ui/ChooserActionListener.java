/*
 * Forwards each action event it receives to onSubmit on the RegisterPanel given at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooserActionListener implements ActionListener
{
	RegisterPanel target;
	
	ChooserActionListener(RegisterPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onSubmit(e);
	}
}
