/*
 * Action listener that hides and disposes its detail frame when the attached button is pressed.
 */
package app.store;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {
    DetailFrame frame;
    
    public CloseListener(DetailFrame frame) {
        this.frame = frame;
    }
    
    public void actionPerformed(ActionEvent e) {
        frame.close();
    }
}
