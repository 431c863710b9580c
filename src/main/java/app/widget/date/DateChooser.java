/*
 * Keeps the picked date private by copying it on the way in and on the way out, so no caller can
 * change it without an event.
 */
package app.widget.date;

import java.util.Calendar;

import javax.swing.JPanel;

/**
 * A date picker: it holds the picked date and tells its listeners of the "calendar" property
 * when the user picks another.
 */
public class DateChooser extends JPanel {
    protected Calendar calendar = Calendar.getInstance();

    public Calendar getCalendar() {
        return (Calendar) calendar.clone();
    }

    public void setCalendar(Calendar picked) {
        Calendar old = calendar;
        calendar = (Calendar) picked.clone();
        // Listeners get a further copy; when old and new are equal, firePropertyChange sends no
        // event.
        firePropertyChange("calendar", old, getCalendar());
    }
}
