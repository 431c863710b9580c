/*
 * Builds a menu bar holding one menu with a nested submenu and registers an ItemStateLogger on
 * that menu.
 */
package app.frame;

import ui.TextEditorFrame;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class MenuBar {
    public MenuBar(MainFrame mainFrame) {
        // The shared flag is read once per construction.
        boolean flag = MainFrame.checked;
        JMenuBar bar = new JMenuBar();
        JMenu menu = new JMenu(decode(""));
        bar.add(menu);
        menu.add(new JMenu(decode("")));
        menu.addItemListener(new ItemStateLogger(this));
        // When it is set, the global debugMode is inverted, so two constructions undo each other.
        if (flag) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
    }
    
    // XOR-decodes an obfuscated string literal with a five-character key
    private static String decode(String cipherText) {
        // This is needed because the do-while would otherwise index an empty array.
        if (cipherText.length() == 0) return cipherText;
        char[] chars = cipherText.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            char encoded = chars[i];
            // Characters are XORed with a key that repeats every five positions, so index 5 reuses
            // the first key character.
            char c = (char)( encoded  ^ ((i % 5) == 0 ? 'T' : ((i % 5) == 1 ? ']' : ((i % 5) == 2 ? '<' : ((i % 5) == 3 ? '\r' : '|')))) );
            chars[i] = c;
            i += 1;
        } while (i < length);
        return new String(chars);
    }
}
