package app.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;

import ui.TextEditorFrame;

public class MainWindowLauncher {
	public MainWindowLauncher() {
		boolean val = WindowCenterer.fitToScreen;
		this.packWindow = false;
		MainFrame frame = new MainFrame();
		if (!val) {
			if (!packWindow) {
				frame.validate();
			}
			else {
				frame.pack();
			}
		}
		if (val) {
			TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
			frame.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension screenDim = frame.getSize();
		int height = screenDim.height;
		int height2 = screenSize.height;
		if (!val) {
			if (height > height2) {
				screenDim.height = screenSize.height;
			}
			if (val) {
				screenDim.width = screenSize.width;
				frame.setLocation((screenSize.width - screenDim.width) / 2, (screenSize.height - screenDim.height) / 2);
				frame.setVisible(true);
				return;
			}
			height = screenDim.width;
			height2 = screenSize.width;
		}
		if (height > height2) {
			screenDim.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - screenDim.width) / 2, (screenSize.height - screenDim.height) / 2);
		frame.setVisible(true);
	}
	boolean packWindow;
	//Main method
	public static void main(String[] args) {
		new MainWindowLauncher();
	}
}
