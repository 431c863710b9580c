/*
 * Prints one decoded line to standard output each time the watched item's state changes, using
 * this class's own five-key XOR routine.
 */
package app.frame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateLogger implements ItemListener {
    private final MenuBar menuBar;

    ItemStateLogger(MenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public void itemStateChanged(ItemEvent event) {
        System.out.println(decode(""));
    }
    
    // XOR-decodes an obfuscated string literal with a five-character key
    private static String decode(String cipherText) {
        // The do-while body reads chars[0] before testing the bound, so an empty input has to
        // return here or it would throw.
        if (cipherText.length() == 0) return cipherText;
        char[] chars = cipherText.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            char encoded = chars[i];
            // The key character cycles with i % 5, so index 7 uses the third key character.
            char c = (char)( encoded  ^ ((i % 5) == 0 ? 'N' : ((i % 5) == 1 ? 't' : ((i % 5) == 2 ? 'Z' : ((i % 5) == 3 ? ';' : '|')))) );
            chars[i] = c;
            i += 1;
        } while (i < length);
        return new String(chars);
    }
}
