/*
 * Clicks the first button of the observer MainFrame and checks what the observer prints to
 * standard output.
 */
package app.observer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;

import org.junit.Test;

public class ObserverFrameTest
{
	@Test
	public void aClickPrintsTheValueThroughTheObserver()
	{
		MainFrame frame = new MainFrame();
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed, true ) );
		try {
			( (JButton) frame.getContentPane().getComponent( 0 ) ).doClick();
		} finally {
			System.setOut( console );
			// Disposing in finally releases the frame even when the click fails.
			frame.dispose();
		}
		assertEquals( "3\n\n", printed.toString() );
	}
}
