/*
 * Stand-in for the JDring alarm library (fr.dyade.jdring), which no registry serves.
 * Rings each alarm at its date on a timer thread of its own, which does not keep the program alive;
 * a listener that fails does not stop the alarms that follow.
 */
package fr.dyade.jdring;

import java.util.Timer;
import java.util.TimerTask;

public class AlarmManager {
    private final Timer timer = new Timer(true);

    public AlarmManager() {
    }

    public void addAlarm(final AlarmEntry entry) throws PastDateException {
        if (entry.date.getTime() <= System.currentTimeMillis())
            throw new PastDateException();
        timer.schedule(new TimerTask() {
            public void run() {
                try {
                    entry.listener.handleAlarm(entry);
                } catch (RuntimeException e) {
                    // a failing listener does not stop the alarms that follow
                    e.printStackTrace();
                }
            }
        }, entry.date);
    }
}
