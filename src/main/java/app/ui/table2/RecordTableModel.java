/*
 * A table model that keeps its cells in an Object[][] whose rows are treated as five columns wide,
 * with names set at construction. Rows change through setRows, appendRows, setCellValue,
 * markRowChecked and addRecordRow, and each fires fireTableDataChanged so the whole table
 * refreshes. addRecordRow builds a row from shared singletons (TextDisplay, DateField,
 * SecondaryFileCombo, AppConfig) and registers a per-row combo editor through RowCellEditor on the
 * table that Config holds. A non-zero TablePanel.guardFlag makes the copy loops stop after their
 * first step.
 */
package app.ui.table2;

import app.ui.combo.ItemComboBox;
import app.ui.combo.SecondaryFileCombo;
import app.field.DateField;
import app.field.TextDisplay;
import app.store.Config;
import app.config4.AppConfig;
import app.ui3.RowCellEditor;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;

public class RecordTableModel extends AbstractTableModel {
	/**
	 * Starts empty so the counts are 0 before data arrives; appendRows copies five cells per row,
	 * so stored rows need at least five columns.
	 */
	private Object[][] rows = new Object[0][];
	private String[] columnNames;

	public int getColumnCount() {
		String[] tmp = columnNames;
		if (TablePanel.guardFlag == 0) {
			if (tmp == null)
				return 0;
			tmp = columnNames;
		}
		return tmp.length;
	}

	/**
	 * Sets column 4 of the row to TRUE, firing a full refresh, and overwrites AppConfig's shared
	 * value before and after.
	 */
	public void markRowChecked(int index) {
		AppConfig.getInstance().value = decodeString("");
		rows[index][4] = new Boolean(true);
		this.fireTableDataChanged();
		AppConfig.getInstance().value = decodeString("");
	}

	public int getRowCount() {
		Object[][] tmp = rows;
		if (TablePanel.guardFlag == 0) {
			if (tmp == null)
				return 0;
			tmp = rows;
		}
		return tmp.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public RecordTableModel(String[] columnNames) {
		this.columnNames = columnNames;
	}

	public Object getValueAt(int row, int col) {
		return rows[row][col];
	}

	/**
	 * Taken from row 0, so the column needs a non-null value there; a Boolean in column 4 makes
	 * JTable draw a checkbox.
	 */
	public Class getColumnClass(int c) {
		return getValueAt(0, c).getClass();
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	/**
	 * Returns the stored array itself, so writes into it skip fireTableDataChanged.
	 */
	public Object[][] getRows() {
		return rows;
	}

	public void setValueAt(Object val, int row, int col) {
		setCellValue(val, row, col);
	}

	/**
	 * Fires a whole-table change rather than a single-cell event, so every edit redraws all rows.
	 */
	public void setCellValue(final Object val, final int row, final int col) {
		rows[row][col] = val;
		fireTableDataChanged();
	}

	public void setColumnNames(final String[] names) {
		columnNames = names;
	}

	/**
	 * Wraps a Vector into a 1 by 5 grid; it must hold at most five elements, and fewer leave
	 * trailing nulls.
	 */
	public Object[][] vectorToRow(Vector rowElements) {
		int guard = TablePanel.guardFlag;
		Object[][] row = new Object[1][5];
		for (int i = 0; i < rowElements.size(); i++) {
			if (guard != 0)
				break;
			row[0][i] = rowElements.elementAt(i);
		}
		return row;
	}

	public void setRows(Object[][] data) {
		rows = data;
		fireTableDataChanged();
	}

	/**
	 * Copies the rows into an array one row longer and fills the new last row from the shared
	 * input components.
	 */
	public void addRecordRow() {
		int guard = TablePanel.guardFlag;
		Object[][] objRows = getRows();

		final int colc = getColumnCount();
		int rowc = getRowCount();

		// Sized by the column count, which must be at least five since cells 2 to 4 are written
		// below.
		Object[] cols = new Object[colc];

		Vector items = ItemComboBox.getInstance().getItems();
		Object[][] objNewRows = new Object[rowc + 1][colc];

		for (int i = 0; i < objRows.length; i++) {
			for (int u = 0; u < objRows[i].length; u++) {
				objNewRows[i][u] = objRows[i][u];
				if (guard != 0)
					break;
			}
			if (guard != 0)
				break;
		}

		Config.getInstance().getScrollPane().table.getColumnModel().getColumn(0);
		// Filled with ItemComboBox's items, this combo becomes the editor for the new row only.
		JComboBox combo = new JComboBox();
		for (int i = 0; i < items.size(); i++) {
			combo.addItem(items.elementAt(i));
			if (guard != 0)
				break;
		}

		if (guard == 0 || items.size() == 0) {
			cols[0] = decodeString("");

			String name = TextDisplay.getInstance().toString();
			cols[1] = name;
		}

		cols[2] = DateField.getInstance().toString();

		cols[3] = SecondaryFileCombo.getInstance().toString();

		// Boolean(String) is true only for "true" ignoring case: "TRUE" gives true, while "yes" or
		// a null value (turned into "null") gives false.
		cols[4] = new Boolean(AppConfig.getInstance().value + "");

		for (int i = 0; i < cols.length; i++) {
			objNewRows[rowc][i] = cols[i];
			if (guard != 0)
				break;
		}
		if (guard == 0 || cols.length == 0) {
			rowc = rowc + 1;
			setRows(objNewRows);
		}
		
		// One RowCellEditor is made on first use and shared; after the increment rowc - 1 is the
		// new row, so with 3 rows the combo is keyed to index 3.
		if (guard == 0) {
			if (editorManager == null)
				editorManager = new RowCellEditor(Config.getInstance().getScrollPane().table);
		}
		editorManager.putEditor(rowc - 1, new DefaultCellEditor(combo));
		Config.getInstance().getScrollPane().table.getColumn(decodeString(""))
				.setCellEditor(editorManager);

	}

	public RowCellEditor editorManager;

	/**
	 * Splits each element's toString with String.split, a regular expression, into up to five
	 * cells; lines with fewer pieces leave nulls.
	 */
	public Object[][] splitRows(Vector rows) {
		int guard = TablePanel.guardFlag;
		Object[][] grid = new Object[rows.size()][5];

		for (int i = 0; i < rows.size(); i++) {
			String[] columns = rows.elementAt(i).toString().split(decodeString(""));
			for (int u = 0; u < columns.length; u++) {
				grid[i][u] = columns[u];
				if (guard != 0)
					break;
			}
			if (guard != 0)
				break;
		}
		return grid;
	}

	public void appendRows(final Object[][] extra) {

		int guard = TablePanel.guardFlag;
		// Example: 2 stored rows and 3 extra give 5 rows, with extra[0] placed at index 2; every
		// row copied needs five columns.
		int len = extra.length + rows.length;
		int colc = 5;
		Object[][] objs = new Object[len][colc];

		for (int i = 0; i < rows.length; i++) {
			if (guard != 0)
				break;
			for (int u = 0; u < colc; u++) {
				objs[i][u] = rows[i][u];
			}
		}

		// With guardFlag non-zero and any rows, returns before rows is replaced.
		if (guard != 0 && len > 0)
			return;
		for (int i = rows.length; i < len; i++) {
			for (int u = 0; u < colc; u++) {
				objs[i][u] = extra[i - rows.length][u];
			}
		}
		rows = objs;
		this.fireTableDataChanged();
	}

	public void reset() {

	}

	// XOR-decodes an obfuscated string literal with a five-step key
	private static String decodeString(String s) {
		if (s.length() == 0) return s;
		char[] chars = s.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 7;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 88;
				break;
			case 3:
				key = 111;
				break;
			default:
				key = 54;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars);
	}
}
