/*
 * Panel that lays out a ClockFace and, below it, a checkbox with a ClockClickListener next to a
 * TimeLabelPanel. The constructor records the new panel as the static instance at the end, and the
 * static flipped flag is shared with the face and the listener.
 */
package app.clock;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class ClockPanel extends JPanel {

	/**
	 * Set only at the end of the constructor, so getInstance returns null until a panel has been
	 * built and afterwards returns the most recently built one.
	 */
	private static ClockPanel instance;
	public static ClockPanel getInstance() {
		return instance;
	}

	private ClockFace face;

	/**
	 * Read by the listener and by ClockFace; ClockFace inverts it on each paint while debug mode
	 * is on.
	 */
	public static boolean flipped = false;

	public ClockPanel() {
		super();

		setLayout(new BorderLayout());

		face = new ClockFace();
		add(face, unscramble(""));

		JPanel down = new JPanel(new BorderLayout());

		JCheckBox check = new JCheckBox();
		check.addMouseListener(new ClockClickListener(this));
		down.add(check, unscramble(""));

		down.add(new TimeLabelPanel(), unscramble(""));

		add(down, unscramble(""));

		// Registers the instance last, so getInstance never returns a panel whose face is still
		// unset.
		instance = this;

	} 
	
	public void setFaceVisible(boolean visible) {
		face.setVisible(visible);
	}
	
	public boolean isFaceVisible() {
		return face.isVisible();
	}

	// XOR-decodes an obfuscated string literal
	private static String unscramble(String s) {
		// XORs each character with a key chosen by its index modulo 5. The key cycle has five
		// values, and applying the method twice returns the input.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 105;
					break;
				case 1:
					key = 125;
					break;
				case 2:
					key = 81;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}
