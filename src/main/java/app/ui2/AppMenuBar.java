/*
 * Builds a menu bar with one top-level menu holding four submenus in order: one with an
 * AddNodePanel, one with an InputPanel, one left empty, and one with a ClearPanel. The panels
 * therefore appear as embedded components inside the menus' popups. Menu titles pass through
 * unscramble.
 */
package app.ui2;

import ui.TextEditorFrame;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class AppMenuBar extends JMenuBar {

    public AppMenuBar() {
        super();
        boolean wasEnabled = TreePanel.enabled;
        JMenu root = new JMenu(unscramble(""));
        this.add(root);
        JMenu edit = new JMenu(unscramble(""));

        // JMenu.add accepts any Component, so the panel itself is placed in the popup instead of a
        // menu item.
        edit.add(new AddNodePanel());
        root.add(edit);
        JMenu view = new JMenu(unscramble(""));
        view.add(new InputPanel());
        root.add(view);

        JMenu assignments = new JMenu(unscramble(""));
        root.add(assignments);

        JMenu tools = new JMenu(unscramble(""));
        tools.add(new ClearPanel());
        root.add(tools);
        if(wasEnabled) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        // Same scheme as the other classes' unscramble but with its own five-value key, and empty
        // strings come back unchanged.
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char) (charData[i] ^ (i % 5 == 0 ? 52 : i % 5 == 1 ? 75 : i % 5 == 2 ? 27 : i % 5 == 3 ? 102 : 124));
            i++;
        } while (i < l);
        return new String(charData);
    }
}
