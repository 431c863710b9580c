package app.config6;

/**
 * The help settings form.
 */
public class LogExportPanel extends SettingsFormPanel {

   // the file name is a hidden string
   public LogExportPanel() {
      super("");
   }
}
