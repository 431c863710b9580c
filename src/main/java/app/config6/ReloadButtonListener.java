package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadButtonListener implements ActionListener {
   MainFrame adaptee;

   ReloadButtonListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.loadSecondSource(event);
   }
}
