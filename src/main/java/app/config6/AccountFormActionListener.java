package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccountFormActionListener implements ActionListener {
   AccountFormPanel adaptee;

   AccountFormActionListener(AccountFormPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.submit(event);
   }
}
