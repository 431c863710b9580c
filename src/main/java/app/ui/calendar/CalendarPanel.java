/*
 * Hosts a CalendarEditor and forwards its date changes to DateField through a DateChangeListener.
 * The most recently constructed panel is kept in a static field for global lookup. guardCounter is
 * shared state that DateSelectPanel raises and DateChangeListener reads.
 */
package app.ui.calendar;

import app.beans.editor.CalendarEditor;
import app.field.DateField;
import app.util.DateFormatter;

import javax.swing.JPanel;

public class CalendarPanel extends JPanel {
    private CalendarEditor calendarWidget;
    public static int guardCounter=0;

    private static CalendarPanel instance = null;

    /**
     * Returns null until a panel has been constructed, and afterwards the latest one.
     */
    public static CalendarPanel getInstance() {
        return instance;
    }

    public CalendarPanel() {
        calendarWidget = new CalendarEditor();

        calendarWidget.initComponents();

        calendarWidget.initLayout();

        add(calendarWidget);
        calendarWidget.addDateChangeListener(new DateChangeListener());
        instance = this;

    }

    /**
     * Relies on DateField.getInstance and on DateFormatter parsing that field's current text.
     */
    public long getNumericValue() { return new DateFormatter().parse(DateField.getInstance().getText()).getTime(); }

    public void refresh() {
    }
}
