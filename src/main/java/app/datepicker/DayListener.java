/*
 * Passes every item-state change, together with the panel given at construction, to the static
 * DateSelectPanel.fireChanged.
 */
package app.datepicker;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DayListener implements ItemListener {
    private final DateSelectPanel panel;

    DayListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        DateSelectPanel.fireChanged(panel, e);
    }
}
