package app.beans.editor;

import javax.swing.JLabel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A sample bean that shows the value of an int editor's model.
 */
public class SampleComponentD extends JLabel implements ChangeListener {
    private SpinnerNumberModel model;

    public SampleComponentD() {
        setName("SampleComponentD");
    }

    public void setModel(SpinnerNumberModel model) {
        this.model = model;
        model.addChangeListener(this);
    }

    /** Shows the model's current value. */
    public void initialize() {
        stateChanged(null);
    }

    public void stateChanged(ChangeEvent e) {
        setText(String.valueOf(model.getValue()));
    }
}
