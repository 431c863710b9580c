package app.beans.editor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.widget.date.DateChooser;

/**
 * A month calendar: the month's days as buttons under the month and year and the day names.
 * Picking a day keeps the time of day and tells the date change listeners.
 */
public class CalendarEditor extends DateChooser {
    JLabel monthLabel = new JLabel();
    JPanel dayPanel = new JPanel(new GridLayout(0, 7));
    JButton[] dayButtons = new JButton[31];

    public void initComponents() {
        monthLabel.setHorizontalAlignment(SwingConstants.CENTER);
        for (int i = 0; i < dayButtons.length; i++) {
            dayButtons[i] = new JButton(String.valueOf(i + 1));
            dayButtons[i].addActionListener(new DayButtonListener(this, i + 1));
        }
    }

    public void initLayout() {
        setLayout(new BorderLayout());
        add(monthLabel, BorderLayout.NORTH);
        add(dayPanel, BorderLayout.CENTER);
        showMonth();
    }

    /**
     * Lays out the days of the picked date's month, from the weekday of the first.
     */
    void showMonth() {
        dayPanel.removeAll();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int firstDay = calendar.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++)
            dayPanel.add(new JLabel(weekdays[(firstDay - 1 + i) % 7 + 1], SwingConstants.CENTER));
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = (first.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        for (int i = 0; i < blanks; i++)
            dayPanel.add(new JLabel());
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++)
            dayPanel.add(dayButtons[day - 1]);
        monthLabel.setText(new DateFormatSymbols().getMonths()[calendar.get(Calendar.MONTH)] + " "
                + calendar.get(Calendar.YEAR));
        dayPanel.revalidate();
    }

    void pickDay(int day) {
        Calendar picked = getCalendar();
        picked.set(Calendar.DAY_OF_MONTH, day);
        setCalendar(picked);
    }

    public void addDateChangeListener(PropertyChangeListener listener) {
        addPropertyChangeListener("calendar", listener);
    }
}
