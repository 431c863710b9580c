package app.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import app.layout.CenteredFlowLayout;

/**
 * Modal dialog whose button hides it and exits the application.
 */
public class QuitDialog extends JDialog {

	public QuitDialog() {
		try {
			this.addWindowListener(new DialogCloseListener(this));
			buildUi();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		QuitDialog dialog = new QuitDialog();
		dialog.setVisible(true);
	}
	
	//Build everything
	private void buildUi() throws Exception {
		panelBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		
		contentPanel.setLayout(contentLayout);
		actionButton.setText(decryptText(""));
		actionButton.addActionListener(new QuitButtonListener(this));
		messagePanel.setLayout(messageLayout);
		line1Label.setHorizontalAlignment(SwingConstants.CENTER);
		line1Label.setText(decryptText(""));
		line2Label.setHorizontalAlignment(SwingConstants.CENTER);
		line2Label.setText(decryptText(""));
		this.setModal(true);
		this.setResizable(false);
		this.setTitle(decryptText(""));
		messagePanel.setBorder(panelBorder);
		footerLabel.setFont(new java.awt.Font(decryptText(""), java.awt.Font.BOLD, 14));
		footerLabel.setHorizontalAlignment(SwingConstants.CENTER);
		footerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		footerLabel.setText(decryptText(""));
		footerPanel.setLayout(footerLayout);
		messageLayout.setAlignment(CenteredFlowLayout.CENTER);
		getContentPane().add(contentPanel, decryptText(""));
		contentPanel.add(messagePanel, decryptText(""));
		messagePanel.add(line1Label, null);
		messagePanel.add(line2Label, null);
		contentPanel.add(buttonPanel, decryptText(""));
		buttonPanel.add(actionButton, null);
		contentPanel.add(footerPanel, decryptText(""));
		footerPanel.add(footerLabel,  decryptText(""));
		this.setSize(377,200);
		WindowCenterer.centerWindow(this);
	}

	void hideAndExit(ActionEvent e) {this.setVisible(false); System.exit(0);}

	JPanel contentPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JButton actionButton = new JButton();
	JPanel messagePanel = new JPanel();
	JLabel line1Label = new JLabel();
	JLabel line2Label = new JLabel();
	BorderLayout contentLayout = new BorderLayout();
	Border panelBorder;
	CenteredFlowLayout messageLayout = new CenteredFlowLayout();
	JPanel footerPanel = new JPanel();
	JLabel footerLabel = new JLabel();
	BorderLayout footerLayout = new BorderLayout();
	// XORs each character with a repeating five-value key
	private static String decryptText(String enc_str_) {
		if (enc_str_.length() == 0) return enc_str_;
		char[] arr = enc_str_.toCharArray();
	
		int length = arr.length;
		for (int i = 0; i == 0 || i < length; i++) {
			arr[i] = (char) (arr[i] ^ (i % 5 == 0 ? 116 :
                                            i % 5 == 1 ? 35 :
						    i % 5 == 2 ? 114 :
                                            i % 5 == 3 ? 51 : 90) );
		}

		return new String(arr);
	}
}
