/*
 * Builds a 500 by 350 JDialog with two centred labels in a bordered grid on top, a read-only
 * scrolling text area in the middle and one button below; the three setters fill them. The button
 * only hides the dialog, while window closing goes to DialogWindowCloseListener.
 */
package app.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Error dialog: the message, the command that failed and, below them, the stack trace.
 * Its button hides it; closing it ends the program.
 */
public class SchedulerDialog extends JDialog {

	JPanel contentPanel = new JPanel(new BorderLayout());
	/**
	 * Two rows in one column, so the primary label sits above the secondary one.
	 */
	JPanel messagePanel = new JPanel(new GridLayout(2, 1));
	JPanel buttonPanel = new JPanel();
	JLabel primaryLabel = new JLabel();
	JLabel secondaryLabel = new JLabel();
	/**
	 * The 10 rows by 40 columns are only a preferred size; the dialog size decides what is seen.
	 */
	JTextArea detailsArea = new JTextArea(10, 40);
	JButton okButton = new JButton();

	public SchedulerDialog() {
		addWindowListener(new DialogWindowCloseListener(this));
		primaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
		messagePanel.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)));
		messagePanel.add(primaryLabel);
		messagePanel.add(secondaryLabel);
		detailsArea.setEditable(false);
		okButton.addActionListener(new SchedulerButtonListener(this));
		buttonPanel.add(okButton);
		contentPanel.add(messagePanel, BorderLayout.NORTH);
		contentPanel.add(new JScrollPane(detailsArea), BorderLayout.CENTER);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(contentPanel);
		setSize(500, 350);
		// Runs after setSize, so the window already has its final size when it is centred.
		WindowCenterer.centerWindow(this);
	}

	public void setPrimaryText(String text) {
		primaryLabel.setText(text);
	}

	public void setSecondaryText(String text) {
		secondaryLabel.setText(text);
	}

	public void setDetailsText(String text) {
		detailsArea.setText(text);
		// Moves the caret to the start so that a long trace is shown from its first line.
		detailsArea.setCaretPosition(0);
	}

	/**
	 * The event is ignored and the dialog is kept, so setVisible(true) can show it again.
	 */
	void hideDialog(ActionEvent e) {
		setVisible(false);
	}
}
