/*
 * Builds a year and month picker with a button that, on mouse release, refreshes the global
 * CalendarPanel. The constructor and helpers share CalendarPanel.guardCounter and
 * TextEditorFrame.debugMode. populateMonths may raise the counter, populateYears stops early when
 * it is nonzero, and the constructor flips debugMode based on the counter value captured at its
 * start.
 */
package app.ui.calendar;

import ui.TextEditorFrame;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class DateSelectPanel extends JPanel {

    public JButton firstButton;
    public JButton clickButton;
    public JButton thirdButton;

    public JComboBox yearCombo;
    public JComboBox monthCombo;

    public int yearIndex;
    public int monthIndex;
    public int dayIndex;
    public int weekIndex;

    public int pageIndex;
    public int rowIndex;
    public int columnIndex;

    public DateSelectPanel() {
        // Captured before populateMonths can raise the counter, so the flip at the end uses the
        // starting value.
        int guard = CalendarPanel.guardCounter;
        firstButton = new JButton("");
        clickButton = new JButton(decryptString(""));
        thirdButton = new JButton("");

        yearCombo = new JComboBox();
        monthCombo = new JComboBox();
        JPanel panel = new JPanel(new BorderLayout());
        JPanel subPanel = new JPanel(new GridLayout(1,2));

        // Order matters. With guardCounter at 0 and debugMode true, populateMonths adds all 13
        // entries and raises the counter to 1, so populateYears then adds only the current year.
        populateMonths();
        populateYears();
        subPanel.add(yearCombo);
        subPanel.add(monthCombo);

        JPanel buttonPanel = new JPanel(new GridLayout(1,1));
        buttonPanel.add(clickButton);

        clickButton.addMouseListener(new ReleaseRefreshListener(this));
        setLayout(new BorderLayout());
        panel.add(subPanel, decryptString(""));
        panel.add(buttonPanel, decryptString(""));
        add(panel);
        // Example: a panel built after the counter reached 1 flips debugMode, which also changes
        // whether later populateMonths calls raise the counter.
        if (guard != 0) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }
    }

    public void populateMonths() {
        int guard = CalendarPanel.guardCounter;
        String[] months = {
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString(""),
                decryptString("")
        };

        // When the starting counter is nonzero, only the first of the 13 entries is added before
        // the break.
        for (int i = 0; i < months.length; i++)
        {
            monthCombo.addItem(months[i]);
            if (guard != 0) {
                break;
            }
        }
        if (TextEditorFrame.debugMode) {
            CalendarPanel.guardCounter++;
        }
    }

    public void populateYears() {
        GregorianCalendar calendar = new GregorianCalendar();
        int lowerBound = calendar.get(Calendar.YEAR);
        int year = lowerBound;

        // i runs from 1 to 99, giving 99 entries from the current year up to the current year plus
        // 98. year is advanced after each add, so the value computed on the last pass is not
        // added.
        for (int i = 1; i < 100; i++) {
            yearCombo.addItem(year + "");
            year = lowerBound + i;
            if (CalendarPanel.guardCounter != 0) {
                break;
            }
        }
    }

    /**
     * Five-key positional XOR, as in the other panels, with its own key set.
     */
    private static String decryptString(String enc) {
        char[] chars = enc.toCharArray();
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x63; break;
                case 1: key = 0x22; break;
                case 2: key = 0x40; break;
                case 3: key = 0x23; break;
                default: key = 0x4A; break;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
