/*
 * Two-field form: only the first button shows, with a listener holding this panel.
 */
package ui;

/**
 * Login form with one submit button that prints the entries.
 */
public class LoginPanel extends FormPanel
{
	public LoginPanel()
	{
		super( 2 );
		firstButton.addActionListener( new ToolActionListener( this ) );
		secondButton.setVisible( false );
	}
}
