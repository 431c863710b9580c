/*
 * Passes every action event it receives straight to submit on the ProfileEditPanel given to its
 * constructor.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectionEditorActionListener implements ActionListener {
   ProfileEditPanel adaptee;

   ConnectionEditorActionListener(ProfileEditPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.submit(event);
   }
}
