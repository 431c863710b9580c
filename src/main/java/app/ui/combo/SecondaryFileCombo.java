/*
 * An editable combo stored as the shared instance when built. toString gives the selected value's
 * text, or an empty string when nothing is selected.
 */
package app.ui.combo;

import javax.swing.JComboBox;

/**
 * The record form's second choice: an editable combo whose text is the chosen value.
 */
public class SecondaryFileCombo extends JComboBox {
    private static SecondaryFileCombo instance;

    public static SecondaryFileCombo getInstance() {
        return instance;
    }

    public SecondaryFileCombo() {
        setEditable(true);
        instance = this;
    }

    public String toString() {
        Object selected = getSelectedItem();
        return selected == null ? "" : selected.toString();
    }
}
