/*
 * A one-method callback for each NodeEvent, typed as an EventListener.
 */
package app.tree.ui;

import java.util.EventListener;

/**
 * Told of the node that the user clicks in a PageTree.
 */
public interface NodeSelectionListener extends EventListener {
    void onNodeSelected(NodeEvent event);
}
