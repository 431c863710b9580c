/*
 * Passes every action event it receives to onSubmit on the SignInPanel given at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListenerB implements ActionListener
{
	SignInPanel target;
	
	ToolbarActionListenerB(SignInPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onSubmit(e);
	}
}
