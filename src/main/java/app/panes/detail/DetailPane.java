/*
 * A BorderLayout panel with a label in the south. showDate writes the label's text and getDate
 * reads it back, so the label itself holds the date.
 */
package app.panes.detail;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The lower part of the bean editor: the editors, and the date that the bean last reported.
 */
public class DetailPane extends JPanel {
    private final JLabel dateLabel = new JLabel();

    public DetailPane() {
        super(new BorderLayout());
        add(dateLabel, BorderLayout.SOUTH);
    }

    public void showDate(String date) {
        dateLabel.setText(date);
    }

    public String getDate() {
        return dateLabel.getText();
    }
}
