/*
 * A mouse listener that, on a double-click with guardFlag 0, collects the selected row's five
 * cells and opens them in a DetailFrame. Column 1 is passed through parseRowString, which strips
 * its first and last characters and splits the rest into a Vector. The other mouse callbacks do
 * nothing, and main runs parseRowString on its own.
 */
package app.ui.table2;

import app.store.DetailFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

public class RowClickListener implements MouseListener {

	public RowClickListener(JTable table) {
		super();
		this.table = table;
	}

	JTable table = null;

	@Override
	public void mousePressed(MouseEvent e) {

		int guard = TablePanel.guardFlag;
		// A DetailFrame is built on every press, but showRecord is reached only for a double-click
		// while guardFlag is 0.
		DetailFrame detail = new DetailFrame();
		Vector vec = new Vector();
		if (guard == 0) {
			if (e.getClickCount() == 2) {
				int selected = table.getSelectedRow();
				vec.addElement(table.getValueAt(selected, 0));
				// Column 1 goes in as a Vector of tokens, while the other four cells go in as
				// stored.
				vec.addElement(parseRowString(table.getValueAt(selected, 1).toString()));
				vec.addElement(table.getValueAt(selected, 2));
				vec.addElement(table.getValueAt(selected, 3));
				vec.addElement(table.getValueAt(selected, 4));
				detail.showRecord(vec);
				return;
			}
			// Single clicks and all presses while guardFlag is non-zero return with no effect.
			if (e.getClickCount() != 1)
				return;
		} else if (e.getClickCount() != 2)
			return;
	}

	public Vector parseRowString(String in) {
		int guard = TablePanel.guardFlag;
		Vector outputVec = new Vector();
		// Drops the outer characters, so "[a, b]" becomes "a, b"; input shorter than two
		// characters makes substring throw.
		String parse = in.substring(1, in.length() - 1);
		StringTokenizer str = new StringTokenizer(parse, "");
		while (str.hasMoreElements()) {
			// With guardFlag non-zero the loop stops before any token is added, returning an empty
			// Vector.
			if (guard != 0)
				break;
			String obj = str.nextElement() + "";
			outputVec.addElement(obj);
		}
		return outputVec;
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {

	}

	@Override
	public void mouseEntered(MouseEvent arg0) {

	}

	@Override
	public void mouseExited(MouseEvent arg0) {

	}

	@Override
	public void mouseClicked(MouseEvent arg0) {

	}

	public static void main(String[] args) {
		// The table is only stored by the constructor, so a null one is fine for calling
		// parseRowString.
		RowClickListener listener = new RowClickListener(null);
		Vector vec = listener.parseRowString(decodeString(""));
		System.out.println(vec);
	}

	// XOR-decodes an obfuscated string literal with a five-step key
	private static String decodeString(String s) {
		if (s.length() == 0) return s;
		char[] chars = s.toCharArray();
		int i = 0;
		do {
			int key;
			// Same five-position XOR cycle as the other helpers, with its own keys.
			switch (i % 5) {
			case 0:
				key = 68;
				break;
			case 1:
				key = 51;
				break;
			case 2:
				key = 54;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 81;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars);
	}
}
