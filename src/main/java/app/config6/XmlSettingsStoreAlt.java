/*
 * Adds only listAll, which returns the inherited entries. Both constructors end in XmlEntryStore's
 * File constructor.
 */
package app.config6;

import java.io.File;
import java.util.Vector;

/**
 * The third list of stored entries (profiles).
 */
public class XmlSettingsStoreAlt extends XmlEntryStore {

   // the file name is a hidden string
   public XmlSettingsStoreAlt() {
      this(new File(""));
   }

   public XmlSettingsStoreAlt(File file) {
      super(file);
   }

   public Vector listAll() {
      return entries();
   }
}
