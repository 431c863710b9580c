/*
 * Passes every action event it receives to showViewPanel on the MainFrame given to its
 * constructor.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewActionListener implements ActionListener {
   MainFrame adaptee;

   ViewActionListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.showViewPanel(event);
   }
}
