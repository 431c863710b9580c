/*
 * An immutable click event whose source is the PageTree. It carries the clicked node's data and
 * the mouse event's click count.
 */
package app.tree.ui;

import java.util.EventObject;

/**
 * A click on a PageTree node: the tree, the node's data (null off the nodes) and the click count.
 */
public class NodeEvent extends EventObject {

    private final TreeNodeData data;
    private final int clickCount;

    public NodeEvent(PageTree source, TreeNodeData data, int clickCount) {
        super(source);
        this.data = data;
        this.clickCount = clickCount;
    }

    public TreeNodeData getData() {
        return data;
    }

    public int getClickCount() {
        return clickCount;
    }
}
