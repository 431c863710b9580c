package ui;

import java.awt.Dimension;
import java.awt.Toolkit;

public class AppLauncher
{
	boolean packed = false;

	/**
	* Construct and show the application.
	*/
	public AppLauncher() {
		
		boolean strict = EditorFrame.strict;
		TextEditorFrame window = new TextEditorFrame();
		
		// Validate frames that have preset sizes
		// Pack frames that have useful preferred size info, e.g. from their layout
		if( !strict && packed ) {
			window.pack();
		}
		if( strict || !packed ) {
			window.validate();
		}
		// center the frame, limited to the screen size
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		Dimension fieldSize = window.getSize();
		
		if(strict) {
			if(fieldSize.height > screenSize.height)
				fieldSize.width = screenSize.width;
		} else {
			if(fieldSize.height > screenSize.height)
				fieldSize.height = screenSize.height;
			if(fieldSize.width > screenSize.width)
				fieldSize.width = screenSize.width;
		}
		
		window.setLocation((screenSize.width - fieldSize.width) / 2, (screenSize.height - fieldSize.height) / 2);
		window.setVisible(true);
	}
	
	/**
	* Application entry point.
	*
	* @param args command line parameters
	*/
	public static void main(String[] args) {
		new AppLauncher();		
	}

}
