package ui;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class FileChooserFrame extends JFrame
{
	/**
	* An instance of the default file chooser
	*/
	JFileChooser chooser = new JFileChooser();
	/**
	* The file last chosen in the chooser
	*/
	File selectedFile = null;
	/**
	* Constructor for the FileChooserFrame object
	*/
	public FileChooserFrame() {
		try
		{
			initComponents();
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}
	
	/**
	* Application entry point.
	*
	*@param  args  command line parameters
	*/
	public static void main( String[] args )
	{
		FileChooserFrame frame = new FileChooserFrame();
		frame.pack();
		frame.setVisible(true);
	}
	
	/**
	* Initializes the components
	*
	*@exception  Exception  if building the components fails
	*/
	private void initComponents() throws Exception
	{
		String command = "";
		chooser.addActionListener( new ButtonActionRelay( this ) );
		command = "";
		getContentPane().add( chooser, unscramble(command) );
	}
	
	/**
	* Gets the selectedFile
	*
	*@return    The selectedFile value
	*/
	public File getSelectedFile()
	{
		return selectedFile;
	}
	
	/**
	* Stores the file chosen in the chooser
	*
	*@param  e  not used
	*/
	void updateSelection( ActionEvent e )
	{
		selectedFile = chooser.getSelectedFile();
	}
	
	/**
	* unscrambler
	*/
	private static String unscramble(String text) {
    if (text.length() == 0) return text;
    char[] chars=text.toCharArray();
    int l=chars.length;
    int i=0;
    do {
      char x=chars[i];
      switch (i%5) {
        case 0:
          x^=86;
          break;
        case 1:
          x^=60;
          break;
        case 2:
          x^=93;
          break;
        case 3:
          x^=84;
          break;
        default:
          x^=110;
          break;
      }
      chars[i]=x;
      i++;
    } while (i<l);
    return new String(chars);
	}
}
