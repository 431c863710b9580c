/*
 * Action listener that passes each event, unchanged, to the editor frame's saveFile; the frame is
 * fixed at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameEventListenerThree implements ActionListener {
    private final EditorFrame target;

    FrameEventListenerThree(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.saveFile(event);
    }
}
