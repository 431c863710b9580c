/*
 * Sends each item-state change to the stored panel's own onYearChanged rather than to the shared
 * fireChanged.
 */
package app.datepicker;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class YearListener implements ItemListener {
    private final DateSelectPanel panel;

    YearListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        panel.onYearChanged(e);
    }
}
