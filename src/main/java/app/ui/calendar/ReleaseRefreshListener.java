/*
 * Mouse listener that refreshes the global CalendarPanel when the button is released. The other
 * four mouse callbacks have empty bodies.
 */
package app.ui.calendar;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ReleaseRefreshListener implements MouseListener {

    private final DateSelectPanel panel;

    ReleaseRefreshListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) { }

    public void mousePressed(MouseEvent e) { }

    public void mouseReleased(MouseEvent e) {
        // Throws NullPointerException if no CalendarPanel has been constructed yet, since
        // getInstance returns null until then.
        CalendarPanel.getInstance().refresh();
    }

    public void mouseEntered(MouseEvent e) { }

    public void mouseExited(MouseEvent e) { }
}
