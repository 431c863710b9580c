/*
 * Renders cells from their TreeNodeData user object and falls back to the default look for any
 * other object. Icons are set before the default call, which places them; font and colours are set
 * after it, so the node's values win.
 */
package app.tree.ui;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws a PageTree node with its TreeNodeData's font, background, icons and highlight,
 * and gives it a tooltip: a group's counts, an item's attribute path.
 */
class NodeCellRenderer extends DefaultTreeCellRenderer {

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Every node must be a DefaultMutableTreeNode, or this cast throws.
        Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
        if (!(userObject instanceof TreeNodeData))
            return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        TreeNodeData data = (TreeNodeData) userObject;
        setLeafIcon(data.getLeafIcon());
        // Items, which use no icons, show their leaf icon when open or closed as well.
        setOpenIcon(data.isUseIcons() ? data.getOpenIcon() : data.getLeafIcon());
        setClosedIcon(data.isUseIcons() ? data.getClosedIcon() : data.getLeafIcon());
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setFont(data.getFont());
        // The cell is opaque only when unselected, so a selected cell shows the selection painting
        // rather than the node's background.
        setOpaque(!selected);
        setBackground(data.getBackgroundColor());
        setBackgroundNonSelectionColor(data.getBackgroundColor());
        if (data.isUseIcons()) {
            // A group "A" with counts 2, 1 and 0 gets the tooltip "A 2 1 0".
            setToolTipText(data.getText() + " " + data.getSelectCount() + " " + data.getHoverCount() + " "
                    + data.getFocusCount());
        } else {
            setToolTipText(data.getAttrPath());
        }
        return this;
    }
}
