/*
 * Action listener that passes each event, unchanged, to the editor frame's loadSampleSix; the
 * frame is fixed at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameEventListenerTwo implements ActionListener {
    private final EditorFrame target;

    FrameEventListenerTwo(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.loadSampleSix(event);
    }
}
