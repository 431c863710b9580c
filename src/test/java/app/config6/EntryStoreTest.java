/*
 * Tests the entry stores and their forms against a small XML file in a temporary folder. It covers
 * editing an entry, deleting one, a blank form, a settings round trip, repeated saves and a
 * connect without a store. Most tests reopen the file with a fresh store, so they check what
 * reached the disk rather than what one object holds.
 */
package app.config6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntryStoreTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File twoEntries() throws Exception
	{
		File file = folder.newFile( "entries.xml" );
		// Two entries, each a name with a host; the names are what the stores look entries up by.
		Files.write( file.toPath(), ( "<root><list>"
				+ "<entry><name>alpha</name><host>a.example</host></entry>"
				+ "<entry><name>beta</name><host>b.example</host></entry>"
				+ "</list></root>" ).getBytes() );
		return file;
	}

	@Test
	public void aFormEditsAStoredEntryAndTheStoreReloadsItChanged() throws Exception
	{
		File file = twoEntries();
		EntryManager store = new EntryManager( file );
		assertEquals( 2, store.listEntries().size() );
		AccountEditPanel form = new AccountEditPanel();
		form.setOwner( store );
		form.loadSettings( store.getEntryProperties( "beta" ) );
		// Component 1 of the form panel is taken to be the host field.
		JTextField host = (JTextField) form.formPanel.getComponent( 1 );
		// Loaded fields start disabled, so enableFields has to come before the edit.
		assertTrue( !host.isEnabled() );
		form.enableFields();
		host.setText( "c.example" );
		form.submitButton.doClick();

		// A fresh store proves the change was written; the count and alpha's host show that
		// nothing else changed.
		EntryManager reloaded = new EntryManager( file );
		assertEquals( 2, reloaded.listEntries().size() );
		assertEquals( "c.example", reloaded.getEntryProperties( "beta" ).getProperty( "host" ) );
		assertEquals( "a.example", reloaded.getEntryProperties( "alpha" ).getProperty( "host" ) );
	}

	@Test
	public void aDeletedEntryIsGoneAfterReloading() throws Exception
	{
		File file = twoEntries();
		XmlSettingsStore store = new XmlSettingsStore( file );
		store.removeEntry( "alpha" );
		XmlSettingsStore reloaded = new XmlSettingsStore( file );
		assertEquals( 1, reloaded.listEntries().size() );
		// A removed entry reads back as empty properties, not as null.
		assertTrue( reloaded.getProperties( "alpha" ).isEmpty() );
		assertEquals( "b.example", reloaded.getProperties( "beta" ).getProperty( "host" ) );
	}

	@Test
	public void aBlankFormShowsTheStoresValueNames() throws Exception
	{
		ProfileEditPanel form = new ProfileEditPanel();
		form.setOwner( new XmlSettingsStoreAlt( twoEntries() ) );
		// Four components with an empty text field: the form lays out fields from the store but
		// fills in no values.
		assertEquals( 4, form.formPanel.getComponentCount() );
		assertEquals( "", ( (JTextField) form.formPanel.getComponent( 1 ) ).getText() );
	}

	/**
	 * The settings file's cipher names are blank hidden strings: the form's save cannot open its
	 * writer, and the reader, which cannot decrypt, gives empty settings.
	 */
	@Test
	public void aSettingsFormSavesAndItsReaderReadsAsFarAsTheCipherAllows()
	{
		Properties settings = new Properties();
		settings.setProperty( "port", "8080" );
		ServerConfigPanel form = new ServerConfigPanel();
		form.loadSettings( settings );
		// The form gives back properties equal to those it was loaded with.
		assertEquals( settings, form.getSettings() );
		form.submitButton.doClick();
		assertTrue( new AppletTripleConfigReader().readProperties().isEmpty() );
	}

	@Test
	public void aSecondSaveWritesOnlyTheFieldsAsTheyAreNow()
	{
		DatabaseSettingsPanel form = new DatabaseSettingsPanel();
		form.nameField.setText( "alpha" );
		form.saveButton.doClick();
		form.nameField.setText( "beta" );
		form.saveButton.doClick();
		// Only the later name appears, so each save replaces the log's text rather than adding to
		// it.
		assertFalse( form.logArea.getText().contains( "alpha" ) );
		assertTrue( form.logArea.getText().contains( "beta" ) );
	}

	@Test
	public void connectBeforeAStoreIsSetDoesNothing()
	{
		// Passes as long as the click throws nothing; there is no assertion.
		new ConnectionSettingsPanel().connectButton.doClick();
	}
}
