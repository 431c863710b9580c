/*
 * Passes every action event it receives straight to submit on the AccountEditPanel given to its
 * constructor.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileEditorActionListener implements ActionListener {
   AccountEditPanel adaptee;

   ProfileEditorActionListener(AccountEditPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.submit(event);
   }
}
