/*
 * Hands each item-state change to DateSelectPanel.fireChanged, along with the panel this listener
 * was built for.
 */
package app.datepicker;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class HourListener implements ItemListener {
    private final DateSelectPanel panel;

    HourListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        DateSelectPanel.fireChanged(panel, e);
    }
}
