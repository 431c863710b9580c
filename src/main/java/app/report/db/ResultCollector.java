/*
 * For each table named by a key of db (each value is a map keyed by column names), the constructor
 * builds a query from the column names, the entry's duration and its values. It runs that query
 * through a single shared DbQuery and records the table name, column names and data in rows.
 * counts holds the number of columns read per table, and total sums rows × (columns − 1) over all
 * tables. A non-zero DbQuery.flowFlag stops the work after the first column and the first table.
 */
package app.report.db;

import app.model.LogEntry;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ResultCollector {

   private Connection connection;
   private String url;
   private String sql;
   private Connection connection2;
   private ResultSet resultSet;
   private DbQuery query;
   /**
    * Holds three elements per table, in order: the table name, the column-name array and the data
    * array, so table i starts at index 3i.
    */
   private Vector rows;
   private int total;
   private int index;
   private int counts[];

   public ResultCollector(HashMap db, ConnectionConfig config, String databaseName,
         LogEntry entry) {
      int flag = DbQuery.flowFlag;

      rows = new Vector();
      String select = "";

      // HashMap key order is unspecified, so the order of rows and counts follows the map's
      // iteration, not the order of insertion.
      Set keys = db.keySet();
      Iterator keyIterator = keys.iterator();

      this.query = new DbQuery(databaseName, config);
      counts = new int[keys.size()];

      for (int i = 0; i < keys.size(); i++) // row
      {
         String row = (String) keyIterator.next();

         Set column = ((HashMap) db.get(row)).keySet();

         Iterator c = column.iterator();
         int k = 0;
         while (k < column.size()) // columns
         {
            String columnName = (String) c.next();
            select += columnName;
            if (flag != 0) {
               break;
            }

            if (k != column.size() - 1) {
               select += "";
            }
            k++;
         }
         // k counts the columns appended. With a non-zero flag, the loop breaks before k++, so 0
         // is stored.
         counts[i] = k;

         String comma = "";
         String execValue = decode("") + comma + entry.getDuration() + comma;
         String val = execValue + decode("");
         String value = decode("");

         int j2 = 0;
         String exec;
         // The first passes append each entry value with separators. Once j2 passes the last
         // value, the select pieces are split and compared with 2 to choose how exec is assembled.
         valueLoop:
         while (true) {
            String candidate;
            build:
            {
               int left;
               int right;
               compare:
               {
                  if (j2 < entry.getValues().size()) {
                     left = j2;
                     right = entry.getValues().size() - 1;
                     if (flag != 0) {
                        break compare;
                     }
                     // left equals right only for the last value, which gets a different trailing
                     // piece.
                     if (left == right) {
                        value = decode("");
                     }
                     val = val + comma + entry.getValues().elementAt(j2)
                           + comma + value;
                     j2++;
                     // Re-enters valueLoop with j2 kept, so each pass handles one value.
                     continue;
                  }
                  System.out.println(decode("") + val);

                  System.out.println(decode("") + entry.getDuration());

                  candidate = select;
                  if (flag != 0) {
                     break build;
                  }
                  left = candidate.split(decode("")).length;
                  right = 2;
               }
               if (left == right) {
                  exec = decode("") + select + decode("") + row + val;
                  if (flag == 0) {
                     break valueLoop;
                  }
               }
               candidate = decode("") + select + decode("") + row + val;
            }
            exec = candidate;
            break;
         }

         System.out.println(decode("") + exec);

         // execute allocates new arrays per successful call, so arrays stored earlier stay intact.
         // If executeQuery fails, the previous table's arrays are returned and stored again.
         this.query.execute(exec);

         System.out.println(decode("") + row);
         rows.addElement(row);

         rows.addElement(this.query.getColumnNames());

         rows.addElement(this.query.getData());

         // Example: 6 data entries over 2 columns are 3 rows, which add 3 × 1 = 3. Zero columns
         // throw ArithmeticException, and a null data array throws NullPointerException.
         total += ((1
               * (this.query.getData().length) / this.query.getColumnNames().length) * (this.query
               .getColumnNames().length - 1));

         // Resets the column list before the next table.
         select = "";

         if (flag != 0) {
            return;
         }
      }
   }

   public Vector getRows()
   {
      System.out.println(decode("") + rows.size());
      return rows;
   }

   public int getTotal() {
      return total;
   }

   public int[] getCounts()
   {
      return counts;
   }

   // XOR-decodes an obfuscated string literal
   private static String decode(String s) {
      if (s.length() == 0) return s;
      char[] arr = s.toCharArray();
      int i = 0;
      do {
         int key;
         switch (i % 5) {
            case 0:
               key = 54;
               break;
            case 1:
               key = 2;
               break;
            case 2:
               key = 23;
               break;
            case 3:
               key = 74;
               break;
            default:
               key = 43;
               break;
         }
         arr[i] = (char) (arr[i] ^ key);
         i++;
      } while (i < arr.length);
      return new String(arr);
   }

}
