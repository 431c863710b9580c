/*
 * Stacks a text field above a button. When the field gains focus, SelectionFocusListener copies
 * the text of the tree's selected node into it, while the button's listener does nothing. Each
 * construction records itself in the static instance field, overwriting any earlier panel.
 */
package app.ui2;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InputPanel extends JPanel {
    private JTextField inputField;
    private JButton actionButton;
    /**
     * Most recently constructed InputPanel, assigned at the end of the constructor after the
     * layout is complete.
     */
    private static InputPanel instance;

    public InputPanel() {
        inputField = new JTextField();
        actionButton = new JButton(unscramble(""));
        setLayout(new GridLayout(2, 1));
        addListeners();
        add(inputField);
        add(actionButton);
        instance = this;
    }
    public void addListeners() {
        inputField.addFocusListener(new SelectionFocusListener(this));
        actionButton.addActionListener(new NoOpActionListener(this));
    }
    /**
     * Package-level access to a panel's private field, used by SelectionFocusListener to write the
     * selected node's text.
     */
    static JTextField getInputField(InputPanel parent) {
        return parent.inputField;
    }
    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char)(charData[i] ^ (i % 5 == 0 ? 106 : i % 5 == 1 ? 61 : i % 5 == 2 ? 43 : i % 5 == 3 ? 106 : 6));
            i++;
        } while(i < l);
        return new String(charData);
    }
}
