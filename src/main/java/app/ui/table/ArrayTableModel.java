/*
 * Wraps a caller-supplied two-dimensional array as an editable Swing table model. Rows come from
 * the outer array and column headers from the names array. Every cell accepts edits, and each edit
 * writes straight back into the array.
 */
package app.ui.table;

import javax.swing.table.AbstractTableModel;

class ArrayTableModel extends AbstractTableModel {
	/**
	 * The constructor stores this array by reference, so the caller and the table share the same
	 * cells. Each row needs at least columnNames.length entries.
	 */
	final Object[][] data;
	final String[] columnNames;

	ArrayTableModel(Object[][] data, String[] columnNames) {
		this.data = data;
		this.columnNames = columnNames;
	}
	
	public int getColumnCount() {
		return columnNames.length;
	}
	public int getRowCount() {
		return data.length;
	}
	public void setValueAt(Object value, int row, int column) {
        System.out.println(decodeText("") + value);
		// The edit lands in the shared array itself. The caller's copy therefore changes too.
		data[row][column] = value;
	}
	public String getColumnName(int column) {
		return columnNames[column];
	}
	public Class getColumnClass(int column) {
		// The column type comes from the runtime class of the row-0 value. This needs at least one
		// row, and a non-null value in row 0 for each column.
		return getValueAt(0, column).getClass();
	}
	public Object getValueAt(int row, int column) {
		return data[row][column];
	}
	public boolean isCellEditable(int row, int column) {
		return true;
	}
    
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            // This early return is required: the do-while body reads data[0] before it ever tests
            // the length.
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 23;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 19;
                        break;
                    case 3:
                        key = 11;
                        break;
                    default:
                        key = 110;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
}
