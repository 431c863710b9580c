package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowEditListener implements ActionListener {
   MainFrame adaptee;

   MainWindowEditListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.saveAll(event);
   }
}
