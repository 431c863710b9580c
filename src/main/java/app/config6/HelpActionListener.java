/*
 * Forwards every action event it receives to showHelpPanel on the MainFrame supplied at
 * construction.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener implements ActionListener {
   MainFrame adaptee;

   HelpActionListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.showHelpPanel(event);
   }
}
