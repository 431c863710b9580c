/*
 * Builds the RecordTableModel and JTable for the given columns, attaches a RowClickListener, and
 * raises TablePanel.guardFlag when TextEditorFrame.debugMode is set.
 */
package app.ui.table2;

import ui.TextEditorFrame;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TableScrollPane extends JScrollPane {

	private RecordTableModel model;
	public JTable table;
	
	public RecordTableModel getModel() {
		return model;
	}

	JScrollPane innerScroll;

	public TableScrollPane(String[] columnNames) {
		super();
// Read before the model is built, so each pane made in debug mode raises the flag by one.
int guard = TablePanel.guardFlag;
		
		model = new RecordTableModel(columnNames);
		table = new JTable(model);
		table.addMouseListener(new RowClickListener(table));
		table.setPreferredScrollableViewportSize(new Dimension(500, 70));
		setViewportView(table);
		if (TextEditorFrame.debugMode)
			TablePanel.guardFlag = guard + 1;
	}
	
}
