/*
 * Mouse listener for the clock panel's checkbox that changes the face's visibility on each press.
 * It reads the shared static flag in ClockPanel and acts on the panel returned by
 * ClockPanel.getInstance().
 */
package app.clock;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ClockClickListener implements MouseListener {

	private final ClockPanel clock;

	ClockClickListener(final ClockPanel clock) {
		this.clock = clock;
	}

	public void mouseClicked(MouseEvent e) {}

	/**
	 * Runs on press, not on click. When the flag is clear, a press toggles the face: a visible
	 * face is hidden and the method returns early, and a hidden face is shown. When the flag is
	 * set, a press always shows the face. The stored clock field is not used here.
	 */
	public void mousePressed(MouseEvent e) {
		
		boolean flipped = ClockPanel.flipped;
		
		ClockPanel cp = ClockPanel.getInstance();
		
		if(!flipped) {
			if(cp.isFaceVisible()) {
				ClockPanel.getInstance().setFaceVisible(false);
				if(!flipped)
					return;
			}
			cp = ClockPanel.getInstance();
		}
			
		cp.setFaceVisible(true);
	
	}
	
	public void mouseReleased(MouseEvent e) {}
 
    public void mouseEntered(MouseEvent e) {}
 
    public void mouseExited(MouseEvent e) {}

}
