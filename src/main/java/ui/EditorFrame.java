/*
 * Builds a Swing editor window: a text area in a scroll pane, plus buttons in two panels, each
 * wired to a listener object given this frame. Load methods point currentFile at a File named by
 * unscramble, read it line by line, echo each line to standard output and append it to the editor;
 * save methods write the whole editor text to currentFile. No load clears the editor first, so
 * repeated loads accumulate text. The static strict flag makes loaders stop after one line, makes
 * chooseFile ignore the selection and makes any window event reaching processWindowEvent end the
 * process.
 */
package ui;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import app.crypto.EncryptedResources;
import app.crypto.EncryptedStreams;
import app.layout.CenteredFlowLayout;

/**
* Frame with a text editor and buttons to load and save files.
*/
public class EditorFrame extends JFrame
{
	/**
	 * Content pane cast to JPanel in initComponents; it stays null until that runs.
	 */
	JPanel contentPanel;
	BorderLayout borderLayout = new BorderLayout();
	JPanel toolPanel = new JPanel();
	/**
	 * Set by chooseFile and by every load method, and written to by the save methods; it stays
	 * null until one of the setters runs, and saveFileChecked returns early while it is null.
	 */
	File currentFile = null;
	JPanel buttonPanel = new JPanel();
	/**
	 * Installed on toolPanel in initComponents; it arranges all ten tool buttons.
	 */
	CenteredFlowLayout layoutManager = new CenteredFlowLayout();
	/**
	 * The single text area that every load appends to and every save reads from; clearEditor and
	 * resetEditor empty it.
	 */
	JTextArea editor = new JTextArea();
	JScrollPane editorScroll = new JScrollPane();
	JButton openButton = new JButton();
	JButton reloadButton = new JButton();
	JButton chooseButton = new JButton();
	JButton clearButton = new JButton();
	JButton saveButton = new JButton();
	JButton exportButton = new JButton();
	JButton importButton = new JButton();
	JButton printButton = new JButton();
	JButton copyButton = new JButton();
	JButton pasteButton = new JButton();
	JButton cutButton = new JButton();
	JButton undoButton = new JButton();

	/**
	 * Static, so one value is shared by every EditorFrame and is also read by AppLauncher; false
	 * by default. The load methods copy it into a local at entry, so a change made during a read
	 * only affects the next call.
	 */
	public static boolean strict = false;	/**
	* Construct the frame
	*/
	public EditorFrame()
	{
		// receive window events so that closing the window can exit
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// form GUI content
		try {
			// Any exception from building the GUI is printed and swallowed, so construction still
			// completes, possibly with the frame only partly built.
			initComponents();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	* Component initialization
	*
	*@exception  Exception  if building the components fails
	*/
	private void initComponents() throws Exception
	{
		// command is a scratch variable reassigned before each unscramble call; every title,
		// tooltip, button text and layout constraint below comes from unscramble.
		String command = "";
		contentPanel = ( JPanel ) this.getContentPane();
		contentPanel.setLayout( borderLayout );
		// Fixed starting size of 400 by 393 pixels; main shows the frame without pack, so this is
		// the size it opens at.
		this.setSize( new Dimension( 400, 393 ) );		
		command = "";
		this.setTitle( unscramble(command) );
		// set the layout of the toolbar
		toolPanel.setLayout( layoutManager );
		// Both scrollbars stay visible even when the text fits, so the viewport area does not
		// change as text is added or removed.
		editorScroll.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
		editorScroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
		// place the buttons
		command = "";
		openButton.setToolTipText( unscramble(command) );
		command = "";
		openButton.setText( unscramble(command) );
		// Each button gets a fresh listener object constructed with this frame, and a click runs
		// that object's actionPerformed.
		openButton.addActionListener( new FrameEventListenerOne( this ) );
		command = "";
		reloadButton.setText( unscramble(command) );
		reloadButton.addActionListener( new ActionRelayF( this ) );
		command = "";
		chooseButton.setText( unscramble(command) );
		chooseButton.addActionListener( new ActionRelayG( this ) );
		command = "";
		clearButton.setToolTipText( unscramble(command) );
		command = "";
		clearButton.setText( unscramble(command) );
		clearButton.addActionListener( new ActionRelayB( this ) );
		command = "";
		saveButton.setToolTipText( unscramble(command) );
		command = "";
		saveButton.setText( unscramble(command) );
		saveButton.addActionListener( new ActionRelayH( this ) );
		command = "";
		exportButton.setToolTipText( unscramble(command) );
		command = "";
		exportButton.setText( unscramble(command) );
		exportButton.addActionListener( new ActionRelayI( this ) );
		command = "";
		importButton.setToolTipText( unscramble(command) );
		command = "";
		importButton.setText( unscramble(command) );
		importButton.addActionListener( new ActionRelayJ( this ) );
		command = "";
		printButton.setToolTipText( unscramble(command) );
		command = "";
		printButton.setText( unscramble(command) );
		printButton.addActionListener( new ActionRelayK( this ) );
		command = "";
		copyButton.setToolTipText( unscramble(command) );
		command = "";
		copyButton.setText( unscramble(command) );
		copyButton.addActionListener( new ActionRelayL( this ) );
		command = "";
		pasteButton.setToolTipText( unscramble(command) );
		command = "";
		pasteButton.setText( unscramble(command) );
		pasteButton.addActionListener( new FrameEventListenerTwo( this ) );
		command = "";
		cutButton.setText( unscramble(command) );
		cutButton.addActionListener( new FrameEventListenerThree( this ) );
		command = "";
		undoButton.setText( unscramble(command) );
		undoButton.addActionListener( new ActionRelayP( this ) );
		command = "";
		// With BorderLayout the constraint string picks the region, so where toolPanel,
		// buttonPanel and editorScroll appear depends on what unscramble returns for each.
		contentPanel.add( toolPanel, unscramble(command) );
		// Component order in toolPanel ends up as open, clear, save, export, import, print, copy,
		// paste, undo, cut, because the last five are added after editorScroll.
		toolPanel.add( openButton, null );
		toolPanel.add( clearButton, null );
		toolPanel.add( saveButton, null );
		toolPanel.add( exportButton, null );
		toolPanel.add( importButton, null );
		command = "";
		// buttonPanel holds only chooseButton followed by reloadButton.
		contentPanel.add( buttonPanel, unscramble(command) );
		buttonPanel.add( chooseButton, null );
		buttonPanel.add( reloadButton, null );
		command = "";
		contentPanel.add( editorScroll, unscramble(command) );
		// The text area becomes the scroll pane's view through its viewport.
		editorScroll.getViewport().add( editor, null );
		toolPanel.add( printButton, null );
		toolPanel.add( copyButton, null );
		toolPanel.add( pasteButton, null );
		toolPanel.add( undoButton, null );
		toolPanel.add( cutButton, null );
	}
	
	/**
	* Overridden so we can exit when window is closed
	*
	*@param  e  the window event
	*/
	protected void processWindowEvent( WindowEvent e )
	{
		// Default JFrame handling runs first, so registered window listeners and the default close
		// operation act before any exit.
		super.processWindowEvent( e );
		int event = e.getID();
		// Outside strict mode only WINDOW_CLOSING continues, and it exits with status 0; in strict
		// mode every window event reaching here exits with its event ID as the status, so for
		// example WINDOW_OPENED ends the process as soon as the frame opens.
		if( !strict ) {
			if( event != WindowEvent.WINDOW_CLOSING )
				return;
			event = 0;
		}
		System.exit( event );
	}
	
	/**
	* Let the user choose the current file
	*
	*@param  e  not used
	*/
	void chooseFile( ActionEvent e )
	{
		// A new chooser on each call, so it starts in the default directory rather than the last
		// one used.
		JFileChooser chooser = new JFileChooser();
		// showOpenDialog blocks until the dialog closes; cancelling or an error leaves currentFile
		// unchanged.
		int result = chooser.showOpenDialog( this );
		// In strict mode the result is ignored, so currentFile is never changed here.
		if(!strict) {
			if( result == JFileChooser.APPROVE_OPTION )
			{
				// Prints an unscramble prefix with the chosen file name, then stores the file so
				// the save methods write to it.
				System.out.println( unscramble("")+chooser.getSelectedFile().getName() );
				currentFile = chooser.getSelectedFile();
			}
		}
	}
	
	/**
	* Load contents of a file in the editor
	*
	*@param  e  not used
	*/
	void loadFile( ActionEvent e )
	{
		// Pattern shared with reloadFile and the loadSample methods: currentFile is replaced by a
		// File built from unscramble before reading, so it changes even if the read then fails.
		String command = "";		
		// Reading the static flag once keeps the loop's behaviour fixed for the whole call.
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		// The reader comes from EncryptedResources instead of a FileReader; the loop itself relies
		// only on readLine and close.
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		// Collects the trimmed lines with no separators; only the catch block uses it.
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				// A null from readLine marks end of input; that path closes the reader and leaves
				// the loop.
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				// stripTrailing drops trailing whitespace, so "ab" followed by a space and a tab
				// becomes "ab"; the editor gets the line plus a newline, while buffer gets it
				// bare.
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				// in strict mode only the first line is read
				if( strict ) break;
			}
		} catch( Exception ex ) {
			// On failure the lines read so far are appended once more, joined without separators:
			// after "ab" and "cd" the editor gains "abcd" after them, then the stack trace is
			// printed.
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Clears the editor
	*
	*@param  e  Ignored event
	*/
	void clearEditor( ActionEvent e )
	{
		// Only the text area changes; currentFile is kept, so a later save still targets the same
		// file.
		editor.setText( "" );
	}
	
	/**
	* Save the contents of the editor into a file
	*
	*@param  e  Ignored event
	*/
	void saveFile( ActionEvent e )
	{
		// Writes through a writer from EncryptedStreams.openFileWriter on currentFile, sending the
		// whole editor text in one write call.
		EncryptedStreams streamUtility = new EncryptedStreams();
		OutputStreamWriter writer = streamUtility.openFileWriter( currentFile );
		StringBuffer buffer = new StringBuffer();
		try {
			// Closing right after the write flushes whatever the writer still buffers; if write or
			// close throws, the catch prints a message and the stack trace.
			writer.write( editor.getText() );
			// release the writer resource
			writer.close();
			// dispose the writer resource
			writer = null;
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
	}
	
	/**
	* Load the contents of a plain file in the editor
	*
	*@param  e  Ignored event
	*/
	void reloadFile( ActionEvent e )
	{		String command = "";
		// Unlike the other loaders this reads through a plain FileReader; currentFile is set from
		// one unscramble result while the reader opens a File built from a second one, so the two
		// need not name the same file.
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		BufferedReader bufferedIn = null;
		try {
			command = "";
			// A missing file is caught here with no action and leaves bufferedIn null; the
			// readLine below then throws NullPointerException, which the second catch reports.
			bufferedIn = new BufferedReader( new FileReader( new File( unscramble(command) ) ) );
		} catch( FileNotFoundException ex ) {
		}
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				// In strict mode this stops after one line, as in loadFile.
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}	/**
	* Check the file name and save the editor with the matching writer
	*
	*@param  e  Ignored event
	*/
	void saveFileChecked( ActionEvent e )
	{
		OutputStreamWriter writer = null;
		String command = "";
		// With no chosen or loaded file there is nothing to write, so the method does nothing.
		if( currentFile == null )
			return;
		// Picks the writer by file name: an exact, case-sensitive match with the unscramble value
		// gets a java.io FileWriter, and any other name gets a writer from openCharsetFileWriter.
		if( currentFile.getName().equals( unscramble(command)) ) {
			try {
				// create a standard java file writer
				writer = new FileWriter( currentFile );
			} catch( IOException ex ) {
				// If the FileWriter cannot be opened, the stack trace is printed and the method
				// returns before anything is written.
				ex.printStackTrace();
				return;
			}
		} else {
			EncryptedStreams streamUtility = new EncryptedStreams();
			writer = streamUtility.openCharsetFileWriter( currentFile );
		}
		StringBuffer buffer = new StringBuffer();
		try {
			// Same write-then-close sequence as saveFile, so the file holds exactly the editor
			// text once close succeeds.
			writer.write( editor.getText() );
			// release the writer resource
			writer.close();
			// dispose the writer resource
			writer = null;
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
	}	
	/**
	* Clears the editor
	*
	*@param  e  Not used
	*/
	void resetEditor( ActionEvent e )
	{
		// Same effect as clearEditor; currentFile is kept.
		editor.setText( "" );
	}
	
	/**
	* Load contents of a file in the editor
	*
	*@param  e  not used
	*/
	void loadSampleOne( ActionEvent e )
	{
		// Same steps as loadFile, with this method's own unscramble argument for the file name;
		// calling it twice appends the content twice.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleTwo( ActionEvent e )
	{
		// Same read loop as loadFile; currentFile keeps this method's file afterwards, so a later
		// save writes there.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleThree( ActionEvent e )
	{
		// Same read loop as loadFile, with its own file name from unscramble.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {

				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleFour( ActionEvent e )
	{
		// Same read loop as loadFile; text is appended after whatever the editor already holds.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleFive( ActionEvent e )
	{
		// Same read loop as loadFile; in strict mode only the first line is appended.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleSix( ActionEvent e )
	{
		// Same read loop as loadFile; each line is also echoed to standard output.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleSeven( ActionEvent e )
	{
		// Same read loop as loadFile; loadSampleNine runs this same method.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Load a preset file in the editor
	*
	*@param  e  Not used
	*/
	void loadSampleEight( ActionEvent e )
	{
		// Same read loop as loadFile, with its own file name from unscramble.
		String command = "";
		boolean strict = EditorFrame.strict;
		currentFile = new File( unscramble(command) );
		EncryptedResources loader = new EncryptedResources();
		BufferedReader bufferedIn = loader.openFileLineReader( currentFile );
		StringBuffer buffer = new StringBuffer();
		String nextLine = "";
		try {
			for( ; ; ) {
				if( (nextLine = bufferedIn.readLine()) == null ) {
					bufferedIn.close();
					break;
				}
				nextLine = nextLine.stripTrailing();
				System.out.println( nextLine );
				editor.append( nextLine + "\n" );
				buffer.append( nextLine );
				if( strict ) break;
			}
		} catch( Exception ex ) {
			System.out.println( unscramble("") );
			editor.append( buffer.toString() );
			ex.printStackTrace();
		}
		bufferedIn = null;
	}
	
	/**
	* Application entry point.
	*
	*@param  args  command line parameters
	*/
	public static void main( String[] args )
	{
		// Constructs and shows the frame without pack or centering, so it opens at 400 by 393 at
		// its default location.
		new EditorFrame().setVisible( true );
	}
	
	/**
	* Same as loadSampleSeven
	*
	*@param  e  Not used
	*/
	void loadSampleNine( ActionEvent e )
	{
		// Delegates entirely, so it reads the same file as loadSampleSeven and, like it, appends
		// to the existing text.
		loadSampleSeven( e );
	}
	
	// unscrambler method
	private static String unscramble(String text) {
    // The do-while body always runs at least once, so empty input has to return here before
    // chars[0] is read.
    if (text.length() == 0) return text;
    // toCharArray gives a new array, so changes below leave the caller's string untouched.
    char[] chars=text.toCharArray();
    int l=chars.length;
    int i=0;
    do {
      char x=chars[i];
      // Chooses one of five fixed XOR values by index modulo 5, so the pattern repeats every five
      // chars; indexes 2 and 7 both use case 2. XOR with the same value twice restores a char, so
      // applying unscramble twice returns the input.
      switch (i%5) {
        case 0:
          x^=90;
          break;
        case 1:
          x^=38;
          break;
        case 2:
          x^=123;
          break;
        case 3:
          x^=114;
          break;
        default:
          x^=23;
          break;
      }
      chars[i]=x;
      i++;
    } while (i<l);
    return new String(chars);
	}
}
