/*
 * Checks which owner method each dialog's button or window close calls, by overriding those
 * methods in anonymous subclasses. Every override appends a word to the reached buffer, so a
 * single assertion per test proves the calls, their order, and that no other overridden method
 * fired.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import org.junit.Test;

/**
 * Which owner method a button click or a window close reaches, for each family of dialogs.
 * The owner methods are replaced so that nothing exits.
 */
public class DialogButtonTest
{
	/**
	 * A fresh buffer for each test, because JUnit builds a new instance of the class for every
	 * test method.
	 */
	private final StringBuffer reached = new StringBuffer();

	@Test
	public void theExitButtonsReachExitApp()
	{
		ExitDialog exit = new ExitDialog() {
			void exitApp( ActionEvent e ) { reached.append( "exit " ); }
		};
		exit.actionButton.doClick();
		ConfirmExitDialog confirm = new ConfirmExitDialog() {
			void exitApp( ActionEvent e ) { reached.append( "confirm " ); }
		};
		confirm.actionButton.doClick();
		assertEquals( "exit confirm ", reached.toString() );
	}

	@Test
	public void theNoticeButtonHidesTheDialog()
	{
		NoticeDialog notice = new NoticeDialog() {
			void hideDialog( ActionEvent e ) { reached.append( "hide" ); }
		};
		notice.actionButton.doClick();
		assertEquals( "hide", reached.toString() );
	}

	@Test
	public void theInfoBoxesHideOnTheirButtonAndOnClosing()
	{
		InfoDialog info = new InfoDialog() {
			public void onButtonPressed( ActionEvent e ) { reached.append( "pressed " ); }
			public void onButtonClick( ActionEvent e ) { reached.append( "click " ); }
		};
		// Only onButtonPressed should record here; "click " missing from the expected text shows
		// the OK button does not reach onButtonClick.
		info.okButton.doClick();
		InfoDialog2 about = new InfoDialog2() {
			public void onWindowClosing( WindowEvent e ) { reached.append( "closing" ); }
		};
		// dispatchEvent delivers the close to the listeners synchronously, so the buffer is
		// complete when it is asserted.
		about.dispatchEvent( new WindowEvent( about, WindowEvent.WINDOW_CLOSING ) );
		assertEquals( "pressed closing", reached.toString() );
	}

	@Test
	public void theAboutBoxStaysAliveWhenClosed()
	{
		InfoDialog2 about = new InfoDialog2();
		about.setVisible( true );
		about.dispatchEvent( new WindowEvent( about, WindowEvent.WINDOW_CLOSING ) );
		// Closing leaves the dialog hidden but not disposed, so dispose is still called to release
		// its native resources.
		assertFalse( about.isVisible() );
		about.dispose();
	}
}
