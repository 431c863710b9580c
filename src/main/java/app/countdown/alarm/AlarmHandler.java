/*
 * Handles an alarm that fires for one log entry. The constructor points the entry at the table's
 * last row. When the alarm fires, it stamps the entry with a SessionStamp timestamp, builds a
 * LogWriter from the entry's label and hands the entry to an ExportSession. In debug mode, firing
 * also flips the shared TimerThread.paused flag, which the countdown and scheduler classes read.
 */
package app.countdown.alarm;

import fr.dyade.jdring.AlarmEntry;
import fr.dyade.jdring.AlarmListener;

import ui.TextEditorFrame;

import app.report.db.ExportSession;
import app.batch.ui.SessionStamp;
import app.log.LogWriter;
import app.model.LogEntry;
import app.ui.table2.SharedInstance;

class AlarmHandler implements AlarmListener {
    LogEntry target;

    public AlarmHandler(LogEntry entry) {
        target = entry;
        // the alarm belongs to the last row of the table
        target.setCount(SharedInstance.getInstance().mainPanel.getScrollPane()
                .getModel().getRowCount() - 1);
        // Prints the row count taken after the index is set, so a 5-row table gives the entry
        // count 4 and prints 5.
        System.out.println(new StringBuffer(decryptString( "" ))
                .append(
                        SharedInstance.getInstance().mainPanel.getScrollPane()
                                .getModel().getRowCount()).toString());
    }

    public void handleAlarm(AlarmEntry e) {
        boolean paused = TimerThread.paused;
        SessionStamp stamp = new SessionStamp(target);
        target.setTimestamp(stamp.getTimestamp());

        // Neither this LogWriter nor the ExportSession below is stored after it is built.
        new LogWriter(decryptString( "" ), new StringBuffer(decryptString( "" )).append(
                this.target.getLabel()).toString());
        new ExportSession(this.target);
        if (TextEditorFrame.debugMode) {
            TimerThread.paused = !paused;
        }
    }

    /**
     * Returns an empty input unchanged. Otherwise it XORs each character with one of five fixed
     * keys chosen by index mod 5, so index 7 uses the case 2 key. For one character, the bound
     * check is skipped on the first pass, but the flag turns true afterward and the loop stops at
     * index 1.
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
                    key = 95;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 88;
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
