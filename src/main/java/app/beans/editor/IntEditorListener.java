package app.beans.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JComponent;

/**
 * An int property's editor: passes each new value to the bean's setter.
 */
class IntEditorListener implements PropertyChangeListener {
    private final JApplet applet;
    private final Method setter;
    private final JComponent bean;

    IntEditorListener(JApplet applet, Method setter, JComponent bean) {
        this.applet = applet;
        this.setter = setter;
        this.bean = bean;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (!"value".equals(e.getPropertyName()))
            return;
        try {
            setter.invoke(bean, new Object[] { e.getNewValue() });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
