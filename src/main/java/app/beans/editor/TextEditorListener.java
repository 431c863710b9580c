package app.beans.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * A text property's field: passes the entered text to the bean's setter.
 */
class TextEditorListener implements ActionListener {
    private final JApplet applet;
    private final Method setter;
    private final JComponent bean;

    TextEditorListener(JApplet applet, Method setter, JComponent bean) {
        this.applet = applet;
        this.setter = setter;
        this.bean = bean;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            setter.invoke(bean, new Object[] { ((JTextComponent) e.getSource()).getText() });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
