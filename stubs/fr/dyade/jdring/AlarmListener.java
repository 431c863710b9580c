/*
 * Stand-in for the JDring alarm library (fr.dyade.jdring), which no registry serves.
 * Only what app.countdown.alarm uses: told when an alarm rings.
 */
package fr.dyade.jdring;

public interface AlarmListener {
    void handleAlarm(AlarmEntry entry);
}
