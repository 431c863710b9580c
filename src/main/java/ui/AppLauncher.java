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
		Dimension windowSize = window.getSize();
		
		if(strict) {
			if(windowSize.height > screenSize.height)
				windowSize.width = screenSize.width;
		} else {
			if(windowSize.height > screenSize.height)
				windowSize.height = screenSize.height;
			if(windowSize.width > screenSize.width)
				windowSize.width = screenSize.width;
		}
		
		window.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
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
