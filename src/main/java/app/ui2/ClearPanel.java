/*
 * Holds a single button filling a one-cell grid, and clicking it runs ClearTreeListener, which
 * empties the shared TreePanel.
 */
package app.ui2;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ClearPanel extends JPanel {
    private JButton clearButton;

    public ClearPanel() {
        super();
        clearButton = new JButton(unscramble(""));

        setLayout(new GridLayout(1, 1));
        addListeners();
        add(clearButton);
    }
    public void addListeners() {
        clearButton.addActionListener(new ClearTreeListener(this));
    }
    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        // An empty string is returned unchanged, so the do-while never touches index 0 of an empty
        // array.
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            // The key index cycles with i % 5, so the sixth character (i = 5) reuses the first key
            // value, 47.
            charData[i] = (char)(charData[i] ^ (i % 5 == 0 ? 47 : i % 5 == 1 ? 15 : i % 5 == 2 ? 125 : i % 5 == 3 ? 82 : 2));
            i++;
        } while(i < l);
        return new String(charData);
    }
}
