/*
 * Two-field form whose two buttons each get their own relay object holding this panel.
 */
package ui;

/**
 * Login form: user and password; reset empties it, submit prints the entries.
 */
public class LoginFormPanel extends FormPanel
{
	public LoginFormPanel()
	{
		super( 2 );
		firstButton.addActionListener( new DialogActionRelayA( this ) );
		secondButton.addActionListener( new DialogActionRelayB( this ) );
	}
}
