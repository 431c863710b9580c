package app.config6;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

/**
 * The first list of stored entries (accounts).
 */
public class EntryManager extends XmlEntryStore {

   // the file name is a hidden string
   public EntryManager() {
      this(new File(""));
   }

   public EntryManager(File file) {
      super(file);
   }

   public Vector listEntries() {
      return entries();
   }

   public Properties getEntryProperties(String key) {
      return getProperties(key);
   }
}
