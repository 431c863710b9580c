package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
   MainFrame adaptee;

   SettingsButtonListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.showSettingsPanel(event);
   }
}
