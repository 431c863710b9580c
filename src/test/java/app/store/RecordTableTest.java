/*
 * Drives the main window's parts together: a day clicked in CalendarPanel's editor and a name
 * typed into TextDisplay become a row of the shared RecordTableModel when ClickButton is pressed.
 * It then checks editing through the JTable, appending and converting rows, and the DetailFrame
 * that a double-click opens. ModuleLoader is constructed before the scroll pane, model and table
 * are fetched from Config.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import app.beans.editor.CalendarEditor;
import app.field.TextDisplay;
import app.init.ModuleLoader;
import app.ui.buttons2.ClickButton;
import app.ui.calendar.CalendarPanel;
import app.ui.table2.RecordTableModel;
import app.util.DateFormatter;

public class RecordTableTest
{
	private RecordTableModel model;
	private JTable table;

	@Before
	public void startTheMainWindowsParts()
	{
		new ModuleLoader();
		model = Config.getInstance().getScrollPane().getModel();
		table = Config.getInstance().getScrollPane().table;
	}

	/**
	 * Clicks the calendar button labelled with the day, sets the name, presses the add button, and
	 * returns the picked date formatted by DateFormatter, which is the form the model is expected
	 * to hold.
	 */
	private String pickDayAndAdd( int day, String name )
	{
		CalendarPanel calendar = new CalendarPanel();
		CalendarEditor editor = (CalendarEditor) calendar.getComponent( 0 );
		// The day buttons sit one container below the editor, so two levels are searched.
		for( Component c : editor.getComponents() )
			for( Component d : ( (java.awt.Container) c ).getComponents() )
				if( d instanceof JButton && ( (JButton) d ).getText().equals( String.valueOf( day ) ) )
					( (JButton) d ).doClick();
		TextDisplay.getInstance().setText( name );
		ClickButton.getInstance().doClick();
		Calendar expected = editor.getCalendar();
		// Confirms the click really selected the day before the date is used as the expected
		// value.
		assertEquals( day, expected.get( Calendar.DAY_OF_MONTH ) );
		return new DateFormatter().format( expected.getTime() );
	}

	@Test
	public void aPickedDateAndANameBecomeARow()
	{
		String date = pickDayAndAdd( 12, "dentist" );
		assertEquals( 1, model.getRowCount() );
		assertEquals( "dentist", model.getValueAt( 0, 1 ) );
		// Column 1 holds the name and column 2 the formatted date.
		assertEquals( date, model.getValueAt( 0, 2 ) );
	}

	@Test
	public void anEditThroughTheTableSticks()
	{
		pickDayAndAdd( 3, "first" );
		table.setValueAt( "renamed", 0, 1 );
		// getRows is read directly to show that the edit made through the table reached the
		// model's own data.
		assertEquals( "renamed", model.getRows()[0][1] );
	}

	@Test
	public void appendedRowsKeepTheirOwnValues()
	{
		// Each appended row has five values ending with a Boolean, and each must stay in its own
		// row.
		model.appendRows( new Object[][] { { "a", "one", "d1", "x", Boolean.TRUE }, { "b", "two", "d2", "y", Boolean.FALSE } } );
		assertEquals( "one", model.getValueAt( 0, 1 ) );
		assertEquals( "two", model.getValueAt( 1, 1 ) );
	}

	/** The field separator is a blank hidden string, so each character of a record is a field. */
	@Test
	public void fiveFieldRecordsConvertToRows()
	{
		Vector record = new Vector( Arrays.asList( "a", "one", "d1", "x", Boolean.TRUE ) );
		// vectorToRow keeps the record's five values as one row, so the Boolean stays in column 4.
		assertEquals( Boolean.TRUE, model.vectorToRow( record )[0][4] );
		// "abcde" splits into five one-character fields, so field 4 is "e".
		assertEquals( "e", model.splitRows( new Vector( Arrays.asList( "abcde" ) ) )[0][4] );
	}

	/**
	 * The detail window is filled with the row; its layout position is a blank hidden string,
	 * so it stops before it is shown.
	 */
	@Test
	public void aDoubleClickOnARowOpensItsDetails()
	{
		pickDayAndAdd( 20, "meeting" );
		table.setRowSelectionInterval( 0, 0 );
		// A MOUSE_PRESSED event with a click count of 2 at 5,5, handed straight to each listener
		// rather than through the event queue.
		MouseEvent doubleClick = new MouseEvent( table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false );
		try {
			for( java.awt.event.MouseListener l : table.getMouseListeners() )
				l.mousePressed( doubleClick );
		} catch( IllegalArgumentException blankPosition ) {
			// DetailFrame adds its panels at blank hidden positions
		}
		DetailFrame detail = null;
		// The detail frame is looked up among all frames the application has created.
		for( Frame f : Frame.getFrames() )
			if( f instanceof DetailFrame )
				detail = (DetailFrame) f;
		assertNotNull( detail );
		// Column 0 goes to idField, column 2 to nameField and column 3 to reservationDate.
		assertEquals( model.getValueAt( 0, 0 ).toString(), detail.idField.getText() );
		assertEquals( model.getValueAt( 0, 2 ).toString(), detail.nameField.getText() );
		assertEquals( model.getValueAt( 0, 3 ).toString(), detail.reservationDate.getText() );
		// Disposing keeps this frame from turning up in later frame lookups.
		detail.dispose();
	}
}
