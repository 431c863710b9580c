package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainWindowActionListener implements ActionListener {
   MainFrame adaptee;

   MainWindowActionListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.onApply(event);
   }
}
