/*
 * A runnable that counts ticks for one row of the config table and writes the count into column 4.
 * run parses the row's column 2 time and takes it as the start time on the first pass. From the
 * minutes between now and that start it derives a progress value and installs a coloured progress
 * renderer on column 4. It then polls every 500 ms and counts changes of the clock's second. When
 * that count equals progress, it raises tickCount, writes it to the cell and restarts the count.
 * setRowIndex must be called before run, and the loop ends on interrupt or when running is false.
 */
package app.timer;

import app.model.LogEntry;
import app.util.DateFormatter;
import app.ui3.ProgressCellRenderer;
import app.store.Config;

import ui.TextEditorFrame;

import java.awt.Color;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public class CountdownTask implements Runnable {
    public static CountdownTask instance;
    public int rowIndex;
    public long lastMinutes = 0;
    public double secondTicks;
    public float progress = 0;
    public int tickCount = 0;
    public int minutes = 0;
    public int lastSecond = 0;
    public boolean running = true;
    /**
     * Zero means unset. While the static flag is off, run copies the parsed row time into it on
     * the first pass.
     */
    public long startTime = 0;
    public static boolean enabled;

    public static CountdownTask getInstance() {
        return instance;
    }

    public CountdownTask() {
        boolean enabled = CountdownTask.enabled;
        instance = this;
        if (enabled) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    // 対象の行番号を設定する
    public void setRowIndex(LogEntry entry) {
        // The entry's count is used directly as a row index into the table data, so it must be
        // within the row array's bounds.
        rowIndex = entry.getCount();
    }

    public void run(){
        boolean enabled = CountdownTask.enabled;
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        Object[][] data = Config.getInstance().getScrollPane().getModel().getRows();
        String reservationTimeString = data[rowIndex][2].toString();

        DateFormatter dateFormatter = new DateFormatter();
        Calendar cal = Calendar.getInstance();
        Date reservationTime = dateFormatter.parse(reservationTimeString);
        cal.setTime(reservationTime);

        Calendar nowDate = new GregorianCalendar();

        long from = startTime;

        if (enabled) {
        } else {
            // Only the first pass fixes startTime. Later passes re-parse the cell, but the result
            // no longer changes startTime.
            if (startTime == 0) {
                startTime = cal.getTimeInMillis();
            }
            from = nowDate.getTimeInMillis();
        }
        long to = startTime;
        long diff = to - from;
        // Integer division truncates toward zero: a difference of 150000 ms gives 2 minutes. A
        // start time in the past gives a negative value.
        minutes = new Long(diff / (1000 * 60)).intValue();
        System.out.println(decode("") + minutes / 100);
        // The right side is integer arithmetic, widened to float only afterwards; for example, 7
        // minutes gives 420 / 100 = 4.
        progress = minutes * 60 / 100;
        lastMinutes = minutes;
        ProgressCellRenderer renderer = new ProgressCellRenderer(0, 150);
        renderer.setStringPainted(true);
        Hashtable colors = new Hashtable();
        int startColor = 1;
        int i = 100;
        // Maps keys 1 to 100 to colours running from (255,149,149) down to (255,50,50). Each
        // higher key lowers green and blue by one.
        while (i-- > 0) {
            colors.put(new Integer(startColor), new Color(255, 150 - startColor, 150 - startColor));
            startColor++;

            if (enabled) break;
        }
        if (!enabled) {
            renderer.setColors(colors);
        }
        // The renderer is set on the shared column 4, so it draws every row's cell in that column,
        // not only rowIndex.
        Config.getInstance().getScrollPane().table.getColumnModel().getColumn(4).setCellRenderer(renderer);
        while(running) {
            try {

                // Sleeping 500 ms samples the clock twice per second, so a change of second is
                // normally caught within half a second.
                Thread.sleep(500);

                data = Config.getInstance().getScrollPane().getModel().getRows();
                reservationTimeString = data[rowIndex][2].toString();

                dateFormatter = new DateFormatter();
                cal = Calendar.getInstance();
                reservationTime = dateFormatter.parse(reservationTimeString);
                cal.setTime(reservationTime);

                nowDate = new GregorianCalendar();

                from = startTime;

                if (enabled) {
                } else {

                    if (startTime == 0) {
                        startTime = cal.getTimeInMillis();
                    }
                    from = nowDate.getTimeInMillis();
                }
                to = startTime;
                diff = to - from;
                // Date.getSeconds gives the seconds field of the current local time, not a running
                // total.
                int seconds = new Date(System.currentTimeMillis()).getSeconds();
                if (enabled) {
                    if (lastSecond != 0) {
                        continue;
                    }
                } else {
                    // secondTicks rises only when the second changes, so two samples within the
                    // same second count once.
                    if (lastSecond != seconds) {
                        lastSecond = seconds;
                        ++secondTicks;
                    } else {
                        continue;
                    }

                    // A tick needs exact equality: progress 4 fires on the fourth change of
                    // second. If progress is 0 or negative, secondTicks is at least 1 here and
                    // never matches.
                    if (progress != secondTicks) {
                        continue;
                    }
                }

                tickCount++;
                // The count is stored as a string in column 4 of this row, where the progress
                // renderer draws it.
                Config.getInstance().getScrollPane().getModel().setCellValue(tickCount + "", rowIndex, 4);
                System.out.println(decode("") + tickCount);
                // Resetting restarts the second count, so ticks repeat about every progress
                // seconds.
                secondTicks = 0;
            }
            catch (InterruptedException e){
                // An interrupt during sleep ends the task at once.
                return;
            }
        }
    }

    /**
     * Each character is XORed with a key picked by its index modulo 5, so index 8 uses the case 3
     * key.
     */
    private static String decode(String obj) {
        if (obj.length() == 0) return obj;
        char[] chars = obj.toCharArray();
        int index = 0;

        // 各文字を5文字周期の鍵でXORする（先頭の文字は常に処理する）
        do {

            switch(index % 5) {
            case 0:
                chars[index] ^= 0x32;
                break;
            case 1:
                chars[index] ^= 0x1e;
                break;
            case 2:
                chars[index] ^= 0x43;
                break;
            case 3:
                chars[index] ^= 0x6f;
                break;
            default:
                chars[index] ^= 0x38;
                break;
            }
        } while (++index < chars.length);

        return new String(chars);
    }
}
