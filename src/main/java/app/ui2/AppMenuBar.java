package app.ui2;

import ui.TextEditorFrame;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class AppMenuBar extends JMenuBar {

    public AppMenuBar() {
        super();
        boolean enabled_test = TreePanel.enabled;
        JMenu root = new JMenu(un(""));
        this.add(root);
        JMenu edit = new JMenu(un(""));
        JMenuItem saveAssignments = new JMenuItem();

        AddNodePanel ap = new AddNodePanel();
        edit.add(ap);
        root.add(edit);
        JMenu view = new JMenu(un(""));
        InputPanel ip = new InputPanel();

        view.add(ip);
        root.add(view);

        JMenu assignments = new JMenu(un(""));
        root.add(assignments);

        JMenu tools = new JMenu(un(""));
        ClearPanel cp = new ClearPanel();
        tools.add(cp);
        root.add(tools);
        root.add(tools);
        if(enabled_test) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    // XOR-decodes each character with a five-value repeating key
    private static String un(String s) {
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char) (charData[i] ^ (i % 5 == 0 ? (int) 52 : i % 5 == 1 ? (int) 75 : i % 5 == 2 ? (int) 27 : i % 5 == 3 ? (int) 102 : (int) 124));
            i++;
        } while (i < l);
        return new String(charData);
    }
}
