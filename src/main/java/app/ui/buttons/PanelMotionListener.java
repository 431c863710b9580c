/*
 * Mouse-motion listener that FourButtonPanel registers on itself, keeping that panel for the drag
 * and move callbacks it receives.
 */
package app.ui.buttons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class PanelMotionListener implements MouseMotionListener {

    private final FourButtonPanel panel;

    PanelMotionListener(FourButtonPanel panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }
}
