/*
 * Builds an AppLauncher on the Swing event thread and checks that a showing TextEditorFrame is
 * centred on the screen, then disposes it.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class AppLauncherTest
{
	@Test
	public void opensTheEditorCentred() throws Exception
	{
		// invokeAndWait returns only after the constructor has run, so whatever frames it opens
		// exist before Frame.getFrames is searched.
		SwingUtilities.invokeAndWait( AppLauncher::new );
		TextEditorFrame frame = null;
		for( Frame f : Frame.getFrames() )
			if( f instanceof TextEditorFrame && f.isShowing() )
				frame = (TextEditorFrame) f;
		assertTrue( frame != null );
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring uses integer division: a 1366-wide screen and an 800-wide frame give x = 283.
		assertEquals( ( screen.width - frame.getWidth() ) / 2, frame.getX() );
		assertEquals( ( screen.height - frame.getHeight() ) / 2, frame.getY() );
		frame.dispose();
	}
}
