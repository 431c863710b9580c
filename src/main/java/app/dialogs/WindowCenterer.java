package app.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import ui.TextEditorFrame;

public class WindowCenterer {

	public static void centerWindow(Window panel) {
		boolean val = fitToScreen;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension screenDim = panel.getSize();

		int height = screenDim.height;
		int height2 = screenSize.height;
		if (!val) {
            if (height > height2) {
				screenDim.height = screenSize.height;
			}
			if (val) {
				screenDim.width = screenSize.width;
				panel.setLocation((screenSize.width - screenDim.width) / 2, (screenSize.height - screenDim.height) / 2);
				return;
			}
			height = screenDim.width;
			height2 = screenSize.width;
		}
		if (height > height2) {
			screenDim.width = screenSize.width;
		}
		panel.setLocation((screenSize.width - screenDim.width) / 2, (screenSize.height - screenDim.height) / 2);
		if (TextEditorFrame.debugMode) {
			fitToScreen = !val;
		}
	}

	public static boolean fitToScreen = false;
}
