package app.ui.table2;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class TablePanel extends JPanel {

	private TableScrollPane scrollPane;
	
	private String[] columnNames;

	/**
	 * @return the scrollPane
	 */
	public TableScrollPane getScrollPane() {
		return scrollPane;
	}
	
	// raised by TableScrollPane in debug mode; non-zero makes several loops stop early
	public static int guardFlag = 0;
	
	public TablePanel(String[] columnNames) {
	}

	public TablePanel() {
		
	}
	
	public void initTable(String[] columnNames) {
		this.columnNames = columnNames;
		scrollPane = new TableScrollPane(this.columnNames);
		setLayout(new BorderLayout());
		add(scrollPane);
	}
	
}
