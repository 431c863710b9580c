/*
 * A daemon thread polls a record table once a second and handles each row index once, counting
 * upward from started. For each new row it builds a LogEntry from the columns and starts a
 * CountdownThread. It then hands the entry to the AlarmScheduler singleton, creating one when none
 * exists.
 */
package app.model2;

import java.util.Vector;

import app.countdown.alarm.AlarmScheduler;
import app.countdown.alarm.CountdownThread;
import app.model.LogEntry;
import app.store.Config;
import app.ui.table2.TablePanel;
import app.util.DateFormatter;

/**
 * Watches a record table, once a second, and starts a countdown and sets an alarm for each row
 * that it has not seen yet: the stored rows and the rows that the user adds.
 */
public class Updater implements Runnable {
    private TablePanel panel;
    /**
     * Index of the next row to handle; rows below it are never read again.
     */
    private int started = 0;

    /**
     * @param panel the table to watch; null for the main window's record table
     */
    public void start(TablePanel panel) {
        this.panel = panel;
        Thread worker = new Thread(this);
        worker.setDaemon(true);
        worker.start();
    }

    public void run() {
        while (true) {
            update();
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    void update() {
        TablePanel table = panel == null ? Config.getInstance() : panel;
        Object[][] rows = table.getScrollPane().getModel().getRows();
        // The counter moves on even when a row fails, so a bad row is printed once and skipped
        // rather than retried each second.
        for (; started < rows.length; started++) {
            try {
                startRow(rows[started], started);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the row's entry (columns: items, name, date, second choice, check) and starts it.
     */
    private void startRow(Object[] row, int index) {
        LogEntry entry = new LogEntry();
        entry.setCount(index);
        Vector values = new Vector();
        values.addElement(String.valueOf(row[0]));
        entry.setValues(values);
        entry.setLabel(String.valueOf(row[1]));
        // Column 2 must parse with DateFormatter; a failure here ends only this row, through the
        // catch in update.
        entry.setTimestamp(new Long(new DateFormatter().parse(String.valueOf(row[2])).getTime()));
        entry.setCategory(String.valueOf(row[3]));
        new CountdownThread(entry);
        AlarmScheduler scheduler = AlarmScheduler.getInstance();
        (scheduler == null ? new AlarmScheduler() : scheduler).scheduleAlarm(entry);
    }
}
