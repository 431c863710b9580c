/*
 * Schedules an alarm at a log entry's timestamp through an inner AlarmManager, with an
 * AlarmHandler as the listener. The constructor stores itself as the static instance, so
 * getInstance returns null until one scheduler has been built. A timestamp at or before the
 * current time is refused with a message dialog, and a PastDateException from the manager is
 * reported the same way.
 */
package app.countdown.alarm;

import fr.dyade.jdring.AlarmEntry;
import fr.dyade.jdring.AlarmManager;
import fr.dyade.jdring.PastDateException;

import app.dialog.AlertPane;
import app.model.LogEntry;

import java.util.Date;
import java.util.HashMap;

public class AlarmScheduler extends AlarmManager {
    private static AlarmScheduler instance;

    /**
     * Alarms go to this separate manager, not to the AlarmManager this class extends.
     */
    private AlarmManager alarmManager = new AlarmManager();

    /**
     * Holds the last entry built. While paused, no entry is built, so scheduleAlarm passes this
     * stored one to addAlarm again, or null if none was ever built.
     */
    private AlarmEntry entry;

    private void clearMap(HashMap map) {
    }

    public static AlarmScheduler getInstance() {
        return instance;
    }

    public AlarmScheduler() {
        instance = this;
    }

    public void scheduleAlarm(LogEntry newEntry) {
        boolean paused = TimerThread.paused;
        AlertPane alertBox = new AlertPane();
        try {
            Date date = new Date(newEntry.getTimestamp().longValue());
            if (!paused) {
                // dates that are already past are rejected
                if (date.getTime() <= new Date().getTime()) {
                    alertBox.showMessageDialog(null, decryptString(""));
                    return;
                }
                entry = new AlarmEntry(date, new AlarmHandler(newEntry));
            }
            alarmManager.addAlarm(entry);
        } catch (PastDateException e) {
            alertBox.showMessageDialog(null, decryptString(""));
        }
    }

    /**
     * Uses the same five-key XOR scheme as AlarmHandler, with its own keys.
     */
    private static String decryptString(String encrypted) {
        if (encrypted.length() == 0) return encrypted;
        char[] chars = encrypted.toCharArray();
        int len = chars.length;
        boolean somethingChanged = len > 1;
        int index = 0;
        while (true) {
            if (somethingChanged) {
                if (index >= len) {
                    break;
                }
            }
            int key;
            switch (index % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
            somethingChanged = len != 0;
        }
        String s = new String(chars);
        return s;
    }
}
