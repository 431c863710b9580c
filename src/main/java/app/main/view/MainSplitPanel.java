/*
 * Stacks four shared singletons in four equal rows of one column; the ItemComboBox and
 * SecondaryFileCombo getters return null until those classes have been constructed.
 */
package app.main.view;

import java.awt.GridLayout;

import javax.swing.JPanel;

import app.field.DateField;
import app.field.TextDisplay;
import app.ui.combo.ItemComboBox;
import app.ui.combo.SecondaryFileCombo;

/**
 * The record form: the picked date, the name, the items and the second choice of the next row.
 */
public class MainSplitPanel extends JPanel {

    public MainSplitPanel() {
        setLayout(new GridLayout(4, 1));
        add(DateField.getInstance());
        add(TextDisplay.getInstance());
        add(ItemComboBox.getInstance());
        add(SecondaryFileCombo.getInstance());
    }
}
