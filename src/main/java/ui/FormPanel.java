/*
 * Subclasses pick the field count and put listeners on the two buttons. The grid gives every
 * field, the message line and the button row one equal row each. The handler methods work only on
 * the fields array and the message line.
 */
package ui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The form that the ui panels share: a column of text fields, a message line and two buttons.
 * Submitting prints the entered values and shows them in the message line; resetting empties the fields.
 */
class FormPanel extends JPanel
{
	JTextField[] fields;
	JLabel messageLabel = new JLabel();
	JButton firstButton = new JButton();
	JButton secondButton = new JButton();

	FormPanel( int fieldCount )
	{
		// Two rows beyond the fields, one for the message line and one for the buttons: four
		// fields make a 6-by-1 grid.
		setLayout( new GridLayout( fieldCount + 2, 1 ) );
		fields = new JTextField[fieldCount];
		for( int i = 0; i < fieldCount; i++ ) {
			fields[i] = new JTextField( 20 );
			add( fields[i] );
		}
		add( messageLabel );
		JPanel buttonPanel = new JPanel();
		buttonPanel.add( firstButton );
		buttonPanel.add( secondButton );
		add( buttonPanel );
	}

	/**
	 * @return the entered values, one field after the other
	 */
	String values()
	{
		StringBuffer buffer = new StringBuffer();
		for( int i = 0; i < fields.length; i++ )
			buffer.append( i == 0 ? "" : " " ).append( fields[i].getText() );
		return buffer.toString();
	}

	void onReset( ActionEvent e )
	{
		// The event is unused; every field and the message line end up empty.
		for( JTextField field : fields )
			field.setText( "" );
		messageLabel.setText( "" );
	}

	void onSubmit( ActionEvent e )
	{
		// Both outputs read the fields afresh, so the console and the message line show the same
		// text.
		System.out.println( values() );
		messageLabel.setText( values() );
	}

	/**
	 * Greets the name entered in the first field.
	 */
	void onGreet( ActionEvent e )
	{
		// Reads only the first field; a form built with zero fields throws
		// ArrayIndexOutOfBoundsException here.
		messageLabel.setText( fields[0].getText() );
	}
}
