/*
 * Builds a fixed-size info dialog with three text labels, placed by absolute constraints inside a
 * titled, etched content panel, and an OK button in a separate panel. The constructor runs all
 * setup in initComponents and prints any exception instead of throwing it, so construction always
 * returns. onButtonClick and onWindowClosing only hide the dialog, so it can be shown again with
 * its state intact.
 */
package app.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class InfoDialog2 extends JDialog {
    JPanel contentPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JButton okButton = new JButton();
    gui.common.swing.layout.HelperComponent helperComponent = new gui.common.swing.layout.HelperComponent();
    JLabel line1Label = new JLabel();
    JLabel line2Label = new JLabel();
    JLabel line3Label = new JLabel();
    /**
     * Both etched borders use a white highlight and a gray shadow; only the second, wrapped in
     * titledBorder2, is set on contentPanel.
     */
    Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border titledBorder = new TitledBorder(etchedBorder, decodeString(""));
    Border etchedBorder2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border titledBorder2 = new TitledBorder(etchedBorder2, decodeString(""));
    BorderLayout borderLayout = new BorderLayout();
    app.layout.CenteredFlowLayout layout = new app.layout.CenteredFlowLayout();

    public InfoDialog2() {
        try {
            initComponents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception {
        contentPanel.setLayout(layout);
        line1Label.setText(decodeString(""));
        line2Label.setText(decodeString(""));
        line3Label.setText(decodeString(""));
        okButton.addActionListener(new ButtonActionListener(this));

        setResizable(false);
        setTitle(decodeString(""));
        getContentPane().setLayout(borderLayout);

        addWindowListener(new WindowClosedForwarder(this));

        contentPanel.setBorder(titledBorder2);
        okButton.setText(decodeString(""));
        layout.setAlignment(FlowLayout.CENTER);
        layout.setWrapEnabled(false);

        buttonPanel.add(okButton);

        contentPanel.add(line1Label, new gui.common.swing.layout.AbsoluteConstraints(160, 57, 140, -1));
        contentPanel.add(line2Label, new gui.common.swing.layout.AbsoluteConstraints(119, 96, 222, -1));
        contentPanel.add(line3Label, new gui.common.swing.layout.AbsoluteConstraints(14, 135, 441, -1));

        // Both panels are added with region keys from decodeString, and the BorderLayout uses
        // those strings to place them.
        getContentPane().add(buttonPanel, decodeString(""));
        getContentPane().add(contentPanel, decodeString(""));

        setSize(235, 151);
        WindowCenterer.centerWindow(this);
    }


    public void onButtonClick(ActionEvent e) {
        setVisible(false);
    }


    public void onWindowClosing(WindowEvent e) {
        setVisible(false);
    }

    /**
     * Maps a string to another by XORing each character with a key chosen by its index modulo 5;
     * running the result through again gives back the input.
     */
    private static String decodeString(String encoded) {
        // The length check must come first because the do-while body reads charArray[0] before
        // testing the length.
        if (encoded.length() == 0) return encoded;
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;

        int i = 0;

        // XOR each character with a repeating five-value key
        do {
            final char c = charArray[i];

            // The key cycles every five characters: index 7 gives 7 % 5 = 2, which selects the
            // third value.
            final int keyByte = (i % 5) == 0 ? 75 :
                    (i % 5) == 1 ? 33 :
                            (i % 5) == 2 ? 23 :
                                    (i % 5) == 3 ? 94 :
                                            1;

            charArray[i] = (char) (c ^ keyByte);

            i++;

        } while (i < length);

        return new String(charArray);
    }
}
