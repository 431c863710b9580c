/*
 * Stacks a text field above an add button in a two-row grid, and clicking the button passes the
 * field's current text to TreePanel through AddNodeListener. The button label goes through
 * unscramble, which XORs each character with a key that repeats every five positions.
 */
package app.ui2;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddNodePanel extends JPanel {
    private JTextField inputField;
    private JButton addButton;

    public AddNodePanel() {
        inputField = new JTextField();
        addButton = new JButton(unscramble(""));
        setLayout(new GridLayout(2, 1));
        addListeners();
        add(inputField);
        add(addButton);
    }

    public void addListeners() {
        addButton.addActionListener(new AddNodeListener(this));
    }

    /**
     * Static accessor that lets package classes such as AddNodeListener read the private field of
     * a given panel.
     */
    static JTextField getInputField(AddNodePanel parent) {
        return parent.inputField;
    }

    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        // Empty input returns at once, since the do-while below would otherwise index charData[0]
        // of an empty array.
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char)(charData[i] ^ (i % 5 == 0 ? 60 : i % 5 == 1 ? 40 : i % 5 == 2 ? 96 : i % 5 == 3 ? 93 : 7));
            i++;
        } while(i < l);
        return new String(charData);
    }
}
