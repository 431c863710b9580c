/*
 * Action listener that passes each event, unchanged, to the editor frame's chooseFile; the frame
 * is fixed at construction.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameEventListenerOne implements ActionListener {
    private final EditorFrame target;

    FrameEventListenerOne(EditorFrame target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.chooseFile(event);
    }
}
