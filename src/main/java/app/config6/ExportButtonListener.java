package app.config6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportButtonListener implements ActionListener {
   MainFrame adaptee;

   ExportButtonListener(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent event) {
      this.adaptee.showExportPanel(event);
   }
}
