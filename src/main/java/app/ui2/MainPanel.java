/*
 * Lays out the main area: a titled border around a content panel holding the menu bar, wrapped in
 * its own panel, and the tree panel, each placed in a BorderLayout region named through
 * unscramble. The constructor creates the TreePanel before AppMenuBar, so TreePanel.getInstance
 * already points at this tree when the menu's panels are later used. Title text and color are
 * changed afterwards through setTitle and setTitleColor, which modify the shared border object.
 */
package app.ui2;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;

public class MainPanel extends JPanel {
    private TitledBorder titledBorder = new TitledBorder("");
    private int padding;
    private Color titleColor;

    public JSplitPane splitPane;

    public MainPanel() {
        this.setLayout(new BorderLayout());
        this.setBorder(titledBorder);
        TreePanel treePanel = new TreePanel();
        JPanel menuPanel = new JPanel(new BorderLayout());
        // The constraint string must be a BorderLayout region name, and BorderLayout rejects any
        // other string with IllegalArgumentException.
        menuPanel.add(new AppMenuBar(), unscramble(""));
        JPanel contentPanel = new JPanel(new BorderLayout());
        contentPanel.add(menuPanel, unscramble(""));
        contentPanel.add(treePanel, unscramble(""));
        this.add(contentPanel);
    }

    public void setTitleColor(Color color) {
        // Mutates the border installed in the constructor rather than creating a new one, so the
        // change applies to this panel directly.
        titledBorder.setTitleColor(color);
    }

    public void setTitle(String title) {
        titledBorder.setTitle(title);
    }

    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char)(charData[i] ^ (i % 5 == 0 ? 42 : i % 5 == 1 ? 22 : i % 5 == 2 ? 5 : i % 5 == 3 ? 40 : 125));
            i++;
        } while(i < l);
        return new String(charData);
    }
}
