/*
 * Stand-in for Sun's early XML element (com.sun.xml.tree.ElementNode), which no registry serves.
 * Only what app.net.ip.XmlTreeWriter calls; it wraps a JDK DOM element.
 */
package com.sun.xml.tree;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ElementNode {
    final Element element;

    ElementNode(Element element) {
        this.element = element;
    }

    public void appendChild(ElementNode child) {
        element.appendChild(child.element);
    }

    public void appendChild(Node child) {
        element.appendChild(child);
    }

    public void setAttribute(String name, String value) {
        element.setAttribute(name, value);
    }
}
