package app.config6;

/**
 * Reads the settings that DatabaseSettingsPanel saves.
 */
public class AppletQuadConfigReader extends EncryptedConfigReader {

   // the file name is a hidden string
   public AppletQuadConfigReader() {
      super("");
   }
}
