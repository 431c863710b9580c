/*
 * Builds a titled panel with four buttons stacked in a one-column grid and registers a
 * PanelMotionListener on itself. The constructor also reads ThreeButtonPanel.initCount and, when
 * that count is nonzero, flips the shared TextEditorFrame.debugMode flag. Because ThreeButtonPanel
 * raises that count only while debugMode is set, the order in which the two button panels are
 * built decides the flag's value. Button labels, the layout constraint and the border title all
 * pass through the private XOR routine.
 */
package app.ui.buttons;

import ui.TextEditorFrame;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class FourButtonPanel extends JPanel {
    JButton buttonOne;
    JButton buttonTwo;
    JButton buttonThree;
    JButton buttonFour;

    public FourButtonPanel() {
        buttonOne = new JButton(decryptString(""));
        buttonTwo = new JButton(decryptString(""));
        buttonThree = new JButton(decryptString(""));
        buttonFour = new JButton(decryptString(""));

        // LayoutPanel builds this panel before its ThreeButtonPanel, so this check sees only
        // increments from ThreeButtonPanels constructed earlier.
        if (ThreeButtonPanel.initCount != 0) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }

        // GridLayout(4, 1) gives four rows and one column, so the buttons stack vertically at
        // equal size in the order added.
        JPanel buttonLayoutPanel = new JPanel(new GridLayout(4, 1));

        buttonLayoutPanel.add(buttonOne);
        buttonLayoutPanel.add(buttonTwo);
        buttonLayoutPanel.add(buttonThree);
        buttonLayoutPanel.add(buttonFour);

        add(buttonLayoutPanel, decryptString(""));

        TitledBorder titledBorder = new TitledBorder(decryptString(""));
        titledBorder.setTitleColor(Color.blue);
        setBorder(titledBorder);

        addMouseMotionListener(new PanelMotionListener(this));
    }

    /**
     * XORs each char with one of five keys chosen by position modulo 5. For example, index 7 gives
     * 7 % 5 = 2 and uses key 0x59. XOR undoes itself, so running the routine twice returns the
     * input.
     */
    private static String decryptString(String encryptedString) {
        char[] toDecrypt = encryptedString.toCharArray();
        int addingValue = 0;

        for (int i = 0; i < toDecrypt.length; i++) {
            switch (i % 5) {
                case 0:
                    addingValue = 0x45;
                    break;
                case 1:
                    addingValue = 0x5D;
                    break;
                case 2:
                    addingValue = 0x59;
                    break;
                case 3:
                    addingValue = 0x0C;
                    break;
                default:
                    addingValue = 0x0F;
            }
            char tmpChar = toDecrypt[i];
            tmpChar = (char) (tmpChar ^ addingValue);
            toDecrypt[i] = tmpChar;
        }

        return new String(toDecrypt);
    }
}
