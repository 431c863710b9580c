/*
 * Four-field form whose two buttons each get their own relay object holding this panel.
 */
package ui;

/**
 * Detail form of four fields; reset empties it, submit prints the entries.
 */
public class DetailedFormPanel extends FormPanel
{
	public DetailedFormPanel()
	{
		super( 4 );
		firstButton.addActionListener( new ListActionRelayA( this ) );
		secondButton.addActionListener( new ListActionRelayB( this ) );
	}
}
