/*
 * Label showing the row count of the record table model reached through Config, registered as that
 * model's listener so that every change recounts.
 */
package app.ui.frame;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import app.store.Config;
import app.ui.table2.RecordTableModel;

/**
 * Shows how many records the record table holds.
 */
public class CounterPanel extends JPanel implements TableModelListener {
    JLabel countLabel = new JLabel();

    public CounterPanel() {
        add(countLabel);
        RecordTableModel model = Config.getInstance().getScrollPane().getModel();
        model.addTableModelListener(this);
        // tableChanged never reads its event, so calling it with null fills the label once, before
        // the first change arrives.
        tableChanged(null);
    }

    public void tableChanged(TableModelEvent e) {
        countLabel.setText(String.valueOf(Config.getInstance().getScrollPane().getModel().getRowCount()));
    }
}
