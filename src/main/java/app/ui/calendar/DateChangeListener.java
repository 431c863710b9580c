/*
 * Copies the date chosen in a DateChooser into the shared DateField as formatted text.
 */
package app.ui.calendar;

import app.field.DateField;
import app.util.DateFormatter;
import app.widget.date.DateChooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

class DateChangeListener implements PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent evt) {
        DateFormatter df = new DateFormatter();
        // With guardCounter at 0, events from any other source are dropped. Once the counter is
        // nonzero the check is skipped, and the cast throws ClassCastException for a source that
        // is not a DateChooser.
        if (CalendarPanel.guardCounter == 0) {
            if (!(evt.getSource() instanceof DateChooser)) {
                return;
            }
        }
        Calendar calToUse = ((DateChooser) evt.getSource()).getCalendar();

        DateField.getInstance().setText("" + df.format(calToUse.getTime()));
    }
}
