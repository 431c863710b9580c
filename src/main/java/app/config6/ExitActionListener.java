/*
 * Forwards every action event it receives to onExit on the MainFrame supplied at construction.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitActionListener implements ActionListener {
   MainFrame adaptee;

   ExitActionListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.onExit(event);
   }
}
