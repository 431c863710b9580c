/*
 * Gives XmlEntryStore's inherited entry list and save names of its own. The no-argument
 * constructor passes a fixed File to the other constructor.
 */
package app.config6;

import java.io.File;
import java.util.Vector;

/**
 * The fourth list of stored entries, which the settings form also writes to.
 */
public class XmlSettingsStore extends XmlEntryStore {

   // the file name is a hidden string
   public XmlSettingsStore() {
      this(new File(""));
   }

   public XmlSettingsStore(File file) {
      super(file);
   }

   public Vector listEntries() {
      return entries();
   }

   public void persist() {
      save();
   }
}
