package app.config6;

/**
 * Reads the settings that ServerConfigPanel saves.
 */
public class AppletTripleConfigReader extends EncryptedConfigReader {

   // the file name is a hidden string
   public AppletTripleConfigReader() {
      super("");
   }
}
