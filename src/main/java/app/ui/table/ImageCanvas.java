package app.ui.table;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageCanvas extends Canvas {
	Image image;
	
	public ImageCanvas(Image image) { this.image = image; }
	public void setImage(Image image) { this.image = image; }
	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, this);
	}
	public Dimension minimumSize() { return preferredSize(); }
	
	// if there is an image, return it's size
	// otherwise return the empty size (0,0)
	public Dimension preferredSize() {
		if (image != null) {
			Dimension size = new Dimension(image.getWidth(this), image.getHeight(this));
			if (!ResultSetTableModel.active) return size;
		}
		return new Dimension(0,0);
	}

	// Free the image's resources
	public void finalize() {
		image.flush();
		image = null;
	}

}
