/*
 * Provides one Runnable shared by several threads, each counting down to the date in column 2 of
 * the row whose index is its thread name. Each run keeps its counters in locals, computes a tick
 * target from the minutes remaining and installs a color-graded renderer on column 4. It then
 * polls every half second and writes a rising notify count to column 4 whenever the ticks reach
 * the target. The loop ends when running is cleared or the thread is interrupted.
 */
package app.countdown.alarm;

import app.util.DateFormatter;
import app.model.LogEntry;
import app.store.Config;
import app.ui3.ProgressCellRenderer;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * Countdown shared by the worker threads; each thread's name is the index of
 * the table row it counts down to.
 */
public class CountdownRunner implements Runnable {
    /**
     * Returns the last constructed instance. If none exists and the flag is not paused, it builds
     * one, whose constructor sets instance; when paused it can return null.
     */
    public static CountdownRunner getInstance() {
        System.out.println(decryptString( "" ));
        CountdownRunner myInstance = instance;
        if (!TimerThread.paused) {
            if (myInstance == null) {
                myInstance = new CountdownRunner();
            }
        }
        return myInstance;
    }

    public boolean running = true;

    public static CountdownRunner instance;

    /**
     * Of these fields, run writes only cachedMinutes; the others are shadowed by locals inside
     * run.
     */
    public long startTime = 0, cachedMinutes = 0;

    public float progressPercent = 0.0f;
    public int minutesRemaining = 0;
    public int lastSecond = 0;
    public int rowIndex, notifyCount = 0;

    public double tickCounter;

    public CountdownRunner() {
        instance = this;
    }

    public void setRowIndex(LogEntry entry) {
        rowIndex = entry.getCount();
    }

    public void run() {
        boolean paused = TimerThread.paused;
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        System.out.println(decryptString( "" ));
        Thread myTask = Thread.currentThread();

        // the threads share this instance, so each keeps its own row's countdown in locals
        int rowIndex = Integer.parseInt(myTask.getName()), lastSecond = 0, notifyCount = 0;
        long startTime = 0;
        double tickCounter = 0;

        Object[][] data = Config.getInstance().getScrollPane().getModel().getRows();

        // A thread name that is not a number fails in parseInt, and one past the last row fails
        // here, in both cases before the loop starts.
        String dateStr = data[rowIndex][2].toString();

        DateFormatter dateFormatter = new DateFormatter();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(dateFormatter.parse(dateStr));
        Calendar endCal = new GregorianCalendar();

        long endTimeLong, startTimeLong;
        // When paused, both times equal startTime, still 0, so minutesRemaining is 0.
        if (paused) {
            endTimeLong = startTime;
        } else {
            if ((startTime == 0)) {
                startTime = startCal.getTimeInMillis();
            }

            endTimeLong = endCal.getTimeInMillis();
        }

        startTimeLong = startTime;
        // Example: a date 90 minutes ahead gives 5,400,000 ms, which divided by 60,000 is 90.
        int minutesRemaining = new Long(
                ((startTimeLong - endTimeLong) / (60 * 1000))).intValue();

        System.out.println(new StringBuffer(decryptString( "" )).append(minutesRemaining / 100)
                .toString());

        // The integer product is divided before conversion to float, so 90 minutes gives 5400 /
        // 100 = 54, meaning one notify per 54 counted seconds.
        float progressPercent = (minutesRemaining * 60) / 100;

        cachedMinutes = minutesRemaining;

        // progress bar with a 100-step color gradient
        ProgressCellRenderer renderer = new ProgressCellRenderer(0, 150);
        renderer.setStringPainted(true);
        Hashtable colors = new Hashtable();

        // set up color gradient
        for (int i = 1; i <= 100; i++) {
            // Step i has red 255 and green and blue 150 - i, from 149 at step 1 down to 50 at step
            // 100. When paused, only step 1 is stored and setColors is skipped.
            colors.put(new Integer(i), new Color(255, 150 - i, 150 - i));
            if (paused) {
                break;
            }
        }
        // now tell the cell renderer which colors to use
        if (!paused) {
            renderer.setColors(colors);
        }
        // Each thread installs its own renderer on column 4, so the last thread to reach this line
        // sets the column's renderer.
        Config.getInstance().getScrollPane().table.getColumnModel().getColumn(4).setCellRenderer(renderer);

        while (running) {
            try {
                Thread.sleep(500L);

                // The name is read again on each poll, so renaming the thread moves its updates to
                // another row.
                rowIndex = Integer.parseInt(Thread.currentThread().getName());

                data = Config.getInstance().getScrollPane().getModel().getRows();

                dateStr = data[rowIndex][2].toString();

                System.out.println(new StringBuffer(decryptString( "" ))
                        .append(rowIndex).toString());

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

                startTimeLong = startTime;

                // The seconds field of the current time changes once per wall-clock second, which
                // is what this poll detects.
                double second = new Date(System.currentTimeMillis())
                        .getSeconds();

                // one tick per new second; notify once the ticks reach progressPercent
                if (paused ? lastSecond == 0 : lastSecond != second) {

                    if (!paused) {
                        lastSecond = (int) second;
                        tickCounter++;
                    }

                    // The float and double compare exactly because both hold whole numbers. A
                    // target of 0 is never met, since tickCounter is already 1 after its first
                    // increment. When paused, lastSecond stays 0, so this branch runs on every 500
                    // ms poll.
                    if ((paused || (progressPercent) == (tickCounter))) {

                        notifyCount++;

                        Config.getInstance().getScrollPane().getModel()
                                .setValueAt("" + new Integer(notifyCount),
                                        rowIndex, 4);
                        System.out.println(new StringBuffer(decryptString( "" )).append(notifyCount)
                                .toString());
                        tickCounter = 0;
                    }
                }
            } catch (InterruptedException swallow) {
                // An interrupt ends only this thread's loop; other threads sharing the instance
                // keep polling.
                break;
            }
        }
    }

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
                    key = 7;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 33;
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
