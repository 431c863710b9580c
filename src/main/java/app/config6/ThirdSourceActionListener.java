/*
 * Passes every action event it receives to loadThirdSource on the MainFrame given to its
 * constructor.
 */
package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThirdSourceActionListener implements ActionListener {
   MainFrame adaptee;

   ThirdSourceActionListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.loadThirdSource(event);
   }
}
