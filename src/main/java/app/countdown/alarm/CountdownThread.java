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

    public void stop() {
        worker = null;
        running = false;
    }

    public CountdownThread(LogEntry dongy) {
        boolean countdownFinished = TimerThread.paused;
        minutesRemaining = lastSecond = notifyCount = 0;
        running = true;
        startTime = (long) (0);
        rowIndex = dongy.getCount();
        worker = new Thread(this);
        worker.start();
        if (countdownFinished) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
    }

    public void run() {
        boolean countdownFinished = TimerThread.paused;
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        long start = System.currentTimeMillis();

        Object[][] data = SharedInstance.getInstance().mainPanel
                .getScrollPane().getModel().getRows();

        String dateStr = data[rowIndex][2].toString();

        System.out.println(rowIndex);
        System.out.println(dateStr);

        DateFormatter dateFormatter = new DateFormatter();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(dateFormatter.parse(dateStr));
        Calendar endCal = new GregorianCalendar();
        Calendar currDate = Calendar.getInstance();
        currDate.setTime(new java.util.Date(System.currentTimeMillis()));

        long endTimeLong, startTimeLong;
        if (countdownFinished) {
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

        progressPercent = (minutesRemaining * 60) / 100;

        cachedMinutes = minutesRemaining;

        // progress bar with a 100-step color gradient
        ProgressCellRenderer myRend = new ProgressCellRenderer(0, 150);
        myRend.setStringPainted(true);
        Hashtable colors = new Hashtable();

        // set up color gradient
        for (int i = 1; i <= 100; i++) {
            colors.put(new Integer(i), new Color(255, 150 - i, 150 - i));
            if (countdownFinished) {
                break;
            }
        }
        // now tell the cell renderer which colors to use
        if (!countdownFinished) {
            myRend.setColors(colors);
        }
        SharedInstance.getInstance().mainPanel.getScrollPane().table.getColumnModel().getColumn(4)
                .setCellRenderer(myRend);

        while (running) {
            try {
                Thread.sleep(500L);

                data = SharedInstance.getInstance().mainPanel
                        .getScrollPane().getModel().getRows();
                dateStr = data[rowIndex][2].toString();

                dateFormatter = new DateFormatter();
                startCal = Calendar.getInstance();
                startCal.setTime(dateFormatter.parse(dateStr));
                endCal = new GregorianCalendar();
                currDate = Calendar.getInstance();
                currDate.setTime(new java.util.Date(System.currentTimeMillis()));

                if (countdownFinished) {
                    endTimeLong = startTime;
                } else {
                    if ((startTime == 0)) {
                        startTime = startCal.getTimeInMillis();
                    }

                    endTimeLong = endCal.getTimeInMillis();
                }

                float countDown = (startTime - endTimeLong) / (60 * 1000L);

                double second = new Date(System.currentTimeMillis())
                        .getSeconds();

                // one tick per new second; notify once the ticks reach progressPercent
                if (countdownFinished ? lastSecond == 0 : lastSecond != second) {

                    if (!countdownFinished) {
                        lastSecond = (int) second;
                        tickCounter++;
                    }

                    if ((countdownFinished || (progressPercent) == (tickCounter))) {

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
