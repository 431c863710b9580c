package app.config6;

import java.io.InputStream;
import java.util.Properties;

import app.crypto.EncryptedStreams2;
import app.net.ip.AppletHelper;

/**
 * Reads the settings that a settings form saved to its encrypted file: locally without an applet,
 * otherwise next to the applet's document base. Empty when the file cannot be read.
 */
public class EncryptedConfigReader {
   private final String fileName;

   EncryptedConfigReader(String fileName) {
      this.fileName = fileName;
   }

   public Properties readProperties() {
      Properties properties = new Properties();
      EncryptedStreams2 streams = new EncryptedStreams2();
      InputStream in = AppletHelper.applet == null ? streams.openEncryptedFile(fileName)
            : streams.openEncryptedUrl(AppletHelper.applet.getDocumentBase(), fileName);
      try {
         properties.load(in);
         in.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return properties;
   }
}
