package app.config6;

import java.io.File;
import java.util.Vector;

/**
 * The second list of stored entries (connections).
 */
public class AccountStore extends XmlEntryStore {

   // the file name is a hidden string
   public AccountStore() {
      this(new File(""));
   }

   public AccountStore(File file) {
      super(file);
   }

   public Vector getEntries() {
      return entries();
   }
}
