/*
 * Builds on the metadata-backed ResultSetTableModel by reading the whole JDBC result set into a
 * list of Object arrays during construction. After that, row count and cell lookups are served
 * from the list instead of the cursor. Column count and names still come from the superclass's
 * metadata.
 */
package app.ui.table;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

class CachedResultSetTableModel extends ResultSetTableModel {
	public int getRowCount() { return rows.size(); }
	public CachedResultSetTableModel(ResultSet rs) {
		super(rs);
		
		// The shared flag in ResultSetTableModel is read once here. If it is set, the loop returns
		// after the first cursor advance, and rows stays empty.
		boolean flag = ResultSetTableModel.active;
		
		try {
			rows = new ArrayList();
			int columnCount = getColumnCount();
                ResultSet rset = getResultSet();
			while (rset.next()) {
                    Object[] values = new Object[columnCount];
                
				if(flag) return;
                    
                    for ( int i = 0; i < values.length; i++){
                        // JDBC numbers columns from 1, so array slot i holds column i + 1.
                        values[ i ] = rset.getObject( i + 1 );
                    }
                    // If an SQLException occurs partway through, the rows already added stay
                    // cached.
                    rows.add(values );
			}
		} catch (SQLException e) { System.out.println (decodeText("") + e); }
	}
	
	public Object getValueAt(int r, int c) {
		// A row index past the cached size returns null instead of throwing. The column index is
		// not range-checked.
		return r < rows.size() ? ((Object[])rows.get(r))[c] : null;
	}
	
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 66;
                        break;
                    case 1:
                        key = 64;
                        break;
                    case 2:
                        key = 69;
                        break;
                    case 3:
                        key = 104;
                        break;
                    default:
                        key = 4;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
    
	/**
	 * This list is assigned only in the constructor, after super(rs) returns.
	 */
	private ArrayList rows;

}
