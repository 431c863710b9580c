package app.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

public class QueryRunner {

    private String       tableName;
    private String       sqlQuery;
    private ResultSet    cursor;
    private String       accumulated = "";
    private Connection   connection ;

    // constructor
    public QueryRunner() {
    	SharedDatabase.getInstance();
    	connection = SharedDatabase.session.currentConnection();
    }//end QueryRunner

    /**
     * Inserts the given properties as one row into a table.
     * @param tableName String
     * @param properties column names mapped to values
     * @return number of rows inserted
     */
    public int insertProperties(String tableName, Properties properties) {
        this.accumulated = "";
        int rowsInserted=0;
        String fields = "";
        int i = 0;
        try {
            Object thisObject;
            for( Iterator k = properties.keySet().iterator(); k.hasNext(); ){
                Object key = k.next() ;
                fields += key ;
                if( i != properties.size() - 1 )
                    fields += xorDecode("") ;
                    thisObject = properties.get(key);
                this.accumulated +=  "" + formatValue( thisObject.toString() )+ "" ;
                if( i != properties.size() - 1 )
                    this.accumulated += xorDecode("");
                i++ ;
            }
            Statement statement = connection.createStatement();
            rowsInserted  = statement.executeUpdate(xorDecode("")+tableName+xorDecode("")+fields+xorDecode("")+this.accumulated+xorDecode(""));

        } catch (SQLException sqe) {
            sqe.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return rowsInserted;
    }

    /**
     * This returns a vector of Properties, one per row,
     * mapping the column names to the row's values.
     * @param query String
     * @return Vector
     */
    public Vector query(String query) {
        Vector records = new Vector();
        Properties property = new Properties();
        Vector columns = columnNames(query);
        Vector rows = fetchRows(xorDecode("") + query);
        Vector row;
        for (int k = 0; k < rows.size(); k++) {
            row = (Vector) rows.elementAt(k);
            for (int i = 0; i < columns.size(); i++) {
            property.put(columns.elementAt(i), row.elementAt(i));
        } //end inner for
        records.addElement(property);
        property = new Properties();
        } //end outer for
            return records;
    }

    /**
     * This queries the database and returns the column name 
     * strings in a vector.
     * @return Vector
     * @param query String
     */
     public Vector columnNames(String query) {
        Vector vector = new Vector();
        if (query != null) {
            try {
                Statement statement = connection.createStatement();
                ResultSet resultSet =
                   statement.executeQuery(xorDecode("") + query);
                ResultSetMetaData metaData = resultSet.getMetaData();
                int numberOfColumns = metaData.getColumnCount();
                for (int i = 1; i < numberOfColumns + 1; i++) {
                    vector.addElement(metaData.getColumnName(i));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return vector;
    }

    /**
     * This queries the database and returns the value 
     * strings of each row in a vector.
     * @return Vector
     * @param query String
     */
    private Vector fetchRows(String query) {
        Vector rows = new Vector();
        Vector row = new Vector();
        if (query != null) {
            try {
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(query);
                ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    row = new Vector();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        String value = resultSet.getString(i);
                        if (resultSet.getString(i) == null)
                            row.addElement(xorDecode(""));
                        else {
                            String s1 = resultSet.getString(i);
                            if (!s1.equals(xorDecode(""))){
                                row.addElement(value);
                        } else
                            row.addElement(xorDecode(""));
                	}
                } 
                rows.addElement(row);
                } //end while loop
            } catch (SQLException e) {
            	e.printStackTrace();
            }
        } //end if statement	
        return rows;
    }

    /**
     * Inserts the given values as one row and closes the connection.
     * @param tableName String
     * @param values Vector
     * @return number of rows inserted
     */
    public int insertValues(String tableName, Vector values) throws SQLException {
        int rowsInserted = 0;
        try {
            Statement statement =
            connection.createStatement(
			       ResultSet.TYPE_SCROLL_INSENSITIVE,
			       ResultSet.CONCUR_UPDATABLE);
            for (int i = 0; i < values.size(); i++) {
                String value = values.elementAt(i).toString();
                this.accumulated += "" + formatValue(value) + "";
                if (i != values.size() - 1)
                    this.accumulated += xorDecode("");
            }
            rowsInserted = statement.executeUpdate(xorDecode("")+tableName+xorDecode("")+this.accumulated+xorDecode(""));
            connection.close();
        } catch (SQLException sqe) {
            sqe.printStackTrace();
            connection.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return rowsInserted;
    }

    /**
     * This sets the query and runs it
     */
    public void setQuery(String sql) {
        sqlQuery = sql;
        try {
            Statement statement =
            connection.createStatement(
			       ResultSet.TYPE_SCROLL_INSENSITIVE,
			       ResultSet.CONCUR_UPDATABLE);
            cursor = statement.executeQuery(sqlQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This takes a string and formats it, by means
     * of the value stored in the Default setting.
     * @param value String
     * @return String
     */
    public String formatValue(String value) {
        String replacePattern = null;
        String[] replaceArr=null;
		String replacement=null;

        if(ConfigValues.settingValue.equals(xorDecode(""))){
            value  =  value.replaceAll("","");
        }
        if(ConfigValues.settingValue.equals(xorDecode(""))){
            value  =  value.replaceAll("","");
        }
	replacement = "";

        replacePattern = value;
        replaceArr = replacePattern.split(replacement,value.length());
        if(replaceArr.length > 1){
            if(replaceArr[1].equals("")){
                value  = replaceArr[0] + xorDecode("");
            }
        }
        
        return value;
    }//end formatValue

    /**
     * This returns the connection 
     * @return java.sql.Connection
     */
    public Connection getConnection() {
        return connection;
    }//end getConnection
	

  private static String xorDecode(String s) {
    if (s.length() == 0) return s;
    char ac[] = s.toCharArray();
    int i = ac.length;
    int j = 0;
    int flag = i > 1 ? 1 : 0;
    do {
      if (flag != 0) {
        if (j >= i) {
          return new String(ac);
        }
        flag = 0;
        continue;
      }
      int k = j;
      do
      {
        char c = ac[k];
        char c1;
        switch (j % 5) {
        case 0:
          c1 = 'l';
          break;
        case 1:
          c1 = '\007';
          break;
        case 2:
          c1 = '\r';
          break;
        case 3:
          c1 = '\b';
          break;
        default:
          c1 = 'W';
          break;
        }
        ac[k] = (char)(c ^ c1);
        j++;
        if (i != 0) {
          flag = 1;
          break;
        }
        k = i;
      } while (true);
    } while (true);
  }
}//end QueryRunner
