/*
 * Holds the display state of one tree node, built through one of two factories. createWithIcons
 * makes groups and the root, with useIcons true and three icons. createWithText makes items, with
 * a leaf icon, an attribute path and a group name. The renderer reads these values on each call,
 * so a setter's change shows at the next repaint. The three counters never go below zero.
 */
package app.tree.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;

/**
 * The user object of every PageTree node: its text, font, colours and icons, and for groups
 * the counts of pending, expanded and highlighted items below them.
 */
public class TreeNodeData {

    /**
     * A public flag, false at the start, read and written without accessors.
     */
    public boolean colored = false;

    private Font font;
    private Color backgroundColor;
    private String text;
    private Icon leafIcon;
    private Icon openIcon;
    private Icon closedIcon;
    /**
     * Set only for items; null on nodes made by createWithIcons.
     */
    private String attrPath;
    /**
     * The item's group name; null for groups and the root.
     */
    private String group;
    /**
     * Chooses the renderer's branch: icons and the count tooltip when true, the leaf icon and
     * attribute path when false.
     */
    private boolean useIcons;
    private boolean highlighted = false;
    private int selectCount = 0;
    private int hoverCount = 0;
    private int focusCount = 0;

    /**
     * Private so that every node comes from a factory, which fixes useIcons for the node's
     * lifetime.
     */
    private TreeNodeData(Font font, Color backgroundColor, String text, boolean useIcons) {
        this.font = font;
        this.backgroundColor = backgroundColor;
        this.text = text;
        this.useIcons = useIcons;
    }

    /** A group or the root, drawn with its three icons. */
    public static TreeNodeData createWithIcons(Font font, Color backgroundColor, String text,
            Icon leafIcon, Icon openIcon, Icon closedIcon) {
        TreeNodeData data = new TreeNodeData(font, backgroundColor, text, true);
        data.leafIcon = leafIcon;
        data.openIcon = openIcon;
        data.closedIcon = closedIcon;
        return data;
    }

    /** An item of a group. */
    public static TreeNodeData createWithText(Font font, Color backgroundColor, String name,
            Icon leafIcon, String attrPath, String group) {
        TreeNodeData data = new TreeNodeData(font, backgroundColor, name, false);
        data.leafIcon = leafIcon;
        data.attrPath = attrPath;
        data.group = group;
        return data;
    }

    public String getText() {
        return text;
    }

    /**
     * Package-private. getName and toString read the same field, so a rename changes them too.
     */
    void setText(String text) {
        this.text = text;
    }

    /** The item's name, the key it was added under. */
    public String getName() {
        return text;
    }

    public String getAttrPath() {
        return attrPath;
    }

    public String getGroup() {
        return group;
    }

    public Font getFont() {
        return font;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color color) {
        backgroundColor = color;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isUseIcons() {
        return useIcons;
    }

    public Icon getLeafIcon() {
        return leafIcon;
    }

    public void setLeafIcon(Icon icon) {
        leafIcon = icon;
    }

    public Icon getOpenIcon() {
        return openIcon;
    }

    public void setOpenIcon(Icon icon) {
        openIcon = icon;
    }

    public Icon getClosedIcon() {
        return closedIcon;
    }

    public void setClosedIcon(Icon icon) {
        closedIcon = icon;
    }

    /** Counts the pending items of a group up or down. */
    public void adjustSelectCount(boolean up) {
        // Clamped at zero: from 0, a decrement gives 0 and a following increment gives 1, so an
        // extra decrement is absorbed.
        selectCount = Math.max(0, selectCount + (up ? 1 : -1));
    }

    /** Counts the expanded items of a group up or down. */
    public void adjustHoverCount(boolean up) {
        hoverCount = Math.max(0, hoverCount + (up ? 1 : -1));
    }

    /** Counts the highlighted items of a group up or down. */
    public void adjustFocusCount(boolean up) {
        focusCount = Math.max(0, focusCount + (up ? 1 : -1));
    }

    public int getSelectCount() {
        return selectCount;
    }

    public int getHoverCount() {
        return hoverCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    /**
     * The default tree rendering shows the user object's toString, so the node displays its text.
     */
    public String toString() {
        return text;
    }
}
