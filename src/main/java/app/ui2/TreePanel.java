/*
 * Owns an editable, single-selection JTree backed by a DefaultTreeModel with one root node, and
 * exposes the operations the other panels call: clearing, removing the selection, and adding
 * nodes. Each construction stores itself as the static instance read by the listeners and
 * registers a TreeChangeListener, so node edits are printed. Additions go through insertNode,
 * which, when the static enabled flag is false, inserts the new node as the last child of its
 * parent through the model. It then scrolls the node into view when asked.
 */
package app.ui2;

import ui.TextEditorFrame;

import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TreePanel extends JPanel {
    /**
     * Root of the model: clear empties its children but never replaces it, so it stays the default
     * parent for insertions.
     */
    protected DefaultMutableTreeNode rootNode;
    protected DefaultTreeModel treeModel;
    protected JTree tree;
    private Toolkit toolkit = Toolkit.getDefaultToolkit();
    /**
     * Most recently constructed panel, written near the end of the constructor and null until one
     * has been built.
     */
    private static TreePanel instance;
    public static boolean enabled;

    public static TreePanel getInstance() {
        return instance;
    }
    public TreePanel() {
        super();
        boolean wasEnabled = enabled;
        rootNode = new DefaultMutableTreeNode(unscramble(""));
        treeModel = new DefaultTreeModel(rootNode);
        treeModel.addTreeModelListener(new TreeChangeListener(this));

        //Create a tree that allows one selection at a time.
        tree = new JTree(treeModel);
        // In-place renames go through the model's valueForPathChanged, which fires
        // treeNodesChanged and so reaches TreeChangeListener.
        tree.setEditable(true);
        tree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setShowsRootHandles(true);

        //Create the scroll pane and add the tree to it.
        JScrollPane scrollPane = new JScrollPane(tree);

        this.setLayout(new GridLayout(1, 0));
        this.add(scrollPane);

        //Select the root node initially.
        tree.setSelectionRow(0);
        TreePanel.instance = this;
        if(TextEditorFrame.debugMode) enabled = !wasEnabled;
    }
    /**
     * removeAllChildren alone changes the nodes without firing model events, and reload notifies
     * the model's listeners and the JTree so the display refreshes.
     */
    public void clear() {
        rootNode.removeAllChildren();
        treeModel.reload();
    }
    /**
     * When enabled is false, removes the selected node unless it has no parent. With no selection,
     * or with the root selected, it beeps instead.
     */
    public void removeSelected() {
        boolean wasEnabled = enabled;
        TreePath currentSelection = tree.getSelectionPath();
        if (!wasEnabled) {
            if (currentSelection != null) {
                DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
                        (currentSelection.getLastPathComponent());
                MutableTreeNode parent = (MutableTreeNode) (currentNode.getParent());
                if (parent != null) {
                    // Removing through the model fires treeNodesRemoved so the JTree updates, and
                    // the return skips the beep.
                    treeModel.removeNodeFromParent(currentNode);
                    return;
                }
            }
            toolkit.beep();
        }
    }

    /**
     * Adds child as the last child of the selected node, or of the root when nothing is selected,
     * and scrolls it into view. Example: with node A selected and already holding two children,
     * the new node gets index 2 under A.
     */
    public DefaultMutableTreeNode addNodeToSelection(Object child) {
        TreePath parentPath = tree.getSelectionPath();
        Object selected = parentPath;
        DefaultMutableTreeNode parentNode;
        if (!enabled) {
            if (selected == null) {
                //There's no selection.  Default to the root node.
                parentNode = rootNode;
            } else {
                parentNode = (DefaultMutableTreeNode)
                        (parentPath.getLastPathComponent());
            }
        } else {
            parentNode = (DefaultMutableTreeNode) selected;
        }
        return insertNode(parentNode, child, true);
    }
    /**
     * Same insertion without scrolling, and a null parentNode falls back to the root inside
     * insertNode.
     */
    public DefaultMutableTreeNode addChildNode(DefaultMutableTreeNode parentNode, Object childNode) {
        return insertNode(parentNode, childNode, false);
    }

    public DefaultMutableTreeNode insertNode(DefaultMutableTreeNode parentNode, Object childNode, boolean shouldBeVisible) {
        boolean wasEnabled = enabled;
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(childNode);
        if (!wasEnabled) {
            if (parentNode == null) {
                //No parent given.  Default to the root node.
                parentNode = rootNode;
            }
            // Passing getChildCount as the index appends after existing children, and inserting
            // through the model fires treeNodesInserted for the JTree.
            treeModel.insertNodeInto(newNode, parentNode, parentNode.getChildCount());
        }
        if (!shouldBeVisible) {
            return newNode;
        }
        // The path runs from the root down to newNode, and scrollPathToVisible expands its
        // ancestors as needed so the new node is shown.
        tree.scrollPathToVisible(new TreePath(newNode.getPath()));
        return newNode;
    }
    // XOR-decodes each character with a five-value repeating key
    private static String unscramble(String s) {
        // An empty string is returned unchanged before the loop reads charData[0].
        if (s.length() == 0) return s;
        char[] charData = s.toCharArray();
        int l = charData.length;
        int i = 0;
        do {
            charData[i] = (char)(charData[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 16 : i % 5 == 2 ? 93 : i % 5 == 3 ? 56 : 68));
            i++;
        } while(i < l);
        return new String(charData);
    }
}
