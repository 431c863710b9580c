/*
 * A text field that stores its latest instance in a static field and builds its date text from the
 * calendar panel's numeric value, not from its own text. Its static flag and the editor frame's
 * debug flag each flip the other: toString and getTime do the flipping.
 */
package app.field;

import app.ui.calendar.CalendarPanel;
import app.util.DateFormatter;

import ui.TextEditorFrame;

import java.util.Date;

import javax.swing.JTextField;

public class DateField extends JTextField {
    // singleton
    public static DateField instance;
    public static boolean enabled;

    public static DateField getInstance() {
        return instance;
    }

    // コンストラクタ
    public DateField() {
        // Each construction overwrites the shared instance, so getInstance returns the newest
        // field, or null before any exists.
        instance = this;
    }

    public String toString() {
        boolean enabled = DateField.enabled;
        CalendarPanel panel = CalendarPanel.getInstance();
        Long value = new Long(panel.getNumericValue());
        String result = new DateFormatter().format(new Date(value.longValue()));
        if (enabled) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
        return result;
    }

    public void setValue(String value) {
        this.setText(value);
    }

    public Long getTime() {
        boolean enabled = DateField.enabled;
        Long value = null;
        // Empty text gives 0 instead of a calendar value, so callers never get null back.
        if (!getText().equals("")) {
            CalendarPanel panel = CalendarPanel.getInstance();
            value = new Long(panel.getNumericValue());
        } else {
            value = new Long(0);
            if (TextEditorFrame.debugMode) {
                DateField.enabled = !enabled;
            }
        }
        return value;
    }
}
