/*
 * Keeps a three-level Swing tree of root, named groups and named items, and marks items by
 * background colour, highlight state and leaf icon, with counters adjusted on each group's data.
 * Items are added with addEntry and looked up by their text. Items queued with queueNode go into
 * pendingNodes; the first one queued starts a TreeRefreshTask thread, and animate then calls
 * refreshNodes once a second to swap the pending items between orange and their normal colour. The
 * synchronized dispatch method routes every add, remove and blink step on pendingNodes, so the
 * background thread and the UI never change that list at the same time. Listeners are held in a
 * copy-on-write Vector so that fireEvent can walk a stable snapshot.
 */
package app.tree.ui;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class PageTree extends JTree {
    private final int ADD_ACTION = 1;

    private final int REMOVE_ACTION = 2;

    private final int CLEAR_ACTION = 3;

    /**
     * Blink phase used by refreshNodes: true while the pending items are painted orange, false
     * while they show their normal colour.
     */
    boolean active = false;

    protected TreeNodeData rootItem;

    protected TreeSelectionModel selectionModel;

    protected NodeCellRenderer renderer;

    protected DefaultMutableTreeNode rootNode;

    protected DefaultTreeModel treeModel;

    /**
     * Item nodes (not group nodes) that are currently blinking, added by markPending and taken out
     * by removeNodeByName or clearChildren; the blink loop stops as soon as this list is empty.
     */
    protected Vector pendingNodes;

    PageTree self = this;

    static ImageIcon baseIcon = new ImageIcon(new StringBuffer().append(System
            .getProperty(decodeString(""))).append(decodeString(""))
            .toString());

    /**
     * The colour fields declared static are shared by every instance, so changing one affects all
     * trees.
     */
    static Color redColor = Color.red;

    Color defaultColor = Color.white;

    static Color orangeColor = Color.orange;

    ImageIcon closedIcon = new ImageIcon(decodeString(""));

    ImageIcon openIcon = new ImageIcon(new StringBuffer().append(System
            .getProperty(decodeString(""))).append(decodeString(""))
            .toString());

    ImageIcon expandedIcon = new ImageIcon(new StringBuffer().append(System
            .getProperty(decodeString(""))).append(decodeString(""))
            .toString());

    static Color selectedColor = Color.green;

    Icon defaultIcon = new ImageIcon(new StringBuffer().append(System
            .getProperty(decodeString(""))).append(decodeString(""))
            .toString());

    /**
     * Read by other classes in the package only through isUpdateEnabled; pauseUpdates and
     * resumeUpdates just flip it.
     */
    private boolean updateEnabled = true;

    private JPopupMenu popupMenu;

    /**
     * Loop flag for animate; stop clears it, and the loop ends at its next check, at most about a
     * second later.
     */
    private boolean running;

    private int expandedRows[];

    private int collapsedRows[];

    /**
     * Thread created by queueNode when a node is queued while pendingNodes is empty.
     */
    private Thread worker;

    /**
     * Replaced, not changed in place, by addListener and removeListener, so a reference read by
     * fireEvent stays unchanged while it is being walked.
     */
    private transient Vector listeners;

    public void pauseUpdates() {
        updateEnabled = false;
    }

    public void resumeUpdates() {
        updateEnabled = true;
    }

    public void clear() {
        // Clears the pending list and the items first, then removes the groups themselves, so the
        // blink thread has nothing left to repaint.
        clearChildren();
        rootNode.removeAllChildren();
        treeModel.reload(rootNode);
    }

    /**
     * Empties the groups but keeps them. Emptying pendingNodes makes the next refreshNodes return
     * false, which ends the animate loop.
     */
    public synchronized void clearChildren() {
        pendingNodes.clear();
        Enumeration topLevel = rootNode.children();
        DefaultMutableTreeNode grpNode;
        while (topLevel.hasMoreElements()) {
            grpNode = (DefaultMutableTreeNode) topLevel.nextElement();
            grpNode.removeAllChildren();
        }
        treeModel.reload(rootNode);
    }

    /**
     * Builds a flat list in display order, all items of the first group, then all of the next;
     * indexOfSelected and getSelectedIndexArray use positions in this list.
     */
    public Vector getNodeNames() {
        Vector names = new Vector();
        Enumeration topLevel = rootNode.children();
        while (topLevel.hasMoreElements()) {
            DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) topLevel
                    .nextElement();
            Enumeration nodeLevel = grpNode.children();
            while (nodeLevel.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodeLevel
                        .nextElement();
                TreeNodeData obj = (TreeNodeData) node.getUserObject();
                names.add(obj.toString());
            }
        }
        return names;
    }

    public void stop() {
        running = false;
    }

    /**
     * The path count is 1 for the root, 2 for a group and 3 for an item, so only an item selection
     * returns data.
     */
    public TreeNodeData getSelectedData() {
        TreePath path = getSelectionPath();
        if (path == null)
            return null;
        if (path.getPathCount() == 2)
            return null;
        if (path.getPathCount() == 1)
            return null;
        Object obj = path
                .getPathComponent(path.getPathCount() - 1);
        return (TreeNodeData) ((DefaultMutableTreeNode) obj).getUserObject();
    }

    public void enableMultiSelect() {
        selectionModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
    }

    /**
     * Goes through dispatch, so this only takes the item off the pending list and restores its
     * colour; the tree node itself stays.
     */
    public boolean removeNode(String name) {
        return dispatch(REMOVE_ACTION, null, name);
    }

    private boolean removeNodeByName(String name) {
        // Despite the variable name, the entries here are item nodes, and the group is reached
        // through getParent further down.
        for (int i = 0; i < pendingNodes.size(); i++) {
            DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) pendingNodes
                    .elementAt(i);
            TreeNodeData data = (TreeNodeData) grpNode.getUserObject();
            if (data.getText().equals(name)) {
                pendingNodes.remove(i);
                // Restores the item's colour: green if it is still highlighted, otherwise the tree
                // background.
                data.colored = false;
                if (data.isHighlighted()) {
                    data.setBackgroundColor(selectedColor);
                } else {
                    data.setBackgroundColor(getBackground());
                }
                grpNode = (DefaultMutableTreeNode) grpNode.getParent();
                TreeNodeData grpData = (TreeNodeData) grpNode.getUserObject();
                // Undoes the increment made in markPending.
                grpData.adjustSelectCount(false);
                // Once the list empties the blink loop stops calling repaint, so one last repaint
                // is made here to show the restored colour.
                if (pendingNodes.size() == 0)
                    repaint();
                return true;
            }
        }
        return false;
    }

    /**
     * Creates an empty group only if no top-level child already has this text; restoreExpansion
     * reloads the model so the new group shows without collapsing the groups that were open.
     */
    public boolean addNode(String name) {
        DefaultMutableTreeNode grpNode = findChild(rootNode, name);
        if (grpNode == null) {
            TreeNodeData grpData = TreeNodeData
                    .createWithIcons(new Font(decodeString(""), Font.PLAIN, 12),
                            getBackground(), name, defaultIcon, defaultIcon,
                            openIcon);
            grpNode = new DefaultMutableTreeNode(grpData);
            rootNode.add(grpNode);
            restoreExpansion();
            return true;
        }
        return false;
    }

    /**
     * Searches items only, never groups, and returns the first match in display order, so an item
     * name repeated in two groups resolves to the first group.
     */
    public DefaultMutableTreeNode findNode(String nodeName) {
        Enumeration topLevel = rootNode.children();
        while (topLevel.hasMoreElements()) {
            DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) topLevel
                    .nextElement();
            Enumeration nodeLevel = grpNode.children();
            while (nodeLevel.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodeLevel
                        .nextElement();
                TreeNodeData obj = (TreeNodeData) node.getUserObject();
                if (obj.getText().equals(nodeName)) {
                    return node;
                }
            }
        }
        return null;
    }

    public DefaultMutableTreeNode findChildNode(String parentName,
            String childName) {
        DefaultMutableTreeNode grpNode = findChild(rootNode, parentName);
        if (grpNode == null)
            return null;
        DefaultMutableTreeNode node = findChild(grpNode, childName);
        return node;
    }

    /**
     * Sets the closed icon, which makes setNodeIcon decrease the group's hover counter; expandNode
     * increases it.
     */
    public boolean collapseNode(String nodeName) {
        return setNodeIcon(nodeName, closedIcon);
    }

    public boolean expandNode(String name) {
        return setNodeIcon(name, expandedIcon);
    }

    /**
     * Passing the tree background makes setNodeColor clear the highlight and decrease the group's
     * focus counter.
     */
    public boolean setDefaultColor(String nodeName) {
        return setNodeColor(nodeName, getBackground());
    }

    public void setCollapsedRows(int rows[]) {
        collapsedRows = rows;
    }

    public void setExpandedRows(int rows[]) {
        expandedRows = rows;
    }

    public void setPopupMenu(JPopupMenu popup) {
        popupMenu = popup;
    }

    public boolean highlightNode(String nodeName) {
        return setNodeColor(nodeName, selectedColor);
    }

    /**
     * Works only when an item is selected; a group or the root makes one of the two lookups return
     * null.
     */
    public boolean deleteSelected() {
        TreeNodeData parentData = getSelectedGroup();
        TreeNodeData nodeData = getSelectedData();
        if (parentData == null)
            return false;
        if (nodeData == null)
            return false;
        String nodeName = nodeData.toString();
        // Removes by text, so the first group that holds an item with this name is the one
        // changed, which may not be the selected group.
        removeNodeFromTree(nodeName);
        return true;
    }

    public boolean isItemSelected() {
        TreePath path = getSelectionPath();
        if (path == null)
            return false;
        int count = path.getPathCount();
        return count == 3;
    }

    public boolean isGroupSelected() {
        TreePath path = getSelectionPath();
        if (path == null)
            return false;
        int count = path.getPathCount();
        return count == 2;
    }

    public void setLevel(int level) {
    }

    public void setListModel(DefaultListModel defaultlistmodel) {
    }

    /**
     * Returns the selected item's position in the flat getNodeNames list, or -1 when no item is
     * selected or the name is not found. For example, with groups A{x,y} and B{z}, selecting z
     * gives 2.
     */
    public int indexOfSelected() {
        Vector names = getNodeNames();
        int count = names.size();
        if (getSelectedData() == null)
            return -1;
        for (int i = 0; i < count; i++) {
            String name = (String) getNodeNames().elementAt(i);
            if (name.equals(getSelectedData().getText())) {
                return i;
            }
        }
        return -1;
    }

    public void setCount(int i) {
    }

    /**
     * Same search as indexOfSelected, but a missing selection or no match leaves the single slot
     * at 0, which cannot be told apart from the first item.
     */
    public int[] getSelectedIndexArray() {
        int list[] = new int[1];
        Vector names = getNodeNames();
        int count = names.size();
        if (getSelectedData() == null)
            return list;
        for (int i = 0; i < count; i++) {
            String name = (String) getNodeNames().elementAt(i);
            if (name.equals(getSelectedData().getText())) {
                list[0] = i;
                return list;
            }
        }
        return list;
    }

    /**
     * Returns the group on the selected path only when an item is selected (count 3); path
     * component 1 is always the group level.
     */
    public TreeNodeData getSelectedGroup() {
        TreePath path = getSelectionPath();
        if (path == null)
            return null;
        if (path.getPathCount() <= 2)
            return null;
        Object obj = path.getPathComponent(1);
        return (TreeNodeData) ((DefaultMutableTreeNode) obj).getUserObject();
    }

    /**
     * Covers every selected row, including multiple rows after enableMultiSelect, and keeps only
     * data whose isUseIcons is false.
     */
    public Vector getSelectedItems() {
        Vector list = new Vector();
        int arr[] = getSelectionRows();
        if (arr == null)
            return list;
        for (int i = 0; i < arr.length; i++) {
            TreePath path = getPathForRow(arr[i]);
            int count = path.getPathCount();
            Object obj = path.getPathComponent(count - 1);
            TreeNodeData item = (TreeNodeData) ((DefaultMutableTreeNode) obj)
                    .getUserObject();
            if (!item.isUseIcons()) {
                list.add(item);
            }
        }
        return list;
    }

    public boolean removeNodeFromTree(String name) {
        DefaultMutableTreeNode matchingNode = null;
        int parentIndex = 0;
        // Finds the first group that holds a child with this name and remembers that group's index
        // for the removal below.
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            matchingNode = findChild((DefaultMutableTreeNode) rootNode
                    .getChildAt(i), name);
            if (matchingNode != null) {
                parentIndex = i;
                break;
            }
        }
        if (matchingNode == null)
            return false;
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) rootNode
                .getChildAt(parentIndex);
        // Takes the item off the pending list before the node leaves the tree, so the blink thread
        // does not keep a detached node.
        removeNode(name);
        parentNode.remove(matchingNode);
        // A group left empty is removed as well, so no group without items stays in the tree.
        if (parentNode.getChildCount() == 0) {
            rootNode.remove(parentNode);
        }
        restoreExpansion();
        return true;
    }

    public DefaultTreeModel getTreeModel() {
        return treeModel;
    }

    /**
     * The model is installed before the renderer and before the selection model is read.
     * Registering with ToolTipManager is what lets a JTree show tooltips per node.
     */
    public PageTree() {
        pendingNodes = new Vector();
        renderer = new NodeCellRenderer();
        defaultColor = getBackground();
        rootItem = TreeNodeData.createWithIcons(new Font(decodeString(""),
                Font.PLAIN, 12), defaultColor, decodeString(""), closedIcon,
                null, null);
        rootNode = new DefaultMutableTreeNode(rootItem);
        treeModel = new DefaultTreeModel(rootNode);
        setModel(treeModel);
        setCellRenderer(renderer);
        selectionModel = getSelectionModel();
        rootItem.setLeafIcon(defaultIcon);
        rootItem.setOpenIcon(defaultIcon);
        rootItem.setClosedIcon(openIcon);
        addMouseListener(new TreeMouseHandler(this));
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    /**
     * Rejects empty names and any item name already used in any group. A missing group is created
     * with the item and expanded; otherwise the item is added to the existing group. Each
     * successful branch returns true.
     */
    public boolean addEntry(String groupName, String nodeName,
            String attrPath) {
        System.out.println(new StringBuffer().append(
                decodeString("")).append(attrPath).toString());
        System.out.println(new StringBuffer().append(
                decodeString("")).append(groupName).toString());
        System.out.println(new StringBuffer().append(
                decodeString("")).append(nodeName).toString());
        // Both data objects are built before the checks, so they are discarded when the entry is
        // rejected.
        TreeNodeData grpData = TreeNodeData
                .createWithIcons(new Font(decodeString(""), Font.PLAIN, 12),
                        getBackground(), groupName, defaultIcon, defaultIcon,
                        openIcon);
        TreeNodeData nodeData = TreeNodeData.createWithText(
                new Font(decodeString(""), Font.PLAIN, 12), getBackground(),
                nodeName, closedIcon, attrPath, groupName);
        if (!groupName.equals("")) {
            if (!nodeName.equals("")) {
                DefaultMutableTreeNode nameNode = findNode(nodeName);
                DefaultMutableTreeNode groupNode = null;
                if (nameNode != null) {
                    return false;
                }
                nameNode = (groupNode = findChild(rootNode,
                        groupName));
                if (groupNode == null) {
                    groupNode = new DefaultMutableTreeNode(
                            grpData);
                    rootNode.add(groupNode);
                    // restoreExpansion reloads the whole model, so the expandPath above would be
                    // lost unless the group is recorded as expanded first; it is expanded before
                    // the reload for this reason.
                    groupNode.add(new DefaultMutableTreeNode(nodeData));
                    expandPath(new TreePath(groupNode.getPath()));
                    restoreExpansion();
                    System.out.println(new StringBuffer().append(
                            decodeString("")).append(
                            attrPath).append(decodeString("")).toString());
                    return true;
                } else if (findChild(groupNode, nodeName) != null) {
                    System.out.println(new StringBuffer().append(
                            decodeString("")).append(
                            attrPath).append(decodeString("")).toString());
                    return true;
                } else {
                    groupNode.add(new DefaultMutableTreeNode(nodeData));
                    // Only this group's subtree is refreshed, so the other groups keep their
                    // expansion without a full reload.
                    treeModel.nodeStructureChanged(groupNode);
                    expandPath(new TreePath(groupNode.getPath()));
                    System.out.println(new StringBuffer().append(
                            decodeString("")).append(attrPath)
                            .append(decodeString("")).toString());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Queues an existing item for blinking under its own group. Only the call that finds the list
     * empty starts a new worker thread, and later calls only add to the running list.
     */
    public boolean queueNode(String nodeName) {
        DefaultMutableTreeNode node = findNode(nodeName);
        if (node == null) {
            System.out.println(decodeString(""));
            return false;
        }
        DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) node
                .getParent();
        TreeNodeData data = null;
        if (grpNode == null) {
            System.out.println(decodeString(""));
            return false;
        }
        data = (TreeNodeData) grpNode.getUserObject();
        String grpName = data.getText();
        if (pendingNodes.isEmpty()) {
            // If the first add fails, the list is still empty, and no thread is started.
            if (!addNodeAsync(grpName, nodeName))
                return false;
            worker = new Thread(new TreeRefreshTask(this));
            worker.start();
            return true;
        }
        addNodeAsync(grpName, nodeName);
        return true;
    }

    protected synchronized void onUpdate(int addedCount, int currentCount) {
    }

    /**
     * Matches on toString of the node data, while findNode matches on getText.
     */
    private DefaultMutableTreeNode findChild(
            DefaultMutableTreeNode parentNode, String name) {
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentNode
                    .getChildAt(i);
            TreeNodeData obj = (TreeNodeData) node.getUserObject();
            if (name.equals(obj.toString())) {
                return node;
            }
        }
        return null;
    }

    /**
     * ImageIcon does not override equals, so the branches below match only when the caller passes
     * the expandedIcon or closedIcon field itself; any other icon only changes the leaf icon and
     * repaints.
     */
    private boolean setNodeIcon(String nodeName, ImageIcon icon) {
        DefaultMutableTreeNode node = findNode(nodeName);
        TreeNodeData data = null;
        if (node == null)
            return false;
        data = (TreeNodeData) node.getUserObject();
        data.setLeafIcon(icon);
        DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) node
                .getParent();
        // The parent's data is read without a null check, so the item found by findNode must still
        // be attached to a group.
        TreeNodeData grpData = (TreeNodeData) grpNode.getUserObject();
        if (icon.equals(expandedIcon)) {
            grpData.adjustHoverCount(true);
            expandPath(new TreePath(grpNode.getPath()));
            repaint();
            return true;
        } else {
            if (icon.equals(closedIcon)) {
                grpData.adjustHoverCount(false);
            }
            repaint();
            return true;
        }
    }

    /**
     * reload collapses every row, so the groups that are open are recorded first and expanded
     * again afterwards. Only the top level is restored, and expansion below the groups is lost.
     */
    private void restoreExpansion() {
        Vector expandedNodes = new Vector();
        Enumeration topNodes = rootNode.children();
        do {
            if (!topNodes.hasMoreElements())
                break;
            DefaultMutableTreeNode nextGroup = (DefaultMutableTreeNode) topNodes
                    .nextElement();
            if (isExpanded(new TreePath(nextGroup.getPath())))
                expandedNodes.add(nextGroup);
        } while (true);
        treeModel.reload();
        for (int i = 0; i < expandedNodes.size(); i++) {
            DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode) expandedNodes
                    .elementAt(i);
            expandPath(new TreePath(oldNode.getPath()));
        }
    }

    /**
     * Meant to run on the worker thread. Each pass toggles the pending colours through dispatch
     * and then sleeps one second, so a full orange-and-back cycle takes about two seconds. The
     * loop ends on stop or once the pending list is empty.
     */
    private void animate() {
        running = true;
        do {
            if (!running)
                break;
            if (!dispatch(CLEAR_ACTION, null, null))
                break;
            repaint();
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * Alternates between two phases on each call. With one pending item, the first call paints it
     * orange and sets active, and the second call restores green or background and clears active.
     * The call returns false only when nothing is pending, which ends animate.
     */
    private synchronized boolean refreshNodes() {
        if (pendingNodes.size() == 0) {
            return false;
        }
        if (active) {
            for (int i = 0; i < pendingNodes.size(); i++) {
                DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) pendingNodes
                        .elementAt(i);
                TreeNodeData data = (TreeNodeData) grpNode.getUserObject();
                if (data.isHighlighted()) {
                    data.setBackgroundColor(selectedColor);
                } else {
                    data.setBackgroundColor(getBackground());
                }
            }
            active = false;
            return true;
        }
        int i = 0;
        do {
            if (i >= pendingNodes.size())
                break;
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) pendingNodes
                    .elementAt(i);
            TreeNodeData data = (TreeNodeData) node.getUserObject();
            data.setBackgroundColor(orangeColor);
            i++;
        } while (true);
        active = true;
        return true;
    }

    /**
     * Choosing the selected colour for an item that is already highlighted returns early, so the
     * group's focus counter is not increased twice. The background colour clears the highlight and
     * decreases the counter. Any other colour only repaints.
     */
    private boolean setNodeColor(String nodeName, Color color) {
        DefaultMutableTreeNode node = findNode(nodeName);
        TreeNodeData data = null;
        if (node == null)
            return false;
        data = (TreeNodeData) node.getUserObject();
        if (color.equals(selectedColor) && data.isHighlighted()) {
            return true;
        } else {
            data.setBackgroundColor(color);
            DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) node
                    .getParent();
            TreeNodeData grpData = (TreeNodeData) grpNode.getUserObject();
            if (color.equals(selectedColor)) {
                data.setHighlighted(true);
                grpData.adjustFocusCount(true);
                repaint();
                return true;
            } else {
                if (color.equals(getBackground())) {
                    data.setHighlighted(false);
                    grpData.adjustFocusCount(false);
                }
                repaint();
                return true;
            }
        }
    }

    private boolean addNodeAsync(String group, String name) {
        return dispatch(ADD_ACTION, group, name);
    }

    /**
     * Sets the item's colored flag even if the item is already pending, but increases the group's
     * select counter only for the first add, which keeps the counter matched with the single
     * decrement in removeNodeByName. The group is expanded so the blinking item is visible.
     */
    public boolean markPending(String group, String name) {
        DefaultMutableTreeNode node = findChildNode(group, name);
        if (node == null)
            return false;
        TreeNodeData data = (TreeNodeData) node.getUserObject();
        data.colored = true;
        DefaultMutableTreeNode grpNode = (DefaultMutableTreeNode) node
                .getParent();
        if (pendingNodes.contains(node))
            return true;
        pendingNodes.add(node);
        TreeNodeData grpData = (TreeNodeData) grpNode.getUserObject();
        grpData.adjustSelectCount(true);
        TreePath path = new TreePath(grpNode.getPath());
        if (!isExpanded(path)) {
            expandPath(path);
        }
        return true;
    }

    /**
     * The single locked entry point for changes to pendingNodes from both the UI and the worker
     * thread. An unknown type returns false.
     */
    private synchronized boolean dispatch(int type, String group, String name) {
        switch (type) {
        case ADD_ACTION:
            return markPending(group, name);

        case REMOVE_ACTION:
            return removeNodeByName(name);

        case CLEAR_ACTION:
            return refreshNodes();
        }
        return false;
    }

    public synchronized void removeListener(
            NodeSelectionListener listener) {
        if (listeners == null || !listeners.contains(listener))
            return;
        Vector v = (Vector) listeners.clone();
        v.removeElement(listener);
        listeners = v;
    }

    public synchronized void addListener(
            NodeSelectionListener listener) {
        // Starts with room for two listeners; a listener that is already present is not added
        // twice.
        Vector v = listeners == null ? new Vector(2)
                : (Vector) listeners.clone();
        if (v.contains(listener))
            return;
        v.addElement(listener);
        listeners = v;
    }

    public void setClosedIcon(ImageIcon closedIcon) {
        this.closedIcon = closedIcon;
    }

    /**
     * Not synchronized; it works on the snapshot held in targets, so a listener added or removed
     * during delivery does not affect this pass.
     */
    protected void fireEvent(NodeEvent event) {
        if (listeners == null)
            return;
        Vector targets = listeners;
        int count = targets.size();
        for (int i = 0; i < count; i++)
            ((NodeSelectionListener) targets.elementAt(i))
                    .onNodeSelected(event);
    }

    /**
     * Static helpers that give other classes in the package access to private state and to
     * animate.
     */
    static boolean isUpdateEnabled(PageTree tree) {
        return tree.updateEnabled;
    }

    static void runAnimation(PageTree tree) {
        tree.animate();
    }

    static JPopupMenu getPopupMenu(PageTree tree) {
        return tree.popupMenu;
    }

    /**
     * The full reload collapses every group, because the root text changes without
     * restoreExpansion.
     */
    public void setRoot(String text) {
        rootItem.setText(text);
        treeModel.reload();
    }

    // XOR each character with a repeating five-value key
    private static String decodeString(String s) {
        // The do-while runs once before it tests the length, so without this guard an empty string
        // would fail on c[0].
        if (s.length() == 0) return s;
        char c[] = s.toCharArray();
        int len = c.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
            case 0:
                key = 66;
                break;

            case 1:
                key = 86;
                break;

            case 2:
                key = 78;
                break;

            case 3:
                key = 65;
                break;

            default:
                key = 68;
                break;
            }
            c[i] = (char) (c[i] ^ key);
            i++;
        } while (i < len);
        return new String(c);
    }
}
