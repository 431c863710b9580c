package app.beans.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * An editor built around a bean: a check box that shows whether the bean is enabled and applies its choice.
 */
public class ComponentEditor extends JCheckBox implements ActionListener {
    private final JComponent bean;

    public ComponentEditor(JComponent bean) {
        this.bean = bean;
        setSelected(bean.isEnabled());
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        bean.setEnabled(isSelected());
    }
}
