/*
 * The constructor builds one query across all tables in db. For each table, it pairs every column
 * name with its value into a condition string stored in map. Values that differ from a decoded
 * constant add their table name to from and their value to vals[0]. It then joins the first table
 * to each other table, appends all the conditions, runs the single query through DbQuery, and
 * stores from, vals and the data in rows. total is that query's row count. A non-zero
 * DbQuery.flowFlag cuts the loops short and flips TextEditorFrame.toggle.
 */
package app.report.db;

import app.model.LogEntry;
import ui.TextEditorFrame;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ResultWriter {
    private Connection connection;
    private String url;
    private String sql;
    private Connection connection2;
    private ResultSet resultSet;
    private DbQuery query;
    /**
     * After the constructor, holds three elements in this order: the from string, the one-element
     * vals array and the result data array.
     */
    private Vector rows;
    private int total;
    private int index;
    private int[] counts;

    public ResultWriter(HashMap db, ConnectionConfig config, String databaseName){
        int flag = DbQuery.flowFlag;

        rows = new Vector();
        String select = "";
        // A one-element array lets the accumulated value string be stored in rows as an array.
        String vals[] = new String[1];
        vals[0] = "";
        String from = "";

        Set keys = db.keySet();
        Iterator keyIterator = keys.iterator();

        this.query = new DbQuery(databaseName, config);
        counts = new int[keys.size()];

        HashMap map = new HashMap();

        String where = "";
        int cnt = 0;
        // Each continue restarts with check reset to cnt, so scan handles one table per pass. Once
        // cnt reaches the key count, it switches nextIterator to the keys of map.
        tableLoop:
        while (true)
        {
            int check = cnt;
            Iterator nextIterator;
            scan:
            while (true)
            {
                if (check < keys.size()) // rows
                {
                    String row = (String)keyIterator.next();
                    HashMap columns = (HashMap)db.get(row);
                    Set column = columns.keySet();
                    Iterator n = column.iterator();
                    // The values iterator of the same HashMap walks in the same order as keySet,
                    // so m.next() gives the value belonging to the current columnName.
                    nextIterator = columns.values().iterator();
                    if (flag != 0) {
                        break;
                    }
                    Iterator m = nextIterator;

                    System.out.print(row + decode(""));
                    int z = 0;
                    while (z < column.size()) // columns
                    {
                        String columnName = (String)n.next();
                        select += columnName;
                        String value = m.next() + "";
                        where = where + decode("") + row + "" + columnName + decode("") + "" + value + "" + "";

                        System.out.println(decode("") + row);
                        System.out.println(decode("") + value);

                        // check is reused here as a match flag and later overwritten with z. The
                        // next table pass resets it to cnt, so this reuse does not change which
                        // table comes next.
                        check = value.equals(decode("")) ? 1 : 0;
                        if (flag != 0) {
                            continue scan;
                        }

                        // A table is added to from once for each of its columns whose value
                        // differs from the constant.
                        if (check == 0)
                        {
                            from = from + decode("") + row;
                            vals[0] = vals[0] + decode("") + value;
                        }
                        check = z;

                        if (check != column.size() - 1)
                        {
                            where = where + decode("");
                        }
                        z++;

                        if (flag != 0) {
                            TextEditorFrame.toggle = !TextEditorFrame.toggle;
                            break;
                        }
                    }

                    // Records how many columns this table contributed.
                    counts[cnt] = z;
                    System.out.print(where);
                    System.out.println("");
                    map.put(row, where);

                    where = "";
                    cnt++;
                    if (flag == 0) {
                        continue tableLoop;
                    }
                }
                nextIterator = map.keySet().iterator();
                break;
            }

            // Both iterators come from the same unchanged map, so the n-th table name lines up
            // with the n-th condition.
            Iterator tableNames = nextIterator;
            Iterator conditions = map.values().iterator();

            // With an empty db, map is empty and next() throws NoSuchElementException.
            String firsttable = (String)tableNames.next();
            int tableCount = map.size();
            String padding = "";
            String condlist = decode("") + firsttable + decode("") + decode("");

            // Counts k2 up to tableCount − 1, then appends padding and the first table name once.
            int k2 = 0;
            while (true)
            {
                if (k2 < tableCount - 1) {
                    padding = padding + "";
                    k2++;
                    if (flag != 0) {
                        break;
                    }
                    continue;
                }
                condlist = condlist + padding + firsttable;
                break;
            }

            k2 = 0;
            while (true)
            {
                // Adds one linking piece per remaining table. For tables A, B, C with A first, it
                // adds links for B and C.
                if (k2 < tableCount - 1) {
                    String next = (String)tableNames.next();
                    condlist = condlist + decode("") + next + decode("") + firsttable + decode("") + next + decode("");
                    k2++;
                    if (flag != 0) {
                        break;
                    }
                    continue;
                }
                condlist = condlist + decode("");
                break;
            }

            k2 = 0;
            String appended;
            while (true)
            {
                // Appends each table's condition with a separator between neighbours but not after
                // the last, e.g. two separators for three tables.
                if (k2 < tableCount) {
                    appended = condlist + conditions.next();
                    if (flag != 0) {
                        break;
                    }
                    condlist = appended;
                    if (k2 != tableCount - 1) {
                        condlist = condlist + decode("");
                    }
                    k2++;
                    continue;
                }
                appended = LogEntry.getInstance().getTimestamp() + "";
                break;
            }

            String exec = condlist + decode("") + decode("");

            System.out.println(decode("") + exec);

            this.query.execute(exec);

            rows.addElement(from);
            System.out.println(decode("") + vals[0]);
            rows.addElement(vals);
            System.out.println(decode("") + this.query.getColumnNames());
            rows.addElement(this.query.getData());
            System.out.println(decode("") + this.query.getData());

            // DbQuery's row count accumulates per instance, and this query object runs only once
            // here, so total equals the rows this query returned.
            total = this.query.getRowCount();
            System.out.println(decode("") + total);

            // The body of tableLoop runs only once; this return ends the constructor after the
            // single query.
            return;
        }
    }

    public Vector getRows() {
        System.out.println(decode("") + rows.size());
        int i = 0;
        while (i < rows.size())
        {
            // Prints every stored element, or only the first when flowFlag is non-zero.
            System.out.println(decode("") + rows.elementAt(i));
            i = i + 1;
            if (DbQuery.flowFlag != 0) break;
        }

        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int[] getCounts() {
        return counts;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s) {
        // Uses the same five-position XOR scheme as the other classes in this package, with its
        // own key values.
        if (s.length() == 0) return s;
        char[] arr = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 56;
                    break;
            }
            arr[i] = (char)(arr[i] ^ key);
            i++;
        } while (i < arr.length);
        return new String(arr);
    }

}
