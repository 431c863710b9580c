package app.beans.editor;

import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JLabel;

/**
 * A sample bean: shows a date, and fires a "date" property change with the new Calendar when it is set.
 */
public class SampleComponentA extends JLabel {
    private Calendar date = Calendar.getInstance();

    public SampleComponentA() {
        setName("SampleComponentA");
        showDate();
    }

    public Calendar getDate() {
        return (Calendar) date.clone();
    }

    public void setDate(Calendar date) {
        Calendar old = this.date;
        this.date = (Calendar) date.clone();
        showDate();
        firePropertyChange("date", old, getDate());
    }

    private void showDate() {
        setText(DateFormat.getDateInstance(DateFormat.LONG, getLocale()).format(date.getTime()));
    }
}
