/*
 * Sends each item-state change to the stored panel's own onMonthChanged rather than to the shared
 * fireChanged.
 */
package app.datepicker;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonthListener implements ItemListener {
    private final DateSelectPanel panel;

    MonthListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        panel.onMonthChanged(e);
    }
}
