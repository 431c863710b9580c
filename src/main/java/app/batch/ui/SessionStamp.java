package app.batch.ui;

import app.model.LogEntry;

/**
 * The time stamp that an entry gets when its alarm rings: the time it rang.
 */
public class SessionStamp {
    private final Long timestamp;

    public SessionStamp(LogEntry entry) {
        timestamp = new Long(System.currentTimeMillis());
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
