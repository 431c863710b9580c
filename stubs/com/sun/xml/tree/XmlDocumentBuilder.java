/*
 * Stand-in for Sun's early XML tree builder (com.sun.xml.tree.XmlDocumentBuilder), which no registry
 * serves. Only what app.net.ip.XmlConfigLoader calls: it keeps the document that its Parser read.
 */
package com.sun.xml.tree;

import org.w3c.dom.Document;

import com.sun.xml.parser.Parser;

public class XmlDocumentBuilder {
    private Parser parser;
    private boolean disableNamespaces;
    private XmlDocument document;

    public void setParser(Parser parser) {
        this.parser = parser;
    }

    public void setDisableNamespaces(boolean disableNamespaces) {
        this.disableNamespaces = disableNamespaces;
    }

    public boolean isDisableNamespaces() {
        return disableNamespaces;
    }

    public void setDocument(Document document) {
        this.document = new XmlDocument(document);
    }

    public XmlDocument getDocument() {
        return document;
    }
}
