/*
 * Counts down to the date in column 2 of one table row, using a worker thread that the constructor
 * starts, so each object is live once built. The row index is the entry's count, and unlike
 * CountdownRunner the countdown state lives in fields. run derives a tick target from the minutes
 * remaining, sets a color-graded renderer on column 4, then polls every half second. Each time the
 * per-second ticks reach the target, it writes a rising notify count to column 4.
 */
package app.countdown.alarm;

import ui.TextEditorFrame;

import app.util.DateFormatter;
import app.model.LogEntry;
import app.ui.table2.SharedInstance;
import app.ui3.ProgressCellRenderer;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * Counts down to the date of one table row in its own thread.
 */
public class CountdownThread implements Runnable {

    public boolean running = true;

    public long startTime = 0, cachedMinutes = 0;

    public float progressPercent = 0.0f;
    public int lastSecond, minutesRemaining;

    public int rowIndex, notifyCount = 0;

    public double tickCounter;
    Thread worker;

    /**
     * Clears running so the loop exits after its current sleep of up to 500 ms. It does not
     * interrupt the thread.
     */
    public void stop() {
        worker = null;
        running = false;
    }

    public CountdownThread(LogEntry entry) {
        boolean paused = TimerThread.paused;
        // Fields are set before start so that run sees zeroed counters and the right rowIndex.
        minutesRemaining = lastSecond = notifyCount = 0;
        running = true;
        startTime = 0;
        rowIndex = entry.getCount();
        worker = new Thread(this);
        worker.start();
        // When paused, building a countdown also flips the debug flag in TextEditorFrame.
        if (paused) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
    }

    public void run() {
        boolean paused = TimerThread.paused;
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        Object[][] data = SharedInstance.getInstance().mainPanel
                .getScrollPane().getModel().getRows();

        String dateStr = data[rowIndex][2].toString();

        System.out.println(rowIndex);
        System.out.println(dateStr);

        DateFormatter dateFormatter = new DateFormatter();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(dateFormatter.parse(dateStr));
        Calendar endCal = new GregorianCalendar();

        long endTimeLong, startTimeLong;
        // When paused, both times are startTime, 0 after construction, which gives 0 minutes.
        if (paused) {
            endTimeLong = startTime;
        } else {
            if ((startTime == 0)) {
                startTime = startCal.getTimeInMillis();
            }

            endTimeLong = endCal.getTimeInMillis();
        }

        startTimeLong = startTime;
        minutesRemaining = new Long(
                ((startTimeLong - endTimeLong) / (60 * 1000))).intValue();

        System.out.println(new StringBuffer(decryptString( "" )).append(minutesRemaining / 100)
                .toString());

        // Integer division gives 30 minutes as 1800 / 100 = 18, so one notify per 18 counted
        // seconds. Under two minutes gives 0, which tickCounter, already 1 after its first
        // increment, never equals.
        progressPercent = (minutesRemaining * 60) / 100;

        cachedMinutes = minutesRemaining;

        // progress bar with a 100-step color gradient
        ProgressCellRenderer renderer = new ProgressCellRenderer(0, 150);
        renderer.setStringPainted(true);
        Hashtable colors = new Hashtable();

        // set up color gradient
        for (int i = 1; i <= 100; i++) {
            // Green and blue fall from 149 at step 1 to 50 at step 100. When paused, only step 1
            // is stored and setColors is skipped.
            colors.put(new Integer(i), new Color(255, 150 - i, 150 - i));
            if (paused) {
                break;
            }
        }
        // now tell the cell renderer which colors to use
        if (!paused) {
            renderer.setColors(colors);
        }
        // Column 4 has one renderer, so the latest thread to reach here replaces the one set by
        // earlier threads.
        SharedInstance.getInstance().mainPanel.getScrollPane().table.getColumnModel().getColumn(4)
                .setCellRenderer(renderer);

        while (running) {
            try {
                Thread.sleep(500L);

                // The cell is parsed again on each poll, but startTime stays fixed after the first
                // pass and the target is computed once, so later date edits do not change the
                // countdown.
                data = SharedInstance.getInstance().mainPanel
                        .getScrollPane().getModel().getRows();
                dateStr = data[rowIndex][2].toString();

                dateFormatter = new DateFormatter();
                startCal = Calendar.getInstance();
                startCal.setTime(dateFormatter.parse(dateStr));
                endCal = new GregorianCalendar();

                if (paused) {
                    endTimeLong = startTime;
                } else {
                    if ((startTime == 0)) {
                        startTime = startCal.getTimeInMillis();
                    }

                    endTimeLong = endCal.getTimeInMillis();
                }

                double second = new Date(System.currentTimeMillis())
                        .getSeconds();

                // one tick per new second; notify once the ticks reach progressPercent
                if (paused ? lastSecond == 0 : lastSecond != second) {

                    if (!paused) {
                        lastSecond = (int) second;
                        tickCounter++;
                    }

                    // When paused, lastSecond stays 0, so a notify is written on every 500 ms
                    // poll.
                    if ((paused || (progressPercent) == (tickCounter))) {

                        notifyCount++;

                        SharedInstance.getInstance().mainPanel
                                .getScrollPane()
                                .getModel()
                                .setValueAt(
                                        "" + new Integer(notifyCount), rowIndex,
                                        4);
                        System.out.println(new StringBuffer(decryptString( "" )).append(notifyCount)
                                .toString());
                        tickCounter = 0;
                    }
                }
            } catch (InterruptedException swallow) {
                // Only an interrupt ends a sleep early; stop takes effect at the next loop check.
                break;
            }
        }
    }

    /**
     * Uses the same five-key XOR scheme as the other classes, with its own keys.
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
                    key = 83;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 7;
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
