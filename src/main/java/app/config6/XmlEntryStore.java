package app.config6;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * A list of stored entries in an XML file: the root holds one list element whose children
 * are the entries, and each child of an entry is one of its values. An entry is found by its
 * key, the text of one of its values. The document is loaded when the store is made.
 */
public class XmlEntryStore {
   public Element root;
   private final File file;

   protected XmlEntryStore(File file) {
      this.file = file;
      try {
         root = new SAXBuilder().build(file).getRootElement();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private List entryElements() {
      if (root == null || root.getChildren().isEmpty())
         return new Vector();
      return ((Element) root.getChildren().get(0)).getChildren();
   }

   private static Properties toProperties(Element entry) {
      Properties properties = new Properties();
      for (Iterator it = entry.getChildren().iterator(); it.hasNext();) {
         Element value = (Element) it.next();
         properties.setProperty(value.getName(), value.getTextTrim());
      }
      return properties;
   }

   private Element findEntry(String key) {
      for (Iterator it = entryElements().iterator(); it.hasNext();) {
         Element entry = (Element) it.next();
         if (toProperties(entry).containsValue(key))
            return entry;
      }
      return null;
   }

   /**
    * @return the entries, each as its value names and texts
    */
   protected Vector entries() {
      Vector list = new Vector();
      for (Iterator it = entryElements().iterator(); it.hasNext();)
         list.add(toProperties((Element) it.next()));
      return list;
   }

   /**
    * @return the values of the entry with that key; empty if there is none
    */
   public Properties getProperties(String key) {
      Element entry = findEntry(key);
      return entry == null ? new Properties() : toProperties(entry);
   }

   public void removeEntry(String key) {
      Element entry = findEntry(key);
      if (entry != null) {
         entry.getParent().removeContent(entry);
         save();
      }
   }

   /**
    * @return a new entry with the same element names as the stored entries, for a form to fill
    */
   Element newEntry() {
      List stored = entryElements();
      return stored.isEmpty() ? null : (Element) ((Element) stored.get(0)).clone();
   }

   /**
    * Removes the entry that holds exactly the old values, adds the new entry and saves the file.
    */
   void replaceEntry(Properties old, Element entry) {
      for (Iterator it = entryElements().iterator(); it.hasNext();) {
         if (toProperties((Element) it.next()).equals(old)) {
            it.remove();
            break;
         }
      }
      ((Element) root.getChildren().get(0)).addContent(entry);
      save();
   }

   public void save() {
      try (OutputStream out = new FileOutputStream(file)) {
         new XMLOutputter().output(root.getDocument(), out);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
