package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {
   ConnectionSettingsPanel adaptee;

   DialogActionListener(ConnectionSettingsPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.onConnect(event);
   }
}
