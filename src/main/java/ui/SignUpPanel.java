/*
 * Two-field form; each of the two buttons gets its own listener built with this panel.
 */
package ui;

/**
 * Sign-up form: greet shows the name entered, submit prints the entries.
 */
public class SignUpPanel extends FormPanel
{
	public SignUpPanel()
	{
		super( 2 );
		firstButton.addActionListener( new PanelActionListenerA( this ) );
		secondButton.addActionListener( new PanelActionListenerB( this ) );
	}
}
