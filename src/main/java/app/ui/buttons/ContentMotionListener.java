/*
 * Mouse-motion listener that ThreeButtonPanel registers on itself, keeping that panel for the drag
 * and move callbacks it receives.
 */
package app.ui.buttons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ContentMotionListener implements MouseMotionListener {

    private final ThreeButtonPanel panel;

    ContentMotionListener(ThreeButtonPanel panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }
}
