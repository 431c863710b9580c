package app.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;

import ui.TextEditorFrame;

public class MainWindowLauncher {
	public MainWindowLauncher() {
		boolean fit = WindowCenterer.fitToScreen;
		this.packWindow = false;
		MainFrame frame = new MainFrame();
		if (!fit) {
			if (!packWindow) {
				frame.validate();
			}
			else {
				frame.pack();
			}
		}
		if (fit) {
			TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
			frame.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = frame.getSize();
		int windowExtent = windowSize.height;
		int screenExtent = screenSize.height;
		if (!fit) {
			if (windowExtent > screenExtent) {
				windowSize.height = screenSize.height;
			}
			if (fit) {
				windowSize.width = screenSize.width;
				frame.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
				frame.setVisible(true);
				return;
			}
			windowExtent = windowSize.width;
			screenExtent = screenSize.width;
		}
		if (windowExtent > screenExtent) {
			windowSize.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		frame.setVisible(true);
	}
	boolean packWindow;
	//Main method
	public static void main(String[] args) {
		new MainWindowLauncher();
	}
}
