package app.beans.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An int editor: a spinner that fires a "value" property change when its value changes.
 */
public class IntEditor extends JComponent implements ChangeListener {
    private final SpinnerNumberModel model = new SpinnerNumberModel(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
    private int value = 0;

    public IntEditor() {
        setName("IntEditor");
        setLayout(new BorderLayout());
        add(new JSpinner(model), BorderLayout.CENTER);
        model.addChangeListener(this);
    }

    /** Shown as a bean: starts from 0. */
    public void initialize() {
        setValue(0);
    }

    public SpinnerNumberModel getModel() {
        return model;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        model.setValue(new Integer(value));
    }

    public void stateChanged(ChangeEvent e) {
        int old = value;
        value = ((Integer) model.getValue()).intValue();
        firePropertyChange("value", old, value);
    }
}
