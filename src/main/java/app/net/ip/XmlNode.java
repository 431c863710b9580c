/*
 * A mutable XML tree node that holds a type code, a name, a value, an attribute table with a
 * separate list of attribute names, a child list and a link to its parent. addChild and
 * insertChild set the child's parent before storing it, and pruneEmptyNodes relies on that link to
 * detach nodes. The attribute table and name list are created on the first set call, so both
 * getters return null until then. XmlTreeWriter reads the type, name, value, attributes and a copy
 * of the children to build its output.
 */
package app.net.ip;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class XmlNode implements Serializable, Cloneable {

    public static final int TYPE_ELEMENT = 1;
    public static final int TYPE_ATTRIBUTE = 2;
    public static final int TYPE_ENTITY_REF = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_PROCESSING_INSTRUCTION = 5;
    public static final int TYPE_CDATA = 6;
    public static final int TYPE_TEXT = 7;
    /**
     * Starts at 0, which matches none of the TYPE_ constants, so XmlTreeWriter drops such a node
     * until setType is called.
     */
    private int type = 0;
    private String value = null;
    private String name = null;
    private Hashtable attributes = null;
    private Vector children = null;
    private XmlNode parent = null;
    /**
     * Grows on every set call, so setting a name twice lists it twice. getAttributeNames returns
     * this list itself, not a copy.
     */
    Vector attributeNames = null;

    public XmlNode() {
        children = new Vector();
    }

    public void addChild(XmlNode child) {
        child.setParent(this);
        children.addElement(child);
    }

    public Enumeration enumerateChildren() {
        return children.elements();
    }

    /**
     * The attribute table is cloned shallowly, so values are shared. Children are cloned
     * recursively and re-parented to the copy through addChild. Any exception is printed, and
     * whatever was built so far is returned.
     */
    public Object clone() {
        XmlNode clone = null;
        try {
            clone = (XmlNode) super.clone();
            clone.attributes = (Hashtable) attributes.clone();
            clone.children = new Vector();
            if (children == null) {
                return clone;
            }
            Enumeration e = children.elements();
            while (e.hasMoreElements()) {
                clone.addChild((XmlNode) ((XmlNode) e.nextElement()).clone());
            }
        } catch (Exception e) {
            System.err.println(decodeString(""));
        }
        return clone;
    }

    /**
     * Matches children by the value of one attribute, not by getName, and returns at the first
     * match.
     */
    public boolean hasChildNamed(String iName) {
        boolean isEqual = false;
        for (int i = 0, n = children.size(); i < n; i++) {
            XmlNode child = (XmlNode) children.elementAt(i);
            String nm = (String) child.getAttribute(decodeString(""));
            isEqual = nm != null && nm.equals(iName);
            if (isEqual) {
                return true;
            }
        }
        return false;
    }

    /**
     * removeElement drops only the first occurrence, and the removed node keeps its parent link.
     */
    public void removeChild(XmlNode node) {
        if (children.contains(node)) {
            children.removeElement(node);
        }
    }

    public void removeAllChildren() {
        children.removeAllElements();
    }

    public Vector getAttributeNames() {
        return attributeNames;
    }

    /**
     * For one particular key, a missing value falls back to a second lookup under another key. All
     * other keys are plain table lookups. The result is null while no attribute has been set.
     */
    public Object getAttribute(String aName) {
        Object obj = null;
        if (attributes != null) {
            if (aName.equals(decodeString(""))) {
                obj = attributes.get(aName);
                if (obj == null) {
                    obj = getAttribute(decodeString(""));
                }
            } else {
                obj = attributes.get(aName);
            }

        }
        return obj;
    }

    public Hashtable getAttributes() {
        return attributes;
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * A shallow copy, so callers can iterate over it while this node's own list is changed, as
     * pruneEmptyNodes does.
     */
    public Vector getChildList() {
        return (Vector) children.clone();
    }

    public String getTextAttribute() {
        return (String) getAttribute(decodeString(""));
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public XmlNode getParent() {
        return parent;
    }

    /**
     * n must lie between 0 and getChildCount(), or Vector throws ArrayIndexOutOfBoundsException.
     */
    public void insertChild(XmlNode child, int n) {
        child.setParent(this);
        children.insertElementAt(child, n);
    }

    public boolean hasNoChildren() {
        return getChildCount() == 0;
    }

    public void removeAttribute(String attribName) {
        if (attributes == null) {
            return;
        }
        attributes.remove(attribName);
        if (attributeNames != null) {
            attributeNames.removeElement(attribName);
        }
    }

    /**
     * Recurses only into children that have children, and a node left with none removes itself
     * from its parent. It returns the sum from the recursive calls plus this node's remaining
     * child count. For example, a root with a leaf A and a node B holding leaf C: A is skipped, B
     * returns 1, and the root returns 1 + 2 = 3.
     */
    public int pruneEmptyNodes() {
        int n = 0;
        Enumeration e = getChildList().elements();
        while (e.hasMoreElements()) {
            XmlNode child = (XmlNode) e.nextElement();
            int nc = child.getChildList().size();
            if (nc != 0) {
                n += child.pruneEmptyNodes();
            }
        }
        if (children.isEmpty() && parent != null) {
            parent.removeChild(this);
        }
        return n + children.size();
    }

    /**
     * If the table was supplied through setAttributes, attributeNames stays null and the name is
     * not recorded.
     */
    public void setAttribute(String anAttribute, Object anAttributeValue) {
        if (attributes == null) {
            attributeNames = new Vector(5);
            attributes = new Hashtable(5);
        }
        attributes.put(anAttribute, anAttributeValue);
        if (attributeNames == null) {
            return;
        }
        attributeNames.addElement(anAttribute);
    }

    public void setStringAttribute(String anAttribute, String anAttributeValue) {
        if (attributes == null) {
            attributeNames = new Vector(5);
            attributes = new Hashtable(5);
        }
        attributes.put(anAttribute, anAttributeValue);
        if (attributeNames == null) {
            return;
        }
        attributeNames.addElement(anAttribute);
    }

    /**
     * attributeNames is left unchanged. XmlTreeWriter writes in that list's order when it is
     * non-empty, so it should match the table.
     */
    public void setAttributes(Hashtable attribs) {
        attributes = attribs;
    }

    /**
     * The given vector is stored as is, so later addChild calls change the caller's list, and
     * existing parent links are not reset.
     */
    public void setChildren(Vector children) {
        this.children = children;
    }

    public void setTextAttribute(String value) {
        // Removing first keeps the name from gaining a second entry in attributeNames.
        removeAttribute(decodeString(""));
        setStringAttribute(decodeString(""), value);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setParent(XmlNode parent) {
        this.parent = parent;
    }

    public String toString() {
        // If this attribute is present, it is passed through AppletHelper.text. Otherwise the text
        // attribute is returned as it is.
        String text = (String) getAttribute(decodeString(""));
        if (text != null) {
            return AppletHelper.text(text);
        } else {
            text = getTextAttribute();
        }
        return text;
    }

    // each char is xored with a key that repeats every five positions
    private static String decodeString(String str) {
        // The check is needed because the do-while body reads ca[0] before testing the length.
        if (str.length() == 0) return str;
        char[] ca = str.toCharArray();
        int i = 0;
        do {
            ca[i] = (char) (ca[i] ^ (i % 5 == 0 ? '2' : (i % 5 == 1 ? ';' : (i % 5 == 2 ? '\"' : (i % 5 == 3 ? '<' : '\004')))));
            i++;
        } while (i < ca.length);
        return new String(ca);
    }
}
