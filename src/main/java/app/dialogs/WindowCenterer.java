package app.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import ui.TextEditorFrame;

public class WindowCenterer {

	public static void centerWindow(Window window) {
		boolean fit = fitToScreen;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = window.getSize();

		int windowExtent = windowSize.height;
		int screenExtent = screenSize.height;
		if (!fit) {
            if (windowExtent > screenExtent) {
				windowSize.height = screenSize.height;
			}
			if (fit) {
				windowSize.width = screenSize.width;
				window.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
				return;
			}
			windowExtent = windowSize.width;
			screenExtent = screenSize.width;
		}
		if (windowExtent > screenExtent) {
			windowSize.width = screenSize.width;
		}
		window.setLocation((screenSize.width - windowSize.width) / 2, (screenSize.height - windowSize.height) / 2);
		if (TextEditorFrame.debugMode) {
			fitToScreen = !fit;
		}
	}

	public static boolean fitToScreen = false;
}
