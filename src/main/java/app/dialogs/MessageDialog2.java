/*
 * Builds a modal, non-resizable 377x200 dialog showing a caller-supplied message above two fixed
 * labels, with one button and a bold footer beneath. The message is stored before buildUi runs
 * because buildUi reads it once into the message label. The button is wired to
 * DetailButtonListener, and hideDialog only hides the window, so the dialog can be shown again.
 * Construction errors are printed and swallowed.
 */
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

public class MessageDialog2 extends JDialog
{
    JPanel contentPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    JPanel messagePanel = new JPanel();
    JLabel firstLabel = new JLabel();
    JLabel secondLabel = new JLabel();
    BorderLayout contentLayout = new BorderLayout();
    Border panelBorder;
    CenteredFlowLayout centeredLayout = new CenteredFlowLayout();
    JPanel footerPanel = new JPanel();
    JLabel footerLabel = new JLabel();
    BorderLayout footerLayout = new BorderLayout();
    JLabel messageLabel = new JLabel();
    String message = "";

    public MessageDialog2(String msg)
    {
        try
        {
            // Set before buildUi, which copies it into messageLabel once; changing message
            // afterwards leaves the label unchanged.
            message = msg;
            buildUi();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void main(String args[])
    {
        // Modal, so setVisible(true) blocks until the window is hidden.
        new MessageDialog2(decodeString(""))
                .setVisible(true);
    }

    private void buildUi() throws Exception
    {
        panelBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
        contentPanel.setLayout(contentLayout);
        okButton.setText(decodeString(""));
        // The listener receives this dialog, which lets it call back into it.
        okButton.addActionListener(new DetailButtonListener(this));
        messagePanel.setLayout(centeredLayout);
        firstLabel.setHorizontalAlignment(SwingConstants.CENTER);
        firstLabel.setText(decodeString(""));
        secondLabel.setHorizontalAlignment(SwingConstants.CENTER);
        secondLabel.setText(decodeString(""));
        this.setModal(true);
        this.setResizable(false);
        this.setTitle(decodeString(""));
        messagePanel.setBorder(panelBorder);
        footerLabel.setFont(new java.awt.Font(decodeString(""), java.awt.Font.BOLD, 14));
        footerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        footerLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        footerLabel.setText(decodeString(""));
        footerPanel.setLayout(footerLayout);
        centeredLayout.setAlignment(CenteredFlowLayout.CENTER);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Label text is a fixed prefix followed by the message; a null message shows as "null"
        // through concatenation.
        messageLabel.setText(decodeString("") + message);
        this.getContentPane().add(contentPanel, decodeString(""));
        contentPanel.add(messagePanel, decodeString(""));
        messagePanel.add(messageLabel, null);
        messagePanel.add(firstLabel, null);
        messagePanel.add(secondLabel, null);
        contentPanel.add(buttonPanel, decodeString(""));
        buttonPanel.add(okButton, null);
        contentPanel.add(footerPanel, decodeString(""));
        footerPanel.add(footerLabel, decodeString(""));
        this.setSize(377, 200);
        // The size is set first so the centering call sees the final bounds.
        WindowCenterer.centerWindow(this);
    }

    void hideDialog(ActionEvent e)
    {
        this.setVisible(false);
    }



    // Decodes an XOR-obfuscated string literal.
    private static String decodeString(String data)
    {
        // Without this guard, the do-while would touch chars[0] on an empty array and throw.
        if (data.length() == 0) return data;
        char[] chars = data.toCharArray();
        int j =chars.length;
        int i=0;
        do
        {
            // The XOR value cycles through five entries by index modulo 5, so characters 0, 5 and
            // 10 share one value; a second pass restores the input.
            switch(i%5)
            {
            default:
                chars[i] ^=42;
                break;
            case 0:
                chars[i] ^=31;
                break;
            case 1:
                chars[i] ^=78;
                break;
            case 2:
                chars[i] ^=93;
                break;
            case 3:
                chars[i] ^=66;
                break;
            }
            i++;
        }while(i<j);
        return new String(chars);
    }
}
