/*
 * Reports each item-state change through the static DateSelectPanel.fireChanged, naming the panel
 * stored at construction.
 */
package app.datepicker;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MinuteListener implements ItemListener {
    private final DateSelectPanel panel;

    MinuteListener(DateSelectPanel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        DateSelectPanel.fireChanged(panel, e);
    }
}
