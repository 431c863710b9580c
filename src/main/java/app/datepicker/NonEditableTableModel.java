/*
 * Table model holding the given rows and column names, whose cells a JTable never lets users edit.
 */
package app.datepicker;

import javax.swing.table.DefaultTableModel;

public class NonEditableTableModel extends DefaultTableModel {

    public NonEditableTableModel(Object[][] data, String[] columnNames) {
        super(data, columnNames);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
