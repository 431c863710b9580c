/*
 * Calls ComCaller with no COM host available and inspects the SchedulerDialog it opens, whose
 * labels and text areas, in component order, give the error message, the command and the stack
 * trace. The helpers find the showing SchedulerDialog, gather its texts depth-first and press its
 * plain JButton. The After step disposes every SchedulerDialog so that none leaks into the next
 * test.
 */
package app.talvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import app.dialogs.SchedulerDialog;

/**
 * There is no COM host here: every call fails, and the failure reaches the error dialog, whose button hides it.
 */
public class ComCallerTest
{
	@After
	public void closeTheDialogs()
	{
		for( Window w : Window.getWindows() )
			if( w instanceof SchedulerDialog )
				w.dispose();
	}

	private static SchedulerDialog shownDialog()
	{
		SchedulerDialog shown = null;
		for( Window w : Window.getWindows() )
			if( w instanceof SchedulerDialog && w.isShowing() )
				shown = (SchedulerDialog) w;
		return shown;
	}

	private static List<String> textsOfTheShownDialog()
	{
		List<String> texts = new ArrayList<String>();
		collect( shownDialog(), texts );
		return texts;
	}

	private static void pressTheButton( Container container )
	{
		for( Component c : container.getComponents() ) {
			// Comparing the exact class skips JButton subclasses, so only plain buttons are
			// pressed.
			if( c.getClass() == JButton.class )
				( (JButton) c ).doClick();
			else if( c instanceof Container )
				pressTheButton( (Container) c );
		}
	}

	private static void collect( Container container, List<String> texts )
	{
		for( Component c : container.getComponents() ) {
			if( c instanceof JLabel )
				texts.add( ( (JLabel) c ).getText() );
			if( c instanceof JTextArea )
				texts.add( ( (JTextArea) c ).getText() );
			// Every Swing component is a Container, so labels and text areas are also searched
			// below, after their own text is added.
			if( c instanceof Container )
				collect( (Container) c, texts );
		}
	}

	@Test
	public void aFailedCallShowsItsMessageCommandAndTrace()
	{
		String reply = new ComCaller().invokeFive( "upload", "c", "file.txt", "i", "n" );
		// A failed call answers with an empty string instead of throwing.
		assertEquals( "", reply );
		List<String> texts = textsOfTheShownDialog();
		assertTrue( texts.get( 0 ).startsWith( "no COM host on this machine" ) );
		assertEquals( "upload", texts.get( 1 ) );
		assertTrue( texts.get( 2 ).contains( "JComException" ) );
		pressTheButton( shownDialog() );
		// Pressing the button hid the dialog, so none is left showing.
		assertEquals( null, shownDialog() );
	}

	@Test
	public void aFailedReplyParsesToAnEmptyTable()
	{
		Vector keys = new Vector();
		keys.addElement( "k1" );
		assertTrue( new ComCaller().parseToTable( "list", "f", "n", "u", keys ).isEmpty() );
		// The command shown is the operation name, the arguments and the keys joined with no
		// separators.
		assertEquals( "listfnuk1", textsOfTheShownDialog().get( 1 ) );
	}
}
