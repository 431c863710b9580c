/*
 * Tabbed pane with a main split-view tab and a counter tab, each labelled with decoded title and
 * tooltip text; MainFrame.createTabs builds it.
 */
package app.tabs;

import app.main.view.MainSplitPanel;
import app.ui.frame.CounterPanel;

import ui.TextEditorFrame;

import javax.swing.JTabbedPane;

public class MainTabs extends JTabbedPane {
    /**
     * Static, so it defaults to false and is shared by every instance.
     */
    public static boolean enabled;

    public MainTabs() {
        super();
        boolean flag = enabled;
        addTab(decode(""), null, new MainSplitPanel(), decode(""));
        addTab(decode(""), null, new CounterPanel(), decode(""));
        // When it is true, each new instance inverts the global debugMode.
        if (flag) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
    }

    // XOR-decodes an obfuscated string literal with a five-character key
    private static String decode(String cipherText) {
        // This is needed because the do-while reads chars[0] before any bounds check.
        if (cipherText.length() == 0) return cipherText;
        char[] chars = cipherText.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            char encoded = chars[i];
            // The key position is i % 5, so index 8 uses the fourth key character.
            char c = (char)( encoded  ^ ((i % 5) == 0 ? ')' : ((i % 5) == 1 ? '\u0014' : ((i % 5) == 2 ? '\u0013' : ((i % 5) == 3 ? ' ' : 'z')))) );
            chars[i] = c;
            i += 1;
        } while (i < length);
        return new String(chars);
    }

}
