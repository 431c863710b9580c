/*
 * Three-field form whose first button goes through a relay holding this panel, with the second
 * button hidden.
 */
package ui;

/**
 * Account form whose button sends the account data (prints the entries).
 */
public class AccountPanel extends FormPanel
{
	public AccountPanel()
	{
		super( 3 );
		firstButton.addActionListener( new ToolbarActionRelay( this ) );
		secondButton.setVisible( false );
	}

	void sendAccountData( java.awt.event.ActionEvent e )
	{
		// Only forwards to onSubmit, which ignores the event.
		onSubmit( e );
	}
}
