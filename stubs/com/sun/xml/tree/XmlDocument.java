/*
 * Stand-in for Sun's early XML document (com.sun.xml.tree.XmlDocument), which no registry serves.
 * Only what app.net.ip.XmlConfigLoader and XmlTreeWriter call; it holds a JDK DOM document and
 * writes it with the JDK's transformer.
 */
package com.sun.xml.tree;

import java.io.IOException;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class XmlDocument {
    final Document document;
    private String publicId;
    private String systemId;

    public XmlDocument() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    XmlDocument(Document document) {
        this.document = document;
    }

    public Element getDocumentElement() {
        return document.getDocumentElement();
    }

    public ElementNode createElement(String name) {
        return new ElementNode(document.createElement(name));
    }

    public Text createTextNode(String data) {
        return document.createTextNode(data);
    }

    public Comment createComment(String data) {
        return document.createComment(data);
    }

    public CDATASection createCDATASection(String data) {
        return document.createCDATASection(data);
    }

    public EntityReference createEntityReference(String name) {
        return document.createEntityReference(name);
    }

    public ProcessingInstruction createProcessingInstruction(String target, String data) {
        return document.createProcessingInstruction(target, data);
    }

    public void appendChild(ElementNode node) {
        document.appendChild(node.element);
    }

    public void setDoctype(String publicId, String systemId, String internalSubset) {
        this.publicId = publicId;
        this.systemId = systemId;
    }

    public void write(Writer out) throws IOException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            if (systemId != null)
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, systemId);
            if (publicId != null)
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, publicId);
            transformer.transform(new DOMSource(document), new StreamResult(out));
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
