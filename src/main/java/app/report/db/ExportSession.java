package app.report.db;

import app.model.LogEntry;
import app.util.DateFormatter;
import app.log.LogWriter;
import app.network.hosts.HostResolver;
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

                String dateStamp = formatter.format(new Date(entry.getTimestamp().longValue()));

                String key1 = entry.getLabel();

                new HostResolver();
                String hostname = (path + "" + decode("")).replace('\\','/');

                String keys = entry.getCategory();
                long currentTime = (new Date()).getTime();

                String valueLog = dateStamp + "" + entry.getValues().toString() + "" + key1 + "" +
                    keys + "" + entry.getNote();

                LogWriter lg = new LogWriter(path + File.separator + decode("") +
                                                                 File.separator  + decode("") +
                    File.separator + decode(""), valueLog);

                String sessionkey = key1 + "" + currentTime + decode("") + "";

                for(int i = 0; i < entry.getValues().size(); i++){
                    sessionkey += entry.getValues().elementAt(i) + "";
                        if(flag != 0)break;
                }

                String final2 = sessionkey.substring(0, sessionkey.length()-1) ;

                System.out.println(decode("") + path);

                String id = key1 + "" + currentTime + decode("") + ""
                                + entry.getLabel();

                String tim = key1 + "" + new Date().getTime() + decode("") + ""
                                + entry.getTimestamp().longValue();

                String categoryKey = key1 + "" + currentTime + decode("") + "" + entry.getCategory();

                String nameKey = key1 + "" + currentTime + decode("") + "" + entry.getName();

                String locationKey = key1 + "" + currentTime + decode("") + "" + entry.getLocation();

                if (TextEditorFrame.toggle)
                {
                        flag++;
                        DbQuery.flowFlag = flag;
                }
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
