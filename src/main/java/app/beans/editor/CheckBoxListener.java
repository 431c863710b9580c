package app.beans.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A boolean property's check box: passes its state to the bean's setter.
 */
class CheckBoxListener implements ActionListener {
    private final JApplet applet;
    private final JCheckBox box;
    private final Method setter;
    private final JComponent bean;

    CheckBoxListener(JApplet applet, JCheckBox box, Method setter, JComponent bean) {
        this.applet = applet;
        this.box = box;
        this.setter = setter;
        this.bean = bean;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            setter.invoke(bean, new Object[] { Boolean.valueOf(box.isSelected()) });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
