/*
 * On focus gain, fills the InputPanel's text field with the string form of the tree's selected
 * node, and losing focus does nothing.
 */
package app.ui2;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTree;

class SelectionFocusListener implements FocusListener {
    private final InputPanel parent;

    SelectionFocusListener(InputPanel parent) {
        this.parent = parent;
    }

    public void focusGained(FocusEvent e) {
        JTree tree = TreePanel.getInstance().tree;
        // With no selection the field keeps its current text instead of failing on a null path.
        if (tree.getSelectionPath() == null) return;
        InputPanel.getInputField(parent).setText(tree.getSelectionPath().getLastPathComponent().toString());
    }

    public void focusLost(FocusEvent e) {
    }
}
