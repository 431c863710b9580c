package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsSaveListener implements ActionListener {
   SettingsFormPanel adaptee;

   SettingsSaveListener(SettingsFormPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.save(event);
   }
}
