/*
 * Checks both press and release for the popup trigger, since platforms differ on which one carries
 * it. Every click, on a node or not, is forwarded to the tree's fireEvent.
 */
package app.tree.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows the tree's popup menu on the popup trigger and reports clicks to the tree's listeners.
 */
class TreeMouseHandler extends MouseAdapter {

    private final PageTree tree;

    TreeMouseHandler(PageTree tree) {
        this.tree = tree;
    }

    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    public void mouseClicked(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        TreeNodeData data = null;
        if (path != null)
            data = (TreeNodeData) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        tree.fireEvent(new NodeEvent(tree, data, e.getClickCount()));
    }

    private void showPopup(MouseEvent e) {
        JPopupMenu popup = PageTree.getPopupMenu(tree);
        // Nothing is shown when the tree has no popup menu.
        if (e.isPopupTrigger() && popup != null)
            popup.show(tree, e.getX(), e.getY());
    }
}
