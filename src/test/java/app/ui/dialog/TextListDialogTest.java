/*
 * Builds a TextListDialog without showing it, clicks one of its buttons and reads isAccepted to
 * check that only OK accepts.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

/**
 * OK accepts the edited list and Cancel does not. The dialog stores the list when its modal show()
 * returns, which a test does not call.
 */
public class TextListDialogTest
{
	private static void buttons( Container container, List<JButton> found )
	{
		for( Component c : container.getComponents() ) {
			// Only plain JButtons are collected, depth-first in component order, and that order
			// fixes the indexes used below.
			if( c.getClass() == JButton.class )
				found.add( (JButton) c );
			else if( c instanceof Container )
				buttons( (Container) c, found );
		}
	}

	private static boolean acceptedAfter( int button )
	{
		TextListDialog dialog = new TextListDialog( null );
		List<JButton> found = new ArrayList<JButton>();
		buttons( dialog.getContentPane(), found );
		found.get( button ).doClick();
		// Disposing before isAccepted is read shows that the flag survives disposal.
		dialog.dispose();
		return dialog.isAccepted();
	}

	@Test
	public void okAcceptsAndCancelDoesNot()
	{
		// Index 2 is OK; indexes 1 and 3 must not accept.
		assertTrue( acceptedAfter( 2 ) );
		assertFalse( acceptedAfter( 1 ) );
		assertFalse( acceptedAfter( 3 ) );
	}
}
