/*
 * Passes every action event it receives to onSubmit on the SignUpPanel held from construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListenerB implements ActionListener
{
	SignUpPanel target;
	
	PanelActionListenerB(SignUpPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onSubmit(e);
	}
}
