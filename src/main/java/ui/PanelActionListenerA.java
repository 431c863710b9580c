/*
 * Passes every action event it receives to onGreet on the SignUpPanel held from construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListenerA implements ActionListener
{
	SignUpPanel target;
	
	PanelActionListenerA(SignUpPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onGreet(e);
	}
}
