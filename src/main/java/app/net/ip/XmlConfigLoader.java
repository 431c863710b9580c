/*
 * Turns an XML document read from a stream, a file path, a URL, a string or a password-decrypted
 * input into a tree of XmlNode objects kept in root. Every entry point ends in parseSource.
 * parseSource runs the Sun parser and hands the resulting DOM document element to buildNode, which
 * recurses through readAttributes and readChildren. The decrypting variants wrap the raw input in
 * a CipherInputStream keyed from a password that readLine reads. After a parse, getRoot,
 * getChildren, findElement and findNode read the tree, and parse errors go through fail.
 * elementClassName, keepWhitespace and verbose only affect parses that start after they are set.
 */
package app.net.ip;

import com.sun.xml.parser.Parser;
import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.Serializable;
import java.io.StringBufferInputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlConfigLoader implements Serializable {
   /**
    * Tree from the most recent parse that reached buildNode. It stays null until then, and a
    * failed parse leaves the previous tree in place.
    */
   private XmlNode root = null;
   /**
    * Class that buildNode instantiates by reflection for every node. When null, plain XmlNode
    * objects are built; a class that cannot be loaded, instantiated or cast also falls back to
    * XmlNode.
    */
   private String elementClassName = null;
   /**
    * When false, readChildren drops text nodes before buildNode sees them. Both flags are
    * transient, so after deserialization they read false.
    */
   transient boolean keepWhitespace = false;
   /**
    * Controls whether fail also prints to standard output and throws a RuntimeException instead of
    * returning.
    */
   transient boolean verbose = false;

   public XmlConfigLoader() {
      this.keepWhitespace = false;
      this.verbose = false;
   }

   /**
    * Parses at once, so getRoot is ready when the constructor returns; keepWhitespace is still
    * false at this point.
    */
   public XmlConfigLoader(InputStream stream) {
      this();
      this.parseStream(stream);
   }

   /**
    * Decrypts the stream and parses it before the constructor returns.
    */
   public XmlConfigLoader(InputStream stream, int mode) {
      this();
      this.parseEncryptedStream(stream, mode);
   }

   /**
    * The class name is stored before parsing so that every node of the tree is built from it.
    */
   public XmlConfigLoader(InputStream stream, String elementClassName) {
      this();
      this.elementClassName = elementClassName;
      this.parseStream(stream);
   }

   /**
    * Goes through parseFile, which hands location to the parser unchanged as a system id.
    */
   public XmlConfigLoader(String location) {
      this();
      this.parseFile(location);
   }

   /**
    * Needs an existing local file. Its path is turned into a URL, opened, decrypted and parsed; a
    * missing file only prints a message and leaves root null.
    */
   public XmlConfigLoader(String location, int mode, int flags, int level) {
      this();
      this.parseFileWithOptions(location, mode, flags, level);
   }

   /**
    * Opens url, decrypts what it returns and parses the result.
    */
   public XmlConfigLoader(String url, int mode, int flags) {
      this();
      this.parseUrl(url, mode, flags);
   }

   /**
    * The argument is the XML text itself, not a location.
    */
   public XmlConfigLoader(String xml, int mode) {
      this();
      this.parseString(xml, mode);
   }

   public XmlConfigLoader(String location, String elementClassName) {
      this();
      this.elementClassName = elementClassName;
      this.parseFile(location);
   }

   /**
    * Sets the node class, then takes the same decrypting local-file path as the four-argument
    * location constructor.
    */
   public XmlConfigLoader(String location, String elementClassName, int mode) {
      this();
      this.elementClassName = elementClassName;
      this.parseFileWithOptions(location, 0, 0, 0);
   }

   /**
    * With asUrl true, location is passed to the parser as is. With false, it must name an existing
    * file, and its absolute path is used.
    */
   public XmlConfigLoader(String location, boolean asUrl) {
      this();
      this.parseResource(location, asUrl);
   }

   /**
    * Decrypting counterpart of the (String, boolean) constructor: URL input when asUrl is true, a
    * local file otherwise.
    */
   public XmlConfigLoader(String location, boolean asUrl, int mode) {
      this();
      this.parseEncryptedFile(location, asUrl, mode);
   }

   /**
    * Decrypts and parses url in the same way as the (String, int, int) constructor.
    */
   public XmlConfigLoader(String url, boolean asUrl, int mode, int flags) {
      this();
      this.parseUrl(url, mode, flags);
   }

   /**
    * verbose is set before parsing so that a failing parse already throws from the constructor.
    */
   public XmlConfigLoader(String location, boolean asUrl, boolean verbose) {
      this();
      this.verbose = verbose;
      this.parseResource(location, asUrl);
   }

   public XmlConfigLoader(String location, boolean asUrl, boolean verbose, int mode) {
      this();
      this.verbose = verbose;
      this.parseEncryptedFile(location, asUrl, mode);
   }

   /**
    * Copies the DOM attributes into a name-to-value Hashtable. It returns null both for a node
    * without an attribute map and for one with zero attributes. When AppletHelper.skipChecks is
    * set, it returns at the first attribute without storing it.
    */
   private Hashtable readAttributes(Node source) {
      boolean skip = AppletHelper.skipChecks;
      NamedNodeMap attributes = source.getAttributes();
      if(!skip) {
         if(attributes == null) {
            return null;
         }
      }

      int count = attributes.getLength();
      Hashtable table = null;
      // The table exists only for count > 0, so an element with no attributes gets null rather
      // than an empty table.
      if(count > 0) {
         table = new Hashtable(count);
      }

      for(int i = 0; i < count; ++i) {
         Attr attribute = (Attr)attributes.item(i);
         String name = attribute.getName();
         String value = attribute.getValue();
         if(skip) {
            return table;
         }

         table.put(name, value);
      }

      return table;
   }

   /**
    * Converts each DOM child with buildNode and keeps the non-null results in document order.
    * Blank text comes back null from buildNode and is dropped here.
    */
   private Vector readChildren(Node source, XmlNode parent) {
      boolean skip = AppletHelper.skipChecks;
      Vector nodes = new Vector();
      NodeList children = source.getChildNodes();
      int count = children.getLength();

      for(int i = 0; i < count; ++i) {
         Node child = children.item(i);
         int type = child.getNodeType();
         // text nodes are only taken over when whitespace is kept
         if(!skip && type == Node.TEXT_NODE && !this.keepWhitespace) {
            continue;
         }

         if(skip && type != Node.TEXT_NODE) {
            break;
         }

         // The node under construction is passed as parent so that each child refers to it while
         // its own subtree is built.
         XmlNode built = this.buildNode(child, parent);
         if(skip) {
            break;
         }

         if(built != null) {
            nodes.addElement(built);
         }
      }

      return nodes;
   }

   /**
    * Depth-first search from root through findNode; it returns null before any parse.
    */
   public XmlNode findElement(String name) {
      if(this.root == null) {
         return null;
      }

      return this.findNode(name, this.root);
   }

   /**
    * Returns a new Vector holding the root's direct children. Changing the Vector does not change
    * the tree, but its entries are the tree's own nodes. It is empty before any parse.
    */
   public Vector getChildren() {
      boolean skip = AppletHelper.skipChecks;
      Vector children = new Vector();
      if(this.root == null) {
         return children;
      }

      Enumeration elements = this.root.enumerateChildren();

      while(elements.hasMoreElements()) {
         if(skip) {
            return children;
         }

         children.addElement(elements.nextElement());
      }

      return children;
   }

   public XmlNode getRoot() {
      return this.root;
   }

   /**
    * Converts one DOM node into an XmlNode, recursing into its attributes and children. Comments
    * keep only a value, and entity references keep only a value and a name. Kept text returns
    * early with its value, or null when blank. Every other node type gets a value, a name,
    * attributes and children.
    */
   private XmlNode buildNode(Node source, XmlNode parent) {
      boolean skip = AppletHelper.skipChecks;
      XmlNode node = null;
      // Reflection runs once per node, so a custom class costs a class lookup and an instantiation
      // for every element.
      if(!skip && this.elementClassName == null) {
         node = new XmlNode();
      } else {
         try {
            Class nodeClass = Class.forName(this.elementClassName);
            if(skip) {
               node = (XmlNode)(Object)nodeClass;
            } else if(nodeClass != null) {
               node = (XmlNode)nodeClass.newInstance();
            }
         } catch (Exception e) {
            node = new XmlNode();
         }
      }

      node.setParent(parent);
      int type = source.getNodeType();
      if(!skip) {
         if(type == Node.COMMENT_NODE) {
            node.setType(XmlNode.TYPE_COMMENT);
            node.setValue(source.getNodeValue());
            type = node.getType();
         } else if(type == Node.ELEMENT_NODE) {
            node.setType(XmlNode.TYPE_ELEMENT);
            node.setValue(source.getNodeValue());
            type = node.getType();
         } else if(type == Node.DOCUMENT_NODE) {
            node.setType(2);
            node.setValue(source.getNodeValue());
            type = node.getType();
         } else if(type == Node.ENTITY_REFERENCE_NODE) {
            node.setType(XmlNode.TYPE_ENTITY_REF);
            node.setValue(source.getNodeValue());
            type = node.getType();
         } else if(type == Node.TEXT_NODE) {
            if(this.keepWhitespace) {
               node.setType(XmlNode.TYPE_TEXT);
               String text = source.getNodeValue();
               if(text == null) {
                  return null;
               }

               boolean blank = text.trim().equals("\n");
               if(blank) {
                  return null;
               }

               // Text that trims to nothing, such as the newline and indentation between two tags,
               // returns null so that readChildren drops it. A value like "  hi " is stored
               // untrimmed.
               blank = text.trim().equals("");
               if(!blank) {
                  node.setValue(text);
                  return node;
               }

               return null;
            }

            node.setValue(source.getNodeValue());
            type = node.getType();
         } else {
            node.setValue(source.getNodeValue());
            type = node.getType();
         }

         // Comments end here, with no name, attributes or children.
         if(type == XmlNode.TYPE_COMMENT) {
            return node;
         }

         // Elements take their tag name from getNodeName. Entity references stop right after the
         // name, with no attributes or children.
         node.setName(source.getNodeName());
         type = node.getType();
         if(type == XmlNode.TYPE_ENTITY_REF) {
            return node;
         }
      } else if(type == Node.COMMENT_NODE) {
         return node;
      }

      // readAttributes gives null for an element without attributes, so setAttributes may receive
      // null.
      node.setAttributes(this.readAttributes(source));
      Vector children = this.readChildren(source, node);

      // Each child's parent, set in readChildren, is reset to null just before node.addChild
      // receives it.
      for(int i = 0; i < children.size(); ++i) {
         ((XmlNode)children.elementAt(i)).setParent(null);
         if(skip) {
            return node;
         }

         node.addChild((XmlNode)children.elementAt(i));
      }

      return node;
   }

   /**
    * No system id is set, so the parser only has the bytes of the stream.
    */
   public void parseStream(InputStream stream) {
      InputSource source = new InputSource(stream);
      this.parseSource(source);
   }

   /**
    * Wraps the stream in a CipherInputStream using a password-based key and parses the decrypted
    * bytes. If any setup step throws, the trace is printed and decrypted is still null. The parse
    * then has no input, and whatever the parser throws reaches fail through parseSource's catch
    * clauses.
    */
   public void parseEncryptedStream(InputStream stream, int mode) {
      InputStream decrypted = null;
      byte[] salt = {};
      int iterations = 20;

      InputSource source;
      try {
         // password-based decryption of the incoming document
         PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);
         // The password is the first line that readLine reads from a string constant. It is taken
         // as chars, which PBEKeySpec requires.
         PBEKeySpec keySpec = new PBEKeySpec(this.readLine(new StringBufferInputStream(decodeText(""))));
         SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeText(""));
         SecretKey key = factory.generateSecret(keySpec);
         Cipher cipher = Cipher.getInstance(decodeText(""));
         cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
         decodeText("").getBytes();
         decrypted = new CipherInputStream(stream, cipher);
         source = new InputSource(decrypted);
      } catch (Exception e) {
         e.printStackTrace();
         source = new InputSource(decrypted);
      }

      this.parseSource(source);
   }

   /**
    * Opens url, decrypts it the same way as parseEncryptedStream and parses it. Each step prints
    * its error and execution moves on. A malformed url leaves location null, so openStream throws
    * a NullPointerException that the IOException handler does not catch, and it leaves the method.
    */
   public void parseUrl(String url, int mode, int flags) {
      CipherInputStream decrypted = null;
      URL location = null;

      try {
         location = new URL(url);
      } catch (Exception e) {
         System.err.println(AppletHelper.text(decodeText("")) + e);
      }

      InputStream in = null;

      try {
         in = location.openStream();
      } catch (IOException e) {
         System.out.println(AppletHelper.text(decodeText("")) + e);
      }

      byte[] salt = {};
      int iterations = 20;

      try {
         PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);
         PBEKeySpec keySpec = new PBEKeySpec(this.readLine(new StringBufferInputStream(decodeText(""))));
         SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeText(""));
         SecretKey key = factory.generateSecret(keySpec);
         Cipher cipher = Cipher.getInstance(decodeText(""));
         cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
         decrypted = new CipherInputStream(in, cipher);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // This catch also swallows the RuntimeException that fail throws in verbose mode, so a parse
      // failure never propagates out of this method.
      try {
         InputSource source = new InputSource(decrypted);
         this.parseSource(source);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Runs the same open, decrypt and parse steps as parseUrl, with the same error handling.
    */
   public void parseUrlWithFlags(String url, boolean asUrl, int mode, int flags, int level) {
      CipherInputStream decrypted = null;
      URL location = null;

      try {
         location = new URL(url);
      } catch (Exception e) {
         System.err.println(AppletHelper.text(decodeText("")) + e);
      }

      InputStream in = null;

      try {
         in = location.openStream();
      } catch (IOException e) {
         System.out.println(AppletHelper.text(decodeText("")) + e);
      }

      byte[] salt = {};
      int iterations = 20;

      try {
         PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);
         PBEKeySpec keySpec = new PBEKeySpec(this.readLine(new StringBufferInputStream(decodeText(""))));
         SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeText(""));
         SecretKey key = factory.generateSecret(keySpec);
         Cipher cipher = Cipher.getInstance(decodeText(""));
         cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
         decrypted = new CipherInputStream(in, cipher);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         InputSource source = new InputSource(decrypted);
         this.parseSource(source);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * location always goes to the parser as a system id, without any check for a local file.
    */
   public void parseFile(String location) {
      this.parseResource(location, true);
   }

   /**
    * Decrypting local-file path. parseLocation is called with asUrl false, so the file must exist.
    */
   public void parseFileWithOptions(String location, int mode, int flags, int level) {
      this.parseLocation(location, false, mode, flags);
   }

   /**
    * With asUrl false and no such file, a message is printed and nothing is parsed, so root stays
    * as it was. An existing file becomes a system id made of a prefix constant and the absolute
    * path. For example, C:\cfg\a.xml becomes C:/cfg/a.xml before the prefix is added.
    */
   private void parseResource(String location, boolean asUrl) {
      boolean skip = AppletHelper.skipChecks;
      boolean useAsIs = asUrl;
      if(!skip) {
         if(!asUrl) {
            useAsIs = (new File(location)).exists();
            if(!useAsIs) {
               System.err.println(decodeText("") + location + decodeText(""));
               return;
            }

            // Resets useAsIs to false, so an existing local file takes the path-building branch
            // below.
            useAsIs = asUrl;
         }
      }

      InputSource source;
      if(useAsIs) {
         source = new InputSource(location);
      } else {
         String prefix = decodeText("");
         File file = new File(location);
         String path = file.getAbsolutePath();
         path = path.replace(File.separatorChar, '/');
         source = new InputSource(prefix + path);
      }

      this.parseSource(source);
   }

   /**
    * Picks its input by asUrl: a URL stream for URLs, a FileInputStream for local files. It then
    * decrypts and parses the input. A missing local file only prints a message.
    */
   private void parseEncryptedFile(String location, boolean asUrl, int mode) {
      if(asUrl || (new File(location)).exists()) {
         String systemId;
         if(asUrl) {
            systemId = location;
         } else {
            File absolute = new File(location);
            String path = absolute.getAbsolutePath();
            path = path.replace(File.separatorChar, '/');
            systemId = decodeText("") + path;
         }

         CipherInputStream decrypted = null;
         File file = null;

         try {
            file = new File(location);
         } catch (Exception e) {
            System.err.println(AppletHelper.text(decodeText("")) + e);
         }

         InputStream in = null;

         // systemId is used only for URL input; local files are opened directly from file.
         try {
            in = asUrl ? new URL(systemId).openStream() : new FileInputStream(file);
         } catch (IOException e) {
            System.out.println(AppletHelper.text(decodeText("")) + e);
         }

         byte[] salt = {};
         int iterations = 20;

         try {
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);
            PBEKeySpec keySpec = new PBEKeySpec(this.readLine(new StringBufferInputStream(decodeText(""))));
            SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeText(""));
            SecretKey key = factory.generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(decodeText(""));
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            decrypted = new CipherInputStream(in, cipher);
         } catch (Exception e) {
            e.printStackTrace();
         }

         InputSource source = new InputSource(decrypted);
         this.parseSource(source);
      } else {
         System.err.println(decodeText("") + location + decodeText(""));
      }

   }

   /**
    * Goes through a character reader, so the document's encoding declaration plays no part in
    * decoding.
    */
   private void parseString(String xml, int mode) {
      char[] chars = xml.toCharArray();
      CharArrayReader reader = new CharArrayReader(chars);
      InputSource source = new InputSource(reader);
      this.parseSource(source);
   }

   /**
    * Unlike parseEncryptedFile, this opens even a local file through a URL built from its absolute
    * path. A malformed URL leaves url null, and openStream then throws past the IOException
    * handler.
    */
   private void parseLocation(String location, boolean asUrl, int mode, int flags) {
      if(asUrl || (new File(location)).exists()) {
         String systemId;
         if(asUrl) {
            systemId = location;
         } else {
            File file = new File(location);
            String path = file.getAbsolutePath();
            path = path.replace(File.separatorChar, '/');
            systemId = decodeText("") + path;
         }

         CipherInputStream decrypted = null;
         URL url = null;

         try {
            url = new URL(systemId);
         } catch (Exception e) {
            e.printStackTrace();
         }

         InputStream in = null;

         try {
            in = url.openStream();
         } catch (IOException e) {
            e.printStackTrace();
         }

         byte[] salt = {};
         int iterations = 20;

         try {
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterations);
            PBEKeySpec keySpec = new PBEKeySpec(this.readLine(new StringBufferInputStream(decodeText(""))));
            SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeText(""));
            SecretKey key = factory.generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance(decodeText(""));
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            decrypted = new CipherInputStream(in, cipher);
         } catch (Exception e) {
            e.printStackTrace();
         }

         InputSource source = new InputSource(decrypted);
         this.parseSource(source);
      } else {
         System.err.println(decodeText("") + location + decodeText(""));
      }

   }

   /**
    * Builds a DOM with the Sun parser and XmlDocumentBuilder, then converts the document element
    * with buildNode. root is replaced only when parsing and conversion both succeed.
    */
   private void parseSource(InputSource source) {
      try {
         XmlDocumentBuilder builder = new XmlDocumentBuilder();
         Parser parser = new Parser();
         parser.setDocumentHandler(builder);
         builder.setParser(parser);
         builder.setDisableNamespaces(false);
         // Every external entity, the DTD included, resolves to an empty reader. The parser
         // therefore reads nothing from the referenced resource and sees none of its declarations.
         parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
               return new InputSource(new StringReader(""));
            }
         });
         parser.parse(source);
         Node documentElement = builder.getDocument().getDocumentElement();
         this.root = this.buildNode(documentElement, null);
      } catch (SAXParseException e) {
         StringBuffer message = new StringBuffer();
         message.append(decodeText(""));
         message.append(e.getSystemId());
         message.append(decodeText("") + e.getLineNumber());
         message.append(decodeText("") + e.getMessage());
         this.fail(message.toString());
         e.printStackTrace();
      } catch (SAXException e) {
         // When the SAXException wraps another exception, the wrapped one's message is reported.
         Exception cause = e.getException();
         if(cause == null) {
            cause = e;
         }

         this.fail(cause.getMessage());
      } catch (Throwable e) {
         this.fail(e.getMessage());
      }

   }

   /**
    * Preorder depth-first search that returns the first node in document order whose
    * getTextAttribute value equals name, ignoring case. It compares against getTextAttribute, not
    * the node name. Comments and entity references, together with their subtrees, never match.
    */
   public XmlNode findNode(String name, XmlNode node) {
      boolean skip = AppletHelper.skipChecks;
      int type = node.getType();
      if(!skip) {
         if(type == XmlNode.TYPE_COMMENT) {
            return null;
         }

         type = node.getType();
         if(type == XmlNode.TYPE_ENTITY_REF) {
            return null;
         }

         if(node.getTextAttribute() != null && node.getTextAttribute().equalsIgnoreCase(name)) {
            return node;
         }
      } else if(type == XmlNode.TYPE_COMMENT) {
         return null;
      }

      Enumeration children = node.enumerateChildren();
      if(!skip) {
         // A null enumeration means the node has no children to search.
         if(children == null) {
            return null;
         }

         children = node.enumerateChildren();
      }

      while(children.hasMoreElements()) {
         XmlNode found = this.findNode(name, (XmlNode)children.nextElement());
         if(skip) {
            return found;
         }

         // The search moves to the next sibling only when the current child's subtree had no
         // match.
         if(found != null) {
            return found;
         }
      }

      return null;
   }

   /**
    * Affects only parse calls made afterwards; constructors have already parsed with false.
    */
   public void setKeepWhitespace(boolean keepWhitespace) {
      this.keepWhitespace = keepWhitespace;
   }

   /**
    * Always prints to standard error. With verbose set, it also prints to standard output and
    * throws a RuntimeException. Without it, fail returns and the caller continues with root
    * unchanged.
    */
   private void fail(String message) {
      System.err.println(message);
      if(!AppletHelper.skipChecks) {
         if(!this.verbose) {
            return;
         }

         System.out.println(message);
      }

      throw new RuntimeException(message);
   }

   // Reads characters up to a line break and wipes the work buffers afterwards.
   public char[] readLine(InputStream in) throws IOException {
      // LF or end of stream ends the line, and so does CR followed by LF or by end of stream.
      // After a CR followed by any other byte, that byte is pushed back and read again on the next
      // pass. An empty line, such as input "\n" or an empty stream, returns null.
      boolean skip = AppletHelper.skipChecks;
      char[] buffer = new char[128];
      char[] line = buffer;
      int free = buffer.length;
      int count = 0;

      reading:
      while(true) {
         int c = in.read();
         switch(c) {
         case -1:
         case 10:
            break reading;
         case 13:
            int next = in.read();
            if(next == 10 || next == -1) {
               break reading;
            }

            // The stream is wrapped only once, so later carriage returns reuse the same one-byte
            // pushback buffer.
            if(!(in instanceof PushbackInputStream)) {
               in = new PushbackInputStream(in);
            }

            ((PushbackInputStream)in).unread(next);
            // the carriage return itself is kept
         default:
            --free;
            if(!skip) {
               if(free < 0) {
                  // Grows by 128 beyond the current count. On the 129th char, free reaches -1, the
                  // new array holds 256, and free becomes 256 - 128 - 1 = 127. The old buffer is
                  // filled with spaces.
                  line = new char[count + 128];
                  free = line.length - count - 1;
                  System.arraycopy(buffer, 0, line, 0, count);
                  Arrays.fill(buffer, ' ');
                  buffer = line;
               }

               line[count++] = (char)c;
            }

            if(skip) {
               break reading;
            }
         }
      }

      if(!skip) {
         if(count == 0) {
            return null;
         }
      }

      // Returns an array of exactly count chars, then blanks the work buffer so that the
      // characters of the line do not stay in it.
      char[] result = new char[count];
      System.arraycopy(line, 0, result, 0, count);
      Arrays.fill(line, ' ');
      return result;
   }

   // Reverses the XOR masking of string constants.
   private static String decodeText(String encoded) {
      if (encoded.length() == 0) return encoded;
      // Works on a copy from toCharArray, so the argument string is left unchanged.
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      boolean checkEnd;
      if(length > 1) {
         checkEnd = true;
      } else {
         checkEnd = false;
      }

      // checkEnd is set after each char is processed, so the method returns once index reaches
      // length, having processed each char exactly once.
      while(true) {
         if(checkEnd) {
            if(index >= length) {
               return new String(chars);
            }

            checkEnd = false;
            continue;
         }

         int position = index;
         while(true) {
            char c = chars[position];
            int key;
            // The value XORed into each char cycles through five fixed values by position modulo
            // 5; position 7, for instance, uses the case 2 value. Because XOR is its own inverse,
            // applying the method twice gives back the input.
            switch(index % 5) {
            case 0:
               key = 63;
               break;
            case 1:
               key = 4;
               break;
            case 2:
               key = 56;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 57;
            }

            chars[position] = (char)(c ^ key);
            ++index;
            if(length != 0) {
               checkEnd = true;
               break;
            }

            position = length;
         }
      }
   }
}
