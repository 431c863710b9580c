/*
 * Passes every action event it receives to onSubmit on the LoginPanel given at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolActionListener implements ActionListener
{
	LoginPanel target;
	
	ToolActionListener(LoginPanel target) {
		this.target = target;
	}
	
	public void actionPerformed(ActionEvent e) {
		target.onSubmit(e);
	}
}
