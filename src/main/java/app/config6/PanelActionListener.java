package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener implements ActionListener {
   ProfileSettingsPanel adaptee;

   PanelActionListener(ProfileSettingsPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.onSave(event);
   }
}
