/*
 * Relays each mouse click to onTreeClick on the MainFrame given at construction; other mouse
 * events do nothing.
 */
package app.config6;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseClickAdapter extends MouseAdapter {
   MainFrame frame;

   MouseClickAdapter(MainFrame frame) {
      this.frame = frame;
   }

   public void mouseClicked(MouseEvent event) {
      this.frame.onTreeClick(event);
   }
}
