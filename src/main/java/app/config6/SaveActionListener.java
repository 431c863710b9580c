/*
 * Passes every action event to save on the DatabaseSettingsPanel given at construction, which
 * rebuilds and writes that panel's text.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {
   DatabaseSettingsPanel adaptee;

   SaveActionListener(DatabaseSettingsPanel adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.save(event);
   }
}
