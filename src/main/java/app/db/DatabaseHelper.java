/*
 * Wraps one JDBC Connection, obtained from a new QueryRunner by the String constructor, and runs
 * SQL text through plain Statements. Results come back as raw Vectors of Strings in several
 * shapes: one list per column, one flat list, or one list per row. Query and command text is built
 * by joining fragments returned by decode with caller arguments or Properties entries. Most
 * methods catch SQLException, print the stack trace and return whatever they had built (null, a
 * partial or empty Vector, 0 or false). The valueList and columnList fields are shared scratch
 * state that each insert call resets before use.
 */
package app.db;

import app.config.Settings;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

public class DatabaseHelper {

	/**
	 * Set only by the String constructor; an object made with the no-argument constructor has a
	 * null connection, so its query methods fail on createStatement.
	 */
	private Connection connection;
	/**
	 * Created on the first getInstance call and returned unchanged by every later call.
	 */
	static DatabaseHelper instance = null;
	/**
	 * Rebuilt from scratch by insertValues and insertProperties, so a value list never carries
	 * over between calls.
	 */
	private String valueList = "";
	private String columnList = "";
	
	public DatabaseHelper(){}
	public static DatabaseHelper getInstance(){
		
		if(instance == null){
			instance = new DatabaseHelper(decode(""));
		}
		return instance;
	}
	/**
	 * The databaseName argument is not read; the connection always comes from QueryRunner.
	 */
	public DatabaseHelper(String databaseName){
		connection=(new QueryRunner()).getConnection();
	}
	
	/**
	 * Returns a column-major table: one inner Vector per result column, each holding that column's
	 * value for every row, with null stored as "". For example, 2 rows and 3 columns give 3 inner
	 * Vectors of 2 Strings each. Returns null if the query throws before the outer Vector exists.
	 */
	public Vector queryColumns(String sqlStatement){
		Vector rows=null;
		try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			ResultSet r = st.executeQuery(decode("") + sqlStatement);
			rows = new Vector();
			for(int col = 1; col < r.getMetaData().getColumnCount()+1;col++){
				Vector column = new Vector();
				// Rewinding for each column needs the scroll-insensitive result set requested
				// above; a forward-only set would reject beforeFirst.
				r.beforeFirst();
				while(r.next()){
					if(r.getString(col)!=null)
					column.addElement(r.getString(col));
					else column.addElement("");
				}
				rows.addElement(column);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rows;
	}
	/**
	 * Returns a flat list read column by column with nulls skipped, so positions do not line up
	 * with rows. For rows (1,null) and (2,3) the result is [1,2,3].
	 */
	public Vector queryValues(String sqlStatement){
		Vector v = null;
		try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			ResultSet r = st.executeQuery(decode("") + sqlStatement);
			v = new Vector();
			for(int col = 1; col < r.getMetaData().getColumnCount()+1 ;col++){
				
				r.beforeFirst();
				while(r.next()){
					if(r.getString(col)!=null)
					v.addElement(r.getString(col));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return v;
	}
	/**
	 * Transposes queryColumns output into one Vector per row; the outer loop runs once per row
	 * because it is bounded by the length of the first column. If queryColumns returns null or a
	 * result with no columns, elementAt(0) throws here.
	 */
	public Vector queryRecords(String SQLStatement){
		Vector columnsOfValues = queryColumns(SQLStatement);
		Vector arrayOfRecords = new Vector();
		for(int col = 0; col < ((Vector)columnsOfValues.elementAt(0)).size() ;col++){
			Vector record = new Vector();
			for(int row = 0; row < columnsOfValues.size();row++){
				record.addElement(((Vector)(columnsOfValues.elementAt(row))).elementAt(col));
			}
			arrayOfRecords.addElement(record);
		}
		
		
		return arrayOfRecords;
	}
	
	/**
	 * Every column is scanned top to bottom and each non-null value overwrites r. If the last
	 * column is all null, the result is the last non-null value of an earlier column. Returns null
	 * when there are no non-null values or the query fails.
	 */
	public String queryValue(String sql, String order){

		String r = null;
		try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			ResultSet rs = st.executeQuery(decode("") + sql + decode("") + order + "");
			// keeps the last non-null value of the last column
			for(int column=1;column < rs.getMetaData().getColumnCount()+1;column++){
					rs.beforeFirst();
					while(rs.next()){
						if(rs.getString(column)!=null){
						r = rs.getString(column);
						}
					}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Same scan as queryValue, but the query text is only a decoded prefix plus sql.
	 */
	public String queryString(String sql){
		String r = null;
		try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			ResultSet rs = st.executeQuery(decode("") + sql + "");
			// keeps the last non-null value of the last column
			for(int column=1;column < rs.getMetaData().getColumnCount()+1;column++){
					rs.beforeFirst();
					while(rs.next()){
						if(rs.getString(column)!=null){
						r = rs.getString(column);
						}
					}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * The update count from executeUpdate is discarded; only success or SQLException decides the
	 * result.
	 */
	public boolean execute(String sql){
		try (Statement st = connection.createStatement()) {
			
			st.executeUpdate(sql);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Flat column-major list that drops both null and empty strings. A null sql returns an empty
	 * Vector without touching the connection.
	 */
	public Vector queryColumnValues(String sql) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		
		if(sql!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			rs = st.executeQuery(sql);
			for(int column=1;column < rs.getMetaData().getColumnCount()+1;column++){
					rs.beforeFirst();
					while(rs.next()){
						if(rs.getString(column)!= null){
						r = rs.getString(column);
							if(!r.equals("")){
						values.addElement(rs.getString(column));
							}
					}}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}
	/**
	 * seenRow is never reset, so an extra "" follows a column only while the result has produced
	 * no rows. Three columns and zero rows give ["","",""]; 2 rows and 2 columns give exactly 4
	 * entries.
	 */
	public Vector queryColumnPadded(String sql) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		boolean seenRow = false;
		if(sql!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			rs = st.executeQuery(sql);
			for(int column=1;column < rs.getMetaData().getColumnCount()+1;column++){
					rs.beforeFirst();
					while(rs.next()){
						r = rs.getString(column);
						if(r== null){
							values.addElement("");
						}else{
						values.addElement(rs.getString(column));
					}
						seenRow = true;
					}
				
				// a column gets a blank entry only while no row has been seen yet
				if(seenRow==false){
					r ="";
					values.addElement(r);
				}
					
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}
	/**
	 * Runs only when all four arguments are non-null; otherwise an empty Vector is returned. The
	 * query joins column, filter, order and orderByColumn between decoded fragments, and null
	 * values are left out of the flat result.
	 */
	public Vector queryFiltered(String filter, String column, String order, String orderByColumn) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		boolean seenRow = false;
		if(filter!=null&column!=null&order!=null&orderByColumn!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			rs = st.executeQuery(decode("")+column+decode("")+filter+decode("")+order+decode("")+orderByColumn+"");
			for(int c=1;c < rs.getMetaData().getColumnCount()+1;c++){
					rs.beforeFirst();
					while(rs.next()){
						if(rs.getString(c)!= null){
						r = rs.getString(c);


						values.addElement(rs.getString(c));}
			
					}}
				
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}
	/**
	 * Same query text as queryFiltered, but null values become "". seenRow is set only by a
	 * non-null value and is never reset, so each column is followed by "" until the first non-null
	 * value appears. With 2 rows that are all null, the first column yields ["","",""].
	 */
	public Vector queryFilteredOrdered(String filter, String column, String order, String orderByColumn) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		boolean seenRow = false;
		if(filter!=null&column!=null&order!=null&orderByColumn!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			rs = st.executeQuery(decode("")+column+decode("")+filter+decode("")+order+decode("")+orderByColumn+"");
			for(int c=1;c < rs.getMetaData().getColumnCount()+1;c++){
					rs.beforeFirst();
					while(rs.next()){
						r = rs.getString(c);
						if(r!= null){
						values.addElement(rs.getString(c));
						seenRow = true;
						}else{
						values.addElement("");
						}
					}
				if(seenRow == false)
					values.addElement("");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}
	/**
	 * column is placed twice in the query text, once before filter and once before houses. Nulls
	 * become "", and each row contributes one entry per column.
	 */
	public Vector queryBetween(String filter, String column, String houses) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		boolean seenRow = false;
		if(filter!=null&column!=null&houses!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			rs = st.executeQuery(decode("")+column+decode("")+filter+decode("")+column+decode("")+houses+decode(""));
			for(int c=1;c < rs.getMetaData().getColumnCount()+1;c++){
					rs.beforeFirst();
					while(rs.next()){
						r = rs.getString(c);
						if(r!= null){
						values.addElement(rs.getString(c));
						seenRow = true;
					}else{
						values.addElement("");
					}}

			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}
	

	/**
	 * Like queryColumnValues, but empty strings are kept; only nulls are dropped.
	 */
	public Vector queryColumn(String sql) {
		ResultSet rs = null;
		String r = "";
		Vector values = new Vector();
		
		if(sql!=null)try (Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
			
			rs = st.executeQuery(sql);
			for(int column=1;column < rs.getMetaData().getColumnCount()+1;column++){
					rs.beforeFirst();
					while(rs.next ()){
						if(rs.getString(column)!= null)
						values.addElement(rs.getString(column));
					}
				
				
					
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return values;
	}

	/**
	 * Row-major result: one Vector per row with exactly one entry per column, null or empty values
	 * stored as "". A single forward pass is enough here, so a default Statement is used.
	 */
	public Vector queryRowsNonEmpty(String sql) {

				Vector records = new Vector();
				Vector fields = new Vector();
				ResultSet rs = null;

				if(sql!=null)try (Statement st = connection.createStatement()) {
				rs = st.executeQuery(sql);

					ResultSetMetaData rmd = rs.getMetaData();
					int noOfColumns = rmd.getColumnCount();

					while (rs.next()) {
						fields = new Vector();
						for (int i = 1; i <= noOfColumns; i++) {
							String value = rs.getString(i);
							
							String v = rs.getString(i);
							if(v==null)
								fields.addElement("");
							else if(!(v.equals(""))){		
								fields.addElement(value);
							}else{
						
								fields.addElement("");
						}
					}
						
						records.addElement(fields);
						
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			return records ;
			
	
   }
/**
 * Joins every Properties pair with decoded separators, leaving no separator after the last pair
 * because count is compared with size-1. Pair order follows the Properties key set, not insertion
 * order. A null command returns true without executing anything; a SQLException returns false.
 */
public boolean insertRow(String command, Properties prop) {
	Iterator i = prop.keySet().iterator();
	String sql = decode("");
	int count =0;
	while(i.hasNext()){
		Object key = i.next();
		Object value = prop.get(key);
		String keyValuePair = key+decode("")+value+"";
		if(count!=prop.size()-1){
		sql+= keyValuePair +decode("");
		}else{
			sql+= keyValuePair;
		}
		count++;
	}

	if(command==null)
		return true;
	
	if(command!=null){
	    
		try (Statement st = connection.createStatement()) {
			command = decode("")+command + " "+sql;
			// The full command is printed only when Settings reports itself loaded.
			if(Settings.getInstance().isLoaded()){
							System.out.println(decode("")+command);
			}
			st.executeUpdate(command);
		} catch (SQLException e1) {if(Settings.getInstance().isLoaded()){
			System.out.println(decode(""));
			}
			e1.printStackTrace();
			return false;
		}
	}
	return true;
		
	}
/**
 * Only metadata is read; no rows are fetched. JDBC column indexes start at 1, hence i+1.
 */
public Vector queryColumnNames(String sqlStatement){
	Vector rows = new Vector();
	Vector arrayOfRecords = new Vector();
	ResultSet r;
	String columnName = null;
	if (sqlStatement != null
	)try (Statement statement = connection.createStatement()) {

		r = statement.executeQuery(decode("")+sqlStatement);
		
		ResultSetMetaData meta = r.getMetaData();
		int noOfColumns = meta.getColumnCount();
		for(int i=0;i<noOfColumns;i++){
			columnName = meta.getColumnName(i+1);
		
			rows.addElement(columnName);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	}
	
	return rows;
	
}
	/**
	 * The query text is assembled before the null check, but it runs only when all four arguments
	 * are non-null. A null or empty field is replaced by the string decode returns, so every row
	 * adds exactly one entry per column.
	 */
	public Vector queryFilteredNonEmpty(String filter, String column, String order, String orderByColumn) {

		Vector records = new Vector();
		Vector fields = new Vector();
		ResultSet rs = null;
		String sql = decode("")+column+decode("")+filter+decode("")+order+decode("")+orderByColumn+"";
		
		if(filter!=null&column!=null&order!=null&orderByColumn!=null)try (Statement st = connection.createStatement()) {
			
			rs = st.executeQuery(sql);
		
			// all fields of all rows are collected into one flat list
			while (rs.next()) {
				for (int i = 1; i < rs.getMetaData().getColumnCount()+1; i++) {
					String value = rs.getString(i);
					
					String v = rs.getString(i);
					if(v==null)
						records.addElement(decode(""));
					else if(!(v.equals(""))){		
						records.addElement(value);
						
					}else{
				
						records.addElement(decode(""));
				}
			}
				}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	return records ;
	

}
	/**
	 * Expects a non-empty Vector of inner Vectors and returns one Vector for each index of the
	 * first inner Vector. [[a,b],[c,d],[e,f]] becomes [[a,c,e],[b,d,f]]. An empty input throws on
	 * elementAt(0), and an inner Vector shorter than the first throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Vector transpose(Vector arrayOfRecords) {
		Vector columnsOfValues = arrayOfRecords;
	Vector rowsOfValues = new Vector();
		for(int col = 0; col < ((Vector)(columnsOfValues.elementAt(0))).size();col++){
			Vector record = new Vector();
			for(int row = 0; row < columnsOfValues.size();row++){
				record.addElement(((Vector)(columnsOfValues.elementAt(row))).elementAt(col));
			}
			rowsOfValues.addElement(record);
		}
		return rowsOfValues;
	}
	/**
	 * Each value passes through quoteValue, then values and columns are joined with decoded
	 * separators into one command. The method returns the affected row count, or 0 on SQLException
	 * or when a null argument raises NullPointerException. The two Vectors are not checked to have
	 * equal length.
	 */
	public int insertValues(String tableName, Vector columns, Vector values) {
		valueList = "";
		columnList = "";
		int count = 0;
		try (Statement st = connection.createStatement()) {
		
			for(int i=0;i<values.size();i++){
				String v = values.elementAt(i).toString();
			
				this.valueList+=""+quoteValue(v)+"";
				if(i!=values.size()-1){
					this.valueList+=decode("");
				}
			}
			for(int i=0;i<columns.size();i++){
				String v = columns.elementAt(i).toString();
				columnList+= v;
				
				if(i!=columns.size()-1){
					columnList+=decode("");
				}
			}
			count = st.executeUpdate(decode("")+tableName+decode("")+columnList+decode("")+valueList+decode(""));
			
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (NullPointerException e2){
			e2.printStackTrace();
		}
		
		return count;
	}
	/**
	 * Key and value are taken in the same iteration, so the position of each column matches the
	 * position of its value.
	 */
	public int insertProperties(String tableName, Properties prop) {
		Statement st;
		valueList = "";
		columnList = "";
		int count = 0;
	
		
		try {

	
			Iterator i = prop.keySet().iterator();
			int count2 = 0;
			while(i.hasNext()){
				Object key = i.next();
				Object value = prop.get(key);
			
				columnList+=""+key+"";
				if(count2!=prop.size()-1){
					columnList+=decode("");
				}
				String v = value+"";
			
				this.valueList+=""+quoteValue(v)+"";
				if(count2!=prop.size()-1){
					this.valueList+=decode("");
				}
				count2++;
			}
				st = connection.createStatement();

				if(Settings.getInstance().isLoaded()){System.out.println(decode("")+columnList);
		System.out.println(decode("")+valueList);}
			String sql = decode("")+tableName+decode("")+columnList+decode("")+valueList+decode("");
			if(Settings.getInstance().isLoaded()){
				System.out.println(decode("")+tableName+decode("")+columnList+decode("")+valueList+decode(""));
			}
			// The finally block closes the Statement even when executeUpdate throws.
			try { count = st.executeUpdate(sql); } finally { st.close(); }
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (NullPointerException e2){
			e2.printStackTrace();
		}
		
		return count;
	}
	/**
	 * columnsAndValues supplies the assignment pairs after the table name, and prop supplies the
	 * condition pairs; the two parts are joined with a space. Returns the affected row count, or 0
	 * on failure.
	 */
	public int updateRecord(String tableName, Properties prop, Properties columnsAndValues) {
		int count = 0;
		try {
			if(Settings.getInstance().isLoaded()){
				System.out.println(decode("")+columnsAndValues);
				System.out.println(decode("")+prop);
			}
			Iterator i = columnsAndValues.keySet().iterator();
			int count2 = 0;
			String up = decode("")+tableName+decode("");
			while(i.hasNext()){
				Object key = i.next();
				Object value = columnsAndValues.get(key);
				String pair = key+decode("")+value+"";
				if(count2!=columnsAndValues.size()-1){
					up+= pair +decode("");
				}else{
					up+= pair;
				}
				count2++;
			}
			i = prop.keySet().iterator();
			String conditions = decode("");
			int count3 = 0;
			while(i.hasNext()){
				Object key = i.next();
				Object value = prop.get(key);
				String pair = key+decode("")+value+"";
				if(count3!=prop.size()-1){
					conditions+= pair +decode("");
				}else{
					conditions+= pair;
				}
				count3++;
		}
			try (Statement st = connection.createStatement()) { count = st.executeUpdate(up +" "+conditions); }
		} catch (SQLException e1) {
			e1.printStackTrace();
		} catch (NullPointerException e2){
			e2.printStackTrace();
		}
		
		return count;
	}
	/**
	 * Splits v into single-character pieces, capped at v.length() pieces. A string shorter than
	 * two characters yields at most one piece and is returned unchanged. Otherwise v is returned
	 * unless the second piece is empty; for example, "ab" splits into ["a","b"] and comes back as
	 * "ab".
	 */
	private String quoteValue(String v) {
	
		String[] arr = v.split("", v.length());
		
		if(arr.length<=1){
			return v;
		}
		String first = arr[0];
		String second = arr[1];
	
		if(second.equals("")){
			return first +decode(""); }

		else{
			return v;}
	}
	
	/**
	 * Only builds a helper, which opens a connection through QueryRunner; the object is then
	 * discarded.
	 */
	public static void main(String[] args){
		
		new DatabaseHelper(decode(""));
	
	}

	// Decodes an obfuscated string literal with a rotating five-value XOR key.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 21;
					break;
				case 2:
					key = 45;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 74;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
