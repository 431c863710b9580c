/*
 * Builds a 400 by 300 frame with a BorderLayout content pane and a title. It handles window events
 * itself and exits the JVM based on WindowFlags.mode. In mode 0 only a closing event exits, with
 * status 0; in any other mode every window event exits, with the event id as the status.
 */
package gui;

import ui.TextEditorFrame;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class MainWindow extends JFrame {
  JPanel contentPane;
  BorderLayout layout = new BorderLayout();

  public MainWindow() {
    // Enabling the mask makes processWindowEvent receive window events without a registered
    // listener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      initUi();
    }
    catch(Exception e) {
      // A failure in initUi is only printed, so the frame can still appear with partial setup.
      e.printStackTrace();
    }
  }

  private void initUi() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(layout);
    this.setSize(new Dimension(400, 300));
    this.setTitle(decode(""));
  }

  protected void processWindowEvent(WindowEvent e) {
    // The mode is read before the superclass handles the event.
    int mode = WindowFlags.mode;
    super.processWindowEvent(e);
    int id = e.getID();
    if (mode == 0) {
      if (id == WindowEvent.WINDOW_CLOSING) {
        id = 0;
        System.exit(id);
      }
    }
    else {
      // The event id becomes the exit status, for example WINDOW_OPENED gives status 200.
      System.exit(id);
    }

    if (mode != 0) {
      TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }
  }

	private static String decode(String text) {
		if (text.length() == 0) return text;
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = 0;
		// XOR with a repeating five-value key
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x6d;
					break;
				case 1:
					key = 0x68;
					break;
				case 2:
					key = 0x7e;
					break;
				case 3:
					key = 0x28;
					break;
				default:
					key = 0x4a;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < length);
		return new String(chars);
	}
}
