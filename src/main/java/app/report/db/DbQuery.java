/*
 * Opens a JDBC connection in the constructor and runs queries with execute. Each call buffers the
 * whole result into a column-name array and a flat row-major string array, which the getters then
 * expose. execute scrolls to the last row to size the buffer, fills in the raw column names,
 * replaces each name with a label from ConfigReader.resolvePath, then copies the values row by
 * row. The static flowFlag is read once at the start of execute, and a non-zero value makes its
 * loops stop early. The getters return null or zero until execute has run, and close releases the
 * connection.
 */
package app.report.db;

import app.config3.ConfigReader;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DbQuery
{

        /**
         * After a successful constructor, this field and connection2 hold the same Connection, but
         * close and execute use only connection2.
         */
        private Connection connection;
	private String url;
        private String sql;
        private Connection connection2;
        private ResultSet resultSet;
        private int temp;
        /**
         * execute adds to this row counter and never resets it, so over several execute calls on
         * one instance it holds the running total.
         */
        private int length = 0;
        private String fields[];
        /**
         * Row-major buffer: the value at row r, column c is at index r * columnCount + c. For
         * example, 3 rows of 2 columns give 6 entries, and row 1, column 0 sits at index 2.
         */
        private String data[];
        /**
         * Serves as the loop counter inside execute and ends equal to the column count, which
         * getColumnCount returns.
         */
        private int columnIndex;
        // control-flow flag shared by the classes of this package
        public static int flowFlag;

   public void close()
   {
      try {
         // When the constructor failed to connect, connection2 is null and nothing is closed. A
         // close failure is printed and swallowed.
         if (connection2 != null) connection2.close();
      } catch (SQLException e) {
         e.printStackTrace();
      }
   }

	public DbQuery(String databaseName, ConnectionConfig config)
	{
            try {
                // Loads and instantiates the driver class named by the decoded string before
                // DriverManager looks up a driver for the URL.
                Class.forName(decode("")).newInstance();

                // The database name is appended to config.baseUrl with no separator added.
                url = config.baseUrl + databaseName;
                connection2 = DriverManager.getConnection(url, config.user, config.password);
                this.connection = connection2;

                    }

                    catch (SQLException e)
                    {
                        // Each failure is printed and swallowed, which leaves connection2 null, so
                        // execute later returns at its null check.
                        e.printStackTrace();

                    }

                    catch(ClassNotFoundException ca)
                    {
                        ca.printStackTrace();
                    }

                    catch (InstantiationException ce)
                    {
                        ce.printStackTrace();
                    }

                    catch (IllegalAccessException de)
                    {
                        de.printStackTrace();

                    }

	}



	public Connection getConnection()
	{
            return connection;
	}


  	public void execute(String query)
        {
            int flag = DbQuery.flowFlag;
            this.sql = query;
            // the constructor could not connect and has said why
            if (connection2 == null) return;

            try {
                // A scroll-insensitive result set is required because execute calls last() and
                // first() to count rows, and a forward-only set would reject both.
                resultSet = connection2.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(this.sql);
                System.out.println(decode("") + this.sql);

            }

            catch (SQLException e)
            {
                e.printStackTrace();
                return;
            }

            int rows = 0;

            try
          {
             // After last(), getRow gives the row count, e.g. 4 for a four-row result. For an
             // empty result it gives 0, so data gets length 0 and no row is copied.
             resultSet.last();

             rows = resultSet.getRow();

             int columnCount = resultSet.getMetaData().getColumnCount();

             data =  new String[(resultSet.getRow()) * columnCount];

             resultSet.first();

             fields = new String[(columnCount)];

             columnIndex = 0;
             // Fills fields with the raw names, shifting from JDBC's 1-based columns to the
             // 0-based array, then resets columnIndex for the labelling pass.
             while (true)
             {
                 if (columnIndex < columnCount)
                 {
                    fields[columnIndex] = resultSet.getMetaData().getColumnName(columnIndex + 1);
                    columnIndex = columnIndex + 1;
                    if (flag != 0) break;
                    continue;
                 }
                 columnIndex = 0;
                 break;
             }

             // replace each column name by its resolved label
             do
             {
                    // This loop ends when columnIndex reaches columnCount, leaving it equal to the
                    // column count. A null column name is stored as null.
                    if(columnIndex >= columnCount) break;
                    String colname = resultSet.getMetaData().getColumnName(columnIndex + 1);
                    if(flag != 0) break;
                    if(colname != null)
                    {
                        String label = new ConfigReader().resolvePath(colname, decode(""));
                        System.out.println(decode("") + label);
                        fields[columnIndex] = label;

                        if(flag != 0)
                        {
                            fields[columnIndex] = colname;
                        }
                    }

                        else
                    {
                        fields[columnIndex] = colname;
                    }

                    columnIndex = columnIndex + 1;
             }

                 while(flag == 0);
             }

             catch (SQLException f1)
             {
                 f1.printStackTrace();
             }



         try
         {

            int offset=0;
            int l = 0;

            // The cursor is already on the first row from first(), and next() advances it after
            // each row is copied. offset grows by the column count per row.
            while (l < rows && flag == 0)   // row
            {
                int m = 0;
                while (true)                // column
                {
                    if(m < columnIndex)
                    {
                        data[offset + m] = resultSet.getString(m+1);
                        m =  m + 1;

                        if(flag != 0) break;
                        continue;
                    }
                    offset += columnIndex;
                    length = length + 1;

                    resultSet.next();
                    l++;
                    break;
                }
                // A non-zero flag ends execute here, after at most one partial row.
                if(flag != 0) return;
            }
             }

            catch (SQLException ce)
            {
                 ce.printStackTrace();
            }


        }

        public String [] getColumnNames()
        {
          return fields;
        }

        public int getRowCount()
        {
            return length;
        }

        public String [] getData()
        {
            return data;
        }


        /**
         * Returns 0 before execute; after a completed labelling pass it equals the number of
         * result columns.
         */
        public int getColumnCount()
        {
            return columnIndex;
        }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s) {
        // Empty input comes back unchanged. Otherwise each character is XORed with one of five
        // keys chosen by its position mod 5, so applying the method twice restores the input.
        if (s.length() == 0) return s;
        char[] arr = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 32;
                    break;
            }
            arr[i] = (char)(arr[i] ^ key);
            i++;
        } while (i < arr.length);
        return new String(arr);
    }

}
