/*
 * Two-field form; each of the two buttons gets its own listener built with this panel.
 */
package ui;

/**
 * Sign-in form: greet shows the name entered, submit prints the entries.
 */
public class SignInPanel extends FormPanel
{
	public SignInPanel()
	{
		super( 2 );
		firstButton.addActionListener( new ToolbarActionListenerA( this ) );
		secondButton.addActionListener( new ToolbarActionListenerB( this ) );
	}
}
