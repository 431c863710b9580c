package app.beans.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;

/**
 * A colour property's button: a colour chooser from the colour; the chosen colour goes to the
 * button's background and to the bean's setter.
 */
class ColorButtonListener implements ActionListener {
    private final JApplet applet;
    private Color color;
    private final JButton button;
    private final Method setter;
    private final JComponent bean;

    ColorButtonListener(JApplet applet, Color color, JButton button, Method setter, JComponent bean) {
        this.applet = applet;
        this.color = color;
        this.button = button;
        this.setter = setter;
        this.bean = bean;
    }

    public void actionPerformed(ActionEvent e) {
        Color chosen = JColorChooser.showDialog(applet, bean.getName(), color);
        if (chosen == null)
            return;
        color = chosen;
        button.setBackground(chosen);
        try {
            setter.invoke(bean, new Object[] { chosen });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
