/*
 * Builds a titled panel of three buttons in a one-column grid. It registers a
 * ContentMotionListener on itself and a ButtonActionListener on the first button. After setup it
 * raises the public static initCount when TextEditorFrame.debugMode is set, and FourButtonPanel
 * reads that count to decide whether to flip the same flag. All strings come from a private
 * five-key XOR routine.
 */
package app.ui.buttons;

import ui.TextEditorFrame;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class ThreeButtonPanel extends JPanel {
    private JButton buttonOne;
    private JButton buttonTwo;
    private JButton buttonThree;

    /**
     * Shared by every instance and never reset here. It counts constructions that finished while
     * debugMode was true.
     */
    public static int initCount = 0;

    public ThreeButtonPanel() {
        buttonOne = new JButton(decryptString(""));
        buttonTwo = new JButton(decryptString(""));
        buttonThree = new JButton(decryptString(""));

        JPanel buttonLayoutPanel = new JPanel(new GridLayout(3, 1));

        buttonLayoutPanel.add(buttonOne);
        buttonLayoutPanel.add(buttonTwo);
        buttonLayoutPanel.add(buttonThree);

        add(buttonLayoutPanel, decryptString(""));

        TitledBorder titledBorder = new TitledBorder(decryptString(""));
        titledBorder.setTitleColor(Color.blue);

        setBorder(titledBorder);

        addMouseMotionListener(new ContentMotionListener(this));

        // Must run after the buttons exist, since it dereferences buttonOne. Each call adds one
        // more ButtonActionListener, and Swing notifies every registered listener, so a second
        // call doubles the callbacks per click.
        registerListeners();

        // Checked last, so it sees the flag as it stands once this panel is built. This
        // constructor never changes the flag itself.
        if (TextEditorFrame.debugMode) {
            initCount++;
        }
    }

    public void registerListeners() {
        this.buttonOne.addActionListener(new ButtonActionListener(this));
    }

    /**
     * Same cycling XOR as the sibling panels but with its own keys. Indexes 4 and 9 both fall to
     * the default key 0x33.
     */
    private static String decryptString(String enc) {
        char[] text = enc.toCharArray();
        int addingValue = 0;

        for (int i = 0; i < text.length; i++) {
            switch (i % 5) {
                case 0:
                    addingValue = 0x43;
                    break;
                case 1:
                    addingValue = 0x1B;
                    break;
                case 2:
                    addingValue = 0x6C;
                    break;
                case 3:
                    addingValue = 0x12;
                    break;
                default:
                    addingValue = 0x33;
            }

            char tmpChar = text[i];
            tmpChar = (char) (tmpChar ^ addingValue);
            text[i] = tmpChar;
        }
        return new String(text);
    }
}
