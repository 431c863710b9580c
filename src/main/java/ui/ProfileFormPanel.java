/*
 * Three-field form whose two buttons each get their own relay object holding this panel.
 */
package ui;

/**
 * Profile form of three fields; reset empties it, submit prints the entries.
 */
public class ProfileFormPanel extends FormPanel
{
	public ProfileFormPanel()
	{
		super( 3 );
		firstButton.addActionListener( new MenuActionRelayA( this ) );
		secondButton.addActionListener( new MenuActionRelayB( this ) );
	}
}
