package app.config6;

/**
 * The export settings form.
 */
public class ServerConfigPanel extends SettingsFormPanel {

   // the file name is a hidden string
   public ServerConfigPanel() {
      super("");
   }
}
