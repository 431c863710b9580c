/*
 * Abstract base for table models backed by a JDBC ResultSet. The constructor reads the result
 * set's metadata, and column count and names are answered from it. Subclasses supply the rows and
 * reach the cursor through getResultSet. Its public static active flag is read by several classes
 * in this package to take shorter paths.
 */
package app.ui.table;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.table.AbstractTableModel;

public abstract class ResultSetTableModel extends AbstractTableModel {
	
	public int getColumnCount() {
		try { 
			// If metadata reading throws SQLException, the error is printed and the model reports
			// zero columns.
			return metaData.getColumnCount();
		} catch (SQLException e) { 
			System.out.println (decodeText("") + e);
			return 0; } 
	}
	
	public ResultSetTableModel(ResultSet rs) {
		resultSet = rs;
		try { 
			// If this throws, the error is printed and metaData stays null.
			metaData = resultSet.getMetaData(); }
		catch (SQLException e) { 
			System.out.println(decodeText("") + e); }
	}
	
	public String getColumnName(int column) {
		try { 
			// Swing columns count from 0 but JDBC from 1, hence column + 1. On failure an empty
			// name is returned.
			return metaData.getColumnName(column + 1);
		} catch (SQLException e) { 
			System.out.println(decodeText("") + e); 
			return ""; }
	}
	
	protected ResultSet getResultSet() { return resultSet; }
	
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 20;
                        break;
                    case 1:
                        key = 53;
                        break;
                    case 2:
                        key = 75;
                        break;
                    case 3:
                        key = 25;
                        break;
                    default:
                        key = 90;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
    
	private ResultSet resultSet;
	private ResultSetMetaData metaData;
    
    /**
     * Static, so setting it affects every instance and every class that reads it, not just one
     * model.
     */
    public static boolean active = false;
}
