package app.config6;

/**
 * Reads the settings that ProfileSettingsPanel saves.
 */
public class AppletConfigReader extends EncryptedConfigReader {

   // the file name is a hidden string
   public AppletConfigReader() {
      super("");
   }
}
