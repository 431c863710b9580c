/*
 * A lazily created singleton button that is its own action listener; each press asks the record
 * table's model to add a row.
 */
package app.ui.buttons2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.store.Config;

/**
 * The main window's add button: adds the record form's entry as a row of the record table.
 */
public class ClickButton extends JButton implements ActionListener {
    private static ClickButton instance;

    public static ClickButton getInstance() {
        if (instance == null)
            instance = new ClickButton();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the button, and the single instance
     * listens to itself.
     */
    private ClickButton() {
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        Config.getInstance().getScrollPane().getModel().addRecordRow();
    }
}
