package app.config6;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {
   MainFrame adaptee;

   WindowCloseAdapter(MainFrame adaptee) {
      this.adaptee = adaptee;
   }

   public void windowClosing(WindowEvent event) {
      this.adaptee.onWindowClosing(event);
   }
}
