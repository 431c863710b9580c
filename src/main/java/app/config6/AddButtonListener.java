package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
   MainFrame adaptee;

   AddButtonListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.onReloadContent(event);
   }
}
