package app.config6;

/**
 * Reads the settings that LogExportPanel saves.
 */
public class AppletFallbackConfigReader extends EncryptedConfigReader {

   // the file name is a hidden string
   public AppletFallbackConfigReader() {
      super("");
   }
}
