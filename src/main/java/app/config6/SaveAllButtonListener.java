package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAllButtonListener implements ActionListener {
   MainFrame adaptee;

   SaveAllButtonListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.loadFirstSource(event);
   }
}
