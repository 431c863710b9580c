/*
 * Stand-in for Sun's early XML parser (com.sun.xml.parser.Parser), which no registry serves.
 * Only what app.net.ip.XmlConfigLoader calls; it parses with the JDK's DOM parser and hands the
 * document to its XmlDocumentBuilder.
 */
package com.sun.xml.parser;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.sun.xml.tree.XmlDocumentBuilder;

public class Parser {
    private XmlDocumentBuilder handler;
    private EntityResolver resolver;

    public void setDocumentHandler(XmlDocumentBuilder handler) {
        this.handler = handler;
    }

    public void setEntityResolver(EntityResolver resolver) {
        this.resolver = resolver;
    }

    public void parse(InputSource source) throws SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(!handler.isDisableNamespaces());
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            if (resolver != null)
                builder.setEntityResolver(resolver);
            handler.setDocument(builder.parse(source));
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
