/*
 * Builds on the EditorFrame template, then takes over eight of its buttons: each loses whatever
 * action listeners it had and gets one relay. Four new buttons carry actions the template binds to
 * no button and are added to the template's button panel. The remaining methods only forward to
 * EditorFrame actions under other names.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The editor that AppLauncher opens: the EditorFrame template with its own relays
 * on the buttons. A relay's letter is the position of the EditorFrame action it reaches.
 */
public class TextEditorFrame extends EditorFrame
{
	/**
	 * Static, so every frame shares these two switches.
	 */
	public static boolean debugMode = false;
	public static boolean toggle = false;

	JButton fileViewButton = new JButton();
	JButton homeButton = new JButton();
	JButton homeFolderButton = new JButton();
	JButton reloadFileButton = new JButton();

	public TextEditorFrame()
	{
		super();
		// relay replaces instead of adding, so a click runs only the relay and never the
		// template's listener as well.
		relay( clearButton, new WindowActionListenerB( this ) );
		relay( reloadButton, new WindowActionListenerF( this ) );
		relay( saveButton, new WindowActionListenerH( this ) );
		relay( exportButton, new WindowActionListenerI( this ) );
		relay( importButton, new WindowActionListenerJ( this ) );
		relay( printButton, new WindowActionListenerK( this ) );
		relay( copyButton, new WindowActionListenerL( this ) );
		relay( pasteButton, new WindowActionListenerM( this ) );
		// the actions that the EditorFrame template puts on no button
		reloadFileButton.addActionListener( new AppActionRelayE( this ) );
		fileViewButton.addActionListener( new AppActionRelayN( this ) );
		homeButton.addActionListener( new WindowActionListenerO( this ) );
		homeFolderButton.addActionListener( new DelegatingActionListener( this ) );
		// The null constraint adds each button without a layout constraint, after whatever the
		// template placed in the panel.
		buttonPanel.add( reloadFileButton, null );
		buttonPanel.add( fileViewButton, null );
		buttonPanel.add( homeButton, null );
		buttonPanel.add( homeFolderButton, null );
	}

	private static void relay( JButton button, ActionListener listener )
	{
		// getActionListeners hands back an array of its own, so removing listeners inside the loop
		// does not disturb it.
		for( ActionListener old : button.getActionListeners() )
			button.removeActionListener( old );
		button.addActionListener( listener );
	}

	/**
	 * Action E: loadFile (B) stays EditorFrame's own, and relay E reaches it.
	 */
	void newFile( ActionEvent e )
	{
		reloadFile( e );
	}

	void saveFileAs( ActionEvent e )
	{
		saveFileChecked( e );
	}

	/**
	 * From here on each method forwards its event to one loadSample action of EditorFrame,
	 * numbered one to eight in the order the methods appear.
	 */
	void showNewFileView( ActionEvent e )
	{
		loadSampleOne( e );
	}

	void showStartView( ActionEvent e )
	{
		loadSampleTwo( e );
	}

	void openDefaultFolder( ActionEvent e )
	{
		loadSampleThree( e );
	}

	void openDocumentsFolder( ActionEvent e )
	{
		loadSampleFour( e );
	}

	void openSettingsFolder( ActionEvent e )
	{
		loadSampleFive( e );
	}

	void openTempFolder( ActionEvent e )
	{
		loadSampleSix( e );
	}

	void showFileView( ActionEvent e )
	{
		loadSampleSeven( e );
	}

	void openHomeFolder( ActionEvent e )
	{
		loadSampleEight( e );
	}
}
