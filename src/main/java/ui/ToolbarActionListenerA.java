/*
 * Passes every action event it receives to onGreet on the SignInPanel given at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListenerA implements ActionListener
{
	SignInPanel target;
	
	ToolbarActionListenerA(SignInPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onGreet(e);
	}
}
