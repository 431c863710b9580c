package app.config6;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Properties;

import app.crypto.EncryptedStreams;
import app.net.ip.AppletHelper;

/**
 * A settings form read from and saved to its own encrypted file: a labelled field for each setting.
 * Without an applet the file is local, otherwise it lies next to the applet's document base.
 */
public class SettingsFormPanel extends EntryFormPanel {
   private final String fileName;

   SettingsFormPanel(String fileName) {
      this.fileName = fileName;
      submitButton.addActionListener(new SettingsSaveListener(this));
   }

   public void loadSettings(Properties properties) {
      loaded = properties;
      showFields(properties);
   }

   /**
    * @return the settings as the form holds them
    */
   Properties getSettings() {
      Properties settings = new Properties();
      for (javax.swing.JTextField field : fields())
         settings.setProperty(field.getName(), field.getText().trim());
      return settings;
   }

   void save(ActionEvent event) {
      Applet applet = AppletHelper.applet;
      OutputStreamWriter writer;
      if (applet == null) {
         writer = new EncryptedStreams().openCharsetFileWriter(new File(fileName));
      } else {
         URL documentBase = applet.getDocumentBase();
         writer = new EncryptedStreams().openUrlWriter(documentBase + fileName);
      }
      try {
         getSettings().store(writer, null);
         writer.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
