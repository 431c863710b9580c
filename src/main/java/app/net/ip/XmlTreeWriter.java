/*
 * Converts an XmlNode tree into a DOM XmlDocument and serializes it. Each constructor does all the
 * work at once: writeTo builds the document with buildDocument and writes it. The file
 * constructors open the output through EncryptedStreams.openPathWriter and flush and close it in
 * finally. Failures in building or writing are printed and rethrown as the unchecked
 * XmlWriteException.
 */
package app.net.ip;

import com.sun.xml.tree.ElementNode;
import com.sun.xml.tree.XmlDocument;

import app.crypto.EncryptedStreams;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * Description:  Converts an XmlNode tree into a local file, or to an output writer.
 *
 */

public class XmlTreeWriter {

    /**
     * Replaced on each build. appendChildNodes uses it to create nodes, so it must be set before
     * that method runs.
     */
    XmlDocument _document = null;

    /**
     * The writer is neither flushed nor closed here, so the caller owns it.
     */
    public XmlTreeWriter(Writer writer, XmlNode root) {
        try {
            writeTo(writer, root, null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new XmlWriteException(String.valueOf(e));
        }
    }

    /**
     * A null dtd means no doctype is written.
     */
    public XmlTreeWriter(String filename, XmlNode root) {
        this(filename, root, null);
    }

    public XmlTreeWriter(String filename, XmlNode root, int dtdType) {
        this(filename, root, null, dtdType);
    }


    // dtd is the full dtd url
    public XmlTreeWriter(String filename, XmlNode root, String dtd) {
        // Stays null if openPathWriter throws, which is why finally checks it before flushing.
        OutputStreamWriter fw = null;
        try {
            fw = new EncryptedStreams().openPathWriter(filename);
            writeTo(fw, root, dtd);
        } catch (Exception e) {
            System.err.println(decodeString("") + filename);
            e.printStackTrace();
            throw new XmlWriteException(filename, String.valueOf(e));
        } finally {
            // A failure to flush or close is only logged, so it never replaces an exception
            // already thrown from the try block.
            try {
                if (fw != null) {
                    fw.flush();
                    fw.close();
                }
            } catch (IOException e) {
                System.err.println(decodeString("") + filename + decodeString("") + e);
                e.printStackTrace();
            }
        }

    }


    /**
     * Follows the same steps as the three-argument constructor.
     */
    public XmlTreeWriter(String filename, XmlNode root, String dtd, int dtdType) {
        OutputStreamWriter fw = null;
        try {
            fw = new EncryptedStreams().openPathWriter(filename);
            writeTo(fw, root, dtd);
        } catch (Exception e) {
            System.err.println(decodeString("") + filename);
            e.printStackTrace();
            throw new XmlWriteException(filename, String.valueOf(e));
        } finally {
            try {
                if (fw != null) {
                    fw.flush();
                    fw.close();
                }
            } catch (IOException e) {
                System.err.println(decodeString("") + filename + decodeString("") + e);
                e.printStackTrace();
            }
        }
    }




    /**
     * Builds the same tree as buildDocument but never sets a doctype.
     */
    private void buildSimpleDocument(XmlNode root){
        _document = new XmlDocument();
        ElementNode eNode = (ElementNode)_document.createElement(root.getName());
        applyAttributes(root.getAttributes(), root.getAttributeNames(), eNode);
        _document.appendChild(eNode);
        appendChildNodes(root.getChildList(), eNode);
    }


    private void buildDocument(XmlNode root, String dtd) {
        _document = new XmlDocument();

        // A blank or whitespace-only dtd is treated as absent.
        if (dtd != null && !dtd.trim().equals("")) {
            _document.setDoctype(null, dtd, null);
        }

        // The root's type is not checked, so it is always written as an element.
        ElementNode rootNode = (ElementNode) _document.createElement(root.getName());
        applyAttributes(root.getAttributes(), root.getAttributeNames(), rootNode);
        _document.appendChild(rootNode);
        appendChildNodes(root.getChildList(), rootNode);
    }

    /**
     * Element children become ElementNodes with their attributes and their own subtrees. Text,
     * comment, CDATA and entity-reference nodes are made from getValue. Processing instructions
     * use the name as the target. A node with any other type code, including the default 0, is
     * skipped together with its subtree.
     */
    private void appendChildNodes(Vector v, ElementNode parent) {
        XmlNode childNode = null;
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            childNode = (XmlNode) e.nextElement();
            if(childNode.getType() == XmlNode.TYPE_ELEMENT){
                ElementNode child = (ElementNode) _document.createElement(childNode.getName());
                parent.appendChild(child);
                applyAttributes(childNode.getAttributes(), childNode.getAttributeNames(),child);
                
                //Traverse down
                Vector children = childNode.getChildList();
                if (!children.isEmpty()) {
                    appendChildNodes(children, child);
                }
            } else if(childNode.getType() == XmlNode.TYPE_TEXT){
                parent.appendChild(_document.createTextNode(childNode.getValue()));
            } else if(childNode.getType() == XmlNode.TYPE_COMMENT){
                parent.appendChild(_document.createComment(childNode.getValue()));
            } else if(childNode.getType() == XmlNode.TYPE_CDATA){
                parent.appendChild(_document.createCDATASection(childNode.getValue()));
            } else if(childNode.getType() == XmlNode.TYPE_ENTITY_REF){
                parent.appendChild(_document.createEntityReference(childNode.getValue()));
            } else if(childNode.getType() == XmlNode.TYPE_ATTRIBUTE){
                // attribute nodes are not written as children
            } else if(childNode.getType() == XmlNode.TYPE_PROCESSING_INSTRUCTION){
                parent.appendChild(_document.createProcessingInstruction(childNode.getName(), childNode.getValue()));
            }
        }
    }

    /**
     * Values are cast to String, so a non-String value stored through setAttribute raises
     * ClassCastException, which the constructors wrap in XmlWriteException.
     */
    private void applyAttributes(Hashtable attributes, Vector attributeNames, ElementNode aNode) {
        if (attributes == null || attributes.isEmpty()) {
            return;
        }
        Enumeration e = null;
        // A null or empty name list falls back to the table's key order, which Hashtable leaves
        // unspecified. Otherwise the output follows the order in which names were set.
        if(attributeNames == null){
            e = attributes.keys();
        } else if(attributeNames.isEmpty()){
            e = attributes.keys();
        } else {
            e = attributeNames.elements();
        }

        String aName = null, aValue = null;
        while (e.hasMoreElements()) {
            aName = (String) e.nextElement();
            aValue = (String) attributes.get(aName);
            aNode.setAttribute(aName, aValue);
        }
    }

    private void writeTo(Writer fw, XmlNode root, String dtd) throws Exception {
        // The document must be built first, because write serializes _document.
        buildDocument(root, dtd);
        _document.write(fw);
    }

    // each char is xored with a key that repeats every five positions
    private static String decodeString(String str) {
        // A length-0 input is returned at once, since the do-while body would otherwise index an
        // empty array.
        if (str.length() == 0) return str;
        char[] ca = str.toCharArray();
        int i = 0;
        do {
            ca[i] = (char) (ca[i] ^ (i % 5 == 0 ? 111 : (i % 5 == 1 ? 16 : (i % 5 == 2 ? '\n' : (i % 5 == 3 ? '^' : '\f')))));
            i++;
        } while (i < ca.length);
        return new String(ca);
    }
}
