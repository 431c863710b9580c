package app.beans.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;

/**
 * A colour editor: a button that shows its colour; choosing another fires a "color" property change.
 */
public class ColorChooserEditor extends JButton implements ActionListener {
    private Color color = Color.white;

    public ColorChooserEditor() {
        setName("ColorChooserEditor");
        setBackground(color);
        addActionListener(this);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        Color old = this.color;
        this.color = color;
        setBackground(color);
        firePropertyChange("color", old, color);
    }

    public void actionPerformed(ActionEvent e) {
        Color chosen = JColorChooser.showDialog(this, getName(), color);
        if (chosen != null)
            setColor(chosen);
    }
}
