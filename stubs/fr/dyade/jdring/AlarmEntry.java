/*
 * Stand-in for the JDring alarm library (fr.dyade.jdring), which no registry serves.
 * An alarm: the date it rings at and the listener it tells.
 */
package fr.dyade.jdring;

import java.util.Date;

public class AlarmEntry {
    final Date date;
    final AlarmListener listener;

    public AlarmEntry(Date date, AlarmListener listener) throws PastDateException {
        if (date.getTime() <= System.currentTimeMillis())
            throw new PastDateException();
        this.date = date;
        this.listener = listener;
    }

    public Date getDate() {
        return date;
    }
}
