/*
 * Drives the editor's Swing classes directly: FileChooserFrame must keep the file approved in its
 * chooser, EditorFrame must leave a file unchanged when its encrypting writer cannot be opened,
 * and the form panels must copy field text into their message labels or clear fields when their
 * buttons are pressed.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import app.crypto.EncryptedStreams;

public class EditorProgramsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theChooserFrameKeepsTheFilePicked() throws Exception
	{
		File picked = folder.newFile( "picked.txt" );
		FileChooserFrame frame = new FileChooserFrame();
		frame.chooser.setCurrentDirectory( folder.getRoot() );
		frame.chooser.setSelectedFile( picked );
		// approveSelection is called directly instead of a click; canonical files are compared so
		// a temporary folder reached through a link still matches.
		frame.chooser.approveSelection();
		assertEquals( picked.getCanonicalFile(), frame.getSelectedFile().getCanonicalFile() );
		frame.dispose();
	}

	/**
	 * The editor saves the chosen file through the encrypting writer, whose cipher names are blank
	 * hidden strings: the writer cannot be opened, so the file keeps what it had.
	 */
	@Test
	public void savingTheChosenFileStopsAtTheBlankCipherName() throws Exception
	{
		File chosen = folder.newFile( "chosen.txt" );
		Files.write( chosen.toPath(), "before".getBytes() );
		// Confirms first that openFileWriter gives null for this file, the condition both save
		// calls below depend on.
		assertNull( new EncryptedStreams().openFileWriter( chosen ) );
		EditorFrame editor = new EditorFrame();
		editor.currentFile = chosen;
		editor.editor.setText( "after" );
		// Both save paths are tried with a null event; neither may replace the text written above.
		editor.saveFile( null );
		editor.saveFileChecked( null );
		assertEquals( "before", new String( Files.readAllBytes( chosen.toPath() ) ) );
		// With no current file there is nothing to assert: saveFileChecked only has to return
		// without throwing.
		editor.currentFile = null;
		editor.saveFileChecked( null );
		editor.dispose();
	}

	@Test
	public void theFormButtonsReachTheirPanels()
	{
		LoginFormPanel login = new LoginFormPanel();
		login.fields[0].setText( "ann" );
		login.fields[1].setText( "secret" );
		// secondButton shows both fields joined by a space; firstButton then clears the first
		// field.
		login.secondButton.doClick();
		assertEquals( "ann secret", login.messageLabel.getText() );
		login.firstButton.doClick();
		assertEquals( "", login.fields[0].getText() );
		SignUpPanel signUp = new SignUpPanel();
		signUp.fields[0].setText( "bob" );
		signUp.firstButton.doClick();
		assertEquals( "bob", signUp.messageLabel.getText() );
		AccountPanel account = new AccountPanel();
		account.fields[2].setText( "c" );
		account.firstButton.doClick();
		// The account label joins three fields with spaces, so two empty fields followed by "c"
		// give two leading spaces.
		assertEquals( "  c", account.messageLabel.getText() );
	}
}
