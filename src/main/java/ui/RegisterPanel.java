/*
 * Three-field form; the second button is hidden, so only the first shows, with its listener.
 */
package ui;

/**
 * Registration form with one submit button that prints the entries.
 */
public class RegisterPanel extends FormPanel
{
	public RegisterPanel()
	{
		super( 3 );
		firstButton.addActionListener( new ChooserActionListener( this ) );
		secondButton.setVisible( false );
	}
}
