/*
 * Prints edits to tree nodes to standard output, and the inserted, removed and structure-changed
 * events are ignored. treeNodesChanged finds the changed node from the event, then prints two
 * lines, the second ending with that node's user object.
 */
package app.ui2;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

class TreeChangeListener implements TreeModelListener {
    private final TreePanel treePanel;

    TreeChangeListener(TreePanel treePanel) {
        this.treePanel = treePanel;
    }

    public void treeNodesChanged(TreeModelEvent e) {
        DefaultMutableTreeNode node;
        node = (DefaultMutableTreeNode)
                (e.getTreePath().getLastPathComponent());

        // For a changed child, the event path ends at its parent and the first child index locates
        // it. When the root itself changes, DefaultTreeModel passes null child indices, so the
        // array access throws NullPointerException and node stays the path's last component.
        try {
            // Only the first index is used, so an event covering several children reports just the
            // first one.
            int index = e.getChildIndices()[0];
            node = (DefaultMutableTreeNode) (node.getChildAt(index));
        } catch (NullPointerException exc) {}

        System.out.println(unscramble(""));
        System.out.println(unscramble("") + (node.getUserObject()));
    }

    public void treeNodesInserted(TreeModelEvent e) {
    }

    public void treeNodesRemoved(TreeModelEvent e) {
    }

    public void treeStructureChanged(TreeModelEvent e) {
    }

    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        // An empty string returns immediately, avoiding an out-of-range access in the do-while.
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char) (charData[i] ^ (i % 5 == 0 ? 85 : i % 5 == 1 ? 65 : i % 5 == 2 ? 105 : i % 5 == 3 ? 112 : 120));
            i++;
        } while (i < l);
        return new String(charData);
    }
}
