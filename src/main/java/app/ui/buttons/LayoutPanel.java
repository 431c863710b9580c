/*
 * Stacks a FourButtonPanel and then a ThreeButtonPanel in a BorderLayout, placing each by a region
 * string from its own five-key cycling XOR routine.
 */
package app.ui.buttons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class LayoutPanel extends JPanel {

    public LayoutPanel() {
        setLayout(new BorderLayout());
        // This panel is created first, so its check of ThreeButtonPanel.initCount misses any
        // increment from the ThreeButtonPanel on the next line. BorderLayout throws
        // IllegalArgumentException for a string that is not one of its region names.
        add(new FourButtonPanel(), decryptString(""));
        add(new ThreeButtonPanel(), decryptString(""));
    }

    private static String decryptString(String enc) {
        char[] encBytes = enc.toCharArray();
        int key = 0;
        int len = encBytes.length;
        char c;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0: key = 0x7c; break;
                case 1: key = 0x1a; break;
                case 2: key = 0x10; break;
                case 3: key = 0x27; break;
                default: key = 0x25; break;
            }
            c = encBytes[i];
            c ^= key;
            encBytes[i] = c;
        }

        return new String(encBytes);
    }
}
