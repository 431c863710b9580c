/*
 * Modal dialog for editing the string list held in Globals.labelPrefix, one entry per line. show()
 * loads the array into the text area and blocks while the dialog is visible. If OK closed it,
 * show() splits the text into tokens and stores them back. All four buttons share one
 * WindowCloseHandler listener. onButton appends a chosen file path on Browse, ignores Help, and
 * otherwise records whether OK was pressed and hides the dialog. applyProperties relabels the
 * parts from a Properties object.
 */
package app.ui.dialog;

import ui.TextEditorFrame;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class TextListDialog extends JDialog {
	private JTextArea messageArea, listArea;
	private JButton cancelButton, browseButton, okButton, helpButton;
	private JLabel label;
	/**
	 * Set on each closing button press, true only when OK caused the close.
	 */
	private boolean accepted = false;
	private JFileChooser fileChooser;

	/**
	 * Each key is tested before use, so missing keys keep the default text. When labelSuffix is
	 * nonzero, only the help button block runs, and it uses the first key's test.
	 */
	private void applyProperties(Properties properties) {

		int flag = Globals.labelSuffix;

		boolean hasKey = properties.containsKey(decodeString(""));
		if (flag == 0) {
			if (hasKey)
				setTitle(properties.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (flag == 0) {
			if (hasKey)
				messageArea.setText(properties
						.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (flag == 0) {
			if (hasKey)
				label.setText(properties.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (flag == 0) {
			if (hasKey)
				cancelButton.setText(properties
						.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (flag == 0) {
			if (hasKey)
				browseButton.setText(properties.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (flag == 0) {
			if (hasKey)
				okButton.setText(properties.getProperty(decodeString("")));
			hasKey = properties.containsKey(decodeString(""));
		}
		if (hasKey) {
			helpButton.setText(properties.getProperty(decodeString("")));
		}
		// Repacks so the dialog fits the new text lengths.
		pack();
	}

	public boolean isAccepted() {
		return accepted;
	}

	public TextListDialog(Frame parent) {
		// Modal, so show() blocks until the dialog is hidden.
		super(parent, Globals.words(decodeString("")), true);

		// dialogInit has already run and packed inside the super constructor, so the size is known
		// when centring over parent.
		setLocationRelativeTo(parent);
	}

	/**
	 * JDialog's constructor calls this before the subclass field initializers run. Fields set here
	 * must have no initializers, or those initializers would overwrite the new components with
	 * null.
	 */
	protected void dialogInit() {
		int flag = Globals.labelSuffix;
		listArea = new JTextArea("", 8, 40);
		JScrollPane scrollPane = new JScrollPane(listArea);

		okButton = new JButton(Globals.words(decodeString("")));
		helpButton = new JButton(Globals.words(decodeString("")));
		cancelButton = new JButton(Globals.words(decodeString("")));
		browseButton = new JButton(Globals.words(decodeString("")));
		label = new JLabel(Globals.words(decodeString("")));
		messageArea = new JTextArea(Globals.words(decodeString("")));
		messageArea.setEditable(false);
		messageArea.setOpaque(false);

		// The root pane built by super.dialogInit must exist before getContentPane is used below.
		super.dialogInit();
		WindowCloseHandler buttonHandler = new WindowCloseHandler(this);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets.top = 5;
		gbc.insets.bottom = 5;

		JPanel contentPane = new JPanel(layout);
		contentPane
				.setBorder(BorderFactory.createEmptyBorder(10, 20, 5, 20));

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		layout.setConstraints(messageArea, gbc);
		contentPane.add(messageArea);

		gbc.gridy = 1;
		// RELATIVE gives the label the next-to-last cell, so buttonPanel fills the rest of row 1.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		layout.setConstraints(label, gbc);
		contentPane.add(label);

		JPanel buttonPanel = new JPanel();

		gbc.anchor = GridBagConstraints.EAST;

		browseButton.addActionListener(buttonHandler);
		buttonPanel.add(browseButton);
		cancelButton.addActionListener(buttonHandler);
		buttonPanel.add(cancelButton);
		layout.setConstraints(buttonPanel, gbc);
		contentPane.add(buttonPanel);

		gbc.gridy = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		layout.setConstraints(scrollPane, gbc);
		contentPane.add(scrollPane);

		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.CENTER;

		JPanel footPanel = new JPanel();
		okButton.addActionListener(buttonHandler);
		footPanel.add(okButton);
		helpButton.addActionListener(buttonHandler);
		footPanel.add(helpButton);
		layout.setConstraints(footPanel, gbc);
		contentPane.add(footPanel);

		getContentPane().add(contentPane);

		pack();
		// A nonzero labelSuffix flips TextEditorFrame.debugMode each time a dialog is built.
		if (flag != 0) {
			TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
		}
	}

	public void show() {
		int flag = Globals.labelSuffix;

		// Reloading on every show discards edits left from a cancelled showing.
		setLines(Globals.labelPrefix);
		super.show();

		if (accepted) {
			// With returnDelims false, only the text between delimiters becomes tokens, and empty
			// pieces vanish.
			StringTokenizer tokener = new StringTokenizer(listArea.getText(),
					decodeString(""), false);
			int nTokens = tokener.countTokens();

			String[] tokens = new String[nTokens];
			for (int i = 0; i < nTokens; i++) {
				tokens[i] = tokener.nextToken();
				// Returning here leaves Globals.labelPrefix unchanged.
				if (flag != 0)
					return;
			}

			// The array is replaced whole; empty text yields a zero-length array, not null.
			Globals.labelPrefix = tokens;
		}
	}

	void onButton(ActionEvent e) {
		if (e.getSource() == browseButton) {
			// The chooser is created once and reused, so it reopens in the last directory.
			if (fileChooser == null)
				fileChooser = new JFileChooser();
			if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				listArea.append(fileChooser.getSelectedFile().getPath() + "\n");
		} else if (e.getSource() != helpButton) {
			// Any source other than Browse and Help closes the dialog, which lets show() continue.
			accepted = e.getSource() == okButton;
			setVisible(false);
		}
	}

	private void setLines(String[] lines) {
		StringBuffer sb = new StringBuffer();
		int i;
		// A null array gives an empty text area; {"a","b"} becomes "a\nb\n".
		for (i = 0; lines != null && i < lines.length; i++) {
			sb.append(lines[i]).append('\n');
			if (Globals.labelSuffix != 0)
				break;
		}

		listArea.setText(sb.toString());
	}

	// XOR-decodes an obfuscated string literal with a five-character key.
	private static String decodeString(String string) {
		if (string.length() == 0) return string;
		char[] cbuf = string.toCharArray();
		int j = 0, len = cbuf.length, key;
		// Works like FileCopier's decoder, one character per pass with a five-value key cycle, but
		// with different key values.
		boolean cond = (len > 1);
		do {
			if (cond) {
				if (j >= len)
					break;
				cond = false;
			} else {
				do {
					switch (j % 5) {
					case 0:
						key = '#';
						break;
					case 1:
						key = 'r';
						break;
					case 2:
						key = '4';
						break;
					case 3:
						key = 'H';
						break;
					default:
						key = 0x0007;
						break;
					}
					cbuf[j] = (char) (cbuf[j] ^ key);
					j++;
					cond = (len != 0);
				} while (!cond);
			}
		} while (true);
		return new String(cbuf);
	}
}
