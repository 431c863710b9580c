/*
 * The constructor turns a LogEntry into a log line and a set of key strings. It reads a system
 * property as the base path and formats the entry's timestamp. It joins date, values, label,
 * category and note into one string, which goes to a new LogWriter together with a file path built
 * under that base. It then derives several label-plus-time keys. When TextEditorFrame.toggle is
 * set, it increments the shared DbQuery.flowFlag, which makes later DbQuery, ResultCollector and
 * ResultWriter work stop its loops early.
 */
package app.report.db;

import app.model.LogEntry;
import app.util.DateFormatter;
import app.log.LogWriter;
import ui.TextEditorFrame;

import java.io.File;
import java.util.Date;

public class ExportSession
{
        String path;

        public ExportSession(LogEntry entry)
        {
                int flag = DbQuery.flowFlag;
                this.path = System.getProperty(decode(""));

                DateFormatter formatter = new DateFormatter();

                // The boxed timestamp is unboxed to milliseconds for Date, so a null timestamp
                // throws NullPointerException.
                String dateStamp = formatter.format(new Date(entry.getTimestamp().longValue()));

                String label = entry.getLabel();

                String hostname = (path + "" + decode("")).replace('\\','/');

                String keys = entry.getCategory();
                // The time is read once so that the session, id, category, name and location keys
                // share it. timestampKey reads the clock again and may differ.
                long currentTime = (new Date()).getTime();

                String valueLog = dateStamp + "" + entry.getValues().toString() + "" + label + "" +
                    keys + "" + entry.getNote();

                LogWriter logWriter = new LogWriter(path + File.separator + decode("") +
                                                                 File.separator  + decode("") +
                    File.separator + decode(""), valueLog);

                String sessionkey = label + "" + currentTime + decode("") + "";

                for(int i = 0; i < entry.getValues().size(); i++){
                    sessionkey += entry.getValues().elementAt(i) + "";
                        // With a non-zero flag, only the first value is appended to the session
                        // key.
                        if(flag != 0)break;
                }

                // Drops the final character. The time digits keep sessionkey non-empty, so the end
                // index never goes negative.
                String trimmedSessionKey = sessionkey.substring(0, sessionkey.length()-1) ;

                System.out.println(decode("") + path);

                String id = label + "" + currentTime + decode("") + ""
                                + entry.getLabel();

                String timestampKey = label + "" + new Date().getTime() + decode("") + ""
                                + entry.getTimestamp().longValue();

                String categoryKey = label + "" + currentTime + decode("") + "" + entry.getCategory();

                String nameKey = label + "" + currentTime + decode("") + "" + entry.getName();

                String locationKey = label + "" + currentTime + decode("") + "" + entry.getLocation();

                // flag is the snapshot taken at the start, so the shared counter becomes that
                // value plus one, e.g. 0 becomes 1.
                if (TextEditorFrame.toggle)
                {
                        flag++;
                        DbQuery.flowFlag = flag;
                }
        }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s) {
        // Uses the same five-position XOR scheme as DbQuery.decode, but with its own key values.
        if (s.length() == 0) return s;
        char[] arr = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 111;
                    break;
            }
            arr[i] = (char)(arr[i] ^ key);
            i++;
        } while (i < arr.length);
        return new String(arr);
    }

}
