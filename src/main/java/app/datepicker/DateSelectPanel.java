/*
 * Swing panel that lets the user pick month, day, year, hour and minute from five combo boxes in
 * one row, with labels between them. Month and year changes pass through onMonthChanged and
 * onYearChanged, which rebuild the day list through refreshDays and getDayItems and then fire a
 * property change carrying toDisplayString. All instances share the static state field. getMonth
 * and toDisplayString can change state or TextEditorFrame.debugMode, and a nonzero state sends
 * getDayItems, refreshDays and toDisplayString down different branches.
 */
package app.datepicker;

import ui.TextEditorFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DateSelectPanel extends JPanel {

    /**
     * Months, years, hours and minutes hold 12, 19, 24 and 60 entries; position i in the month
     * list is treated as month i+1 by getMonth and refreshDays.
     */
    private static final String[] months =new String[] {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode("")
    };
    private static final String[] years = new String[] {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode("")
    };
    private static final String[] hours = new String[] {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };
    private static final String[] minutes = new String[] {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };
    /**
     * The four day lists have 28, 29, 30 and 31 entries, and refreshDays tells them apart by
     * length alone, so each must keep a distinct size.
     */
    private static final String[] februaryDays = new String[] {
        "", "", "", "", "", "", "", "", "",
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode("")
    };
    private static final String[] leapFebruaryDays = new String[] {
        "", "", "", "", "", "", "", "", "",
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode("")
    };
    private static final String[] thirtyDayMonthDays = new String[] {
        "", "", "", "", "", "", "", "", "",
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode("")
    };
    private static final String[] thirtyOneDayMonthDays = new String[] {
        "", "", "", "", "", "", "", "", "",
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode("")
    };
    JComboBox minuteBox = new JComboBox(minutes);
    JComboBox hourBox = new JComboBox(hours);
    JComboBox yearBox = new JComboBox(DateSelectPanel.years);
    /**
     * Starts with the 31-entry list, matching the first month that is selected by default.
     */
    JComboBox dayBox = new JComboBox(thirtyOneDayMonthDays);
    JComboBox monthBox = new JComboBox(months);
    JLabel firstSeparator = new JLabel();
    JLabel secondSeparator = new JLabel();
    JLabel thirdSeparator = new JLabel();
    JLabel fourthSeparator = new JLabel();
    // Checked throughout; the normal paths run while this is 0.
    public static int state;

    /**
     * Exceptions from buildUi are printed and swallowed, so the panel may come back partly built
     * instead of throwing.
     */
    public DateSelectPanel() {
        try {
            this.buildUi();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Gives the month, day, year, hour and minute boxes item listeners, then adds the controls in
     * display order; under JPanel's default FlowLayout they sit left to right: month, day, year,
     * hour, minute, with a separator label between each pair.
     */
    private void buildUi() throws Exception {
        this.minuteBox.setPreferredSize(new Dimension(45, 26));
        this.minuteBox.addItemListener(new MinuteListener(this));
        this.hourBox.setPreferredSize(new Dimension(45, 26));
        this.hourBox.addItemListener(new HourListener(this));
        this.dayBox.setPreferredSize(new Dimension(45, 26));
        this.dayBox.addItemListener(new DayListener(this));
        this.monthBox.setPreferredSize(new Dimension(80, 26));
        this.monthBox.addItemListener(new MonthListener(this));
        this.firstSeparator.setFont(new Font(decode(""), Font.BOLD, 20));
        this.firstSeparator.setPreferredSize(new Dimension(6, 27));
        this.firstSeparator.setText("");
        this.secondSeparator.setText("");
        this.secondSeparator.setPreferredSize(new Dimension(6, 27));
        this.secondSeparator.setFont(new Font(decode(""), Font.BOLD, 20));
        this.thirdSeparator.setText("");
        this.thirdSeparator.setPreferredSize(new Dimension(6, 27));
        this.thirdSeparator.setFont(new Font(decode(""), Font.BOLD, 20));
        this.fourthSeparator.setText("");
        this.fourthSeparator.setPreferredSize(new Dimension(7, 27));
        this.fourthSeparator.setFont(new Font(decode(""), Font.BOLD, 20));
        this.yearBox.addItemListener(new YearListener(this));
        this.add(this.monthBox, null);
        this.add(this.firstSeparator, null);
        this.add(this.dayBox, null);
        this.add(this.secondSeparator, null);
        this.add(this.yearBox, null);
        this.add(this.thirdSeparator, null);
        this.add(this.hourBox, null);
        this.add(this.fourthSeparator, null);
        this.add(this.minuteBox, null);
    }

    // Picks the day list for the given month (1-12); February depends on the year.
    private String[] getDayItems(int month, int year) {
        // Each block compares month with the next operand and returns on a match: 1, 3, 5, 7, 8,
        // 10 and 12 give 31 days; 4, 6, 9 and 11 give 30; any value other than 2 gives null. For
        // example, month 6 misses the first seven operands and matches operand 6.
        int flag = DateSelectPanel.state;
        int value = month;
        int operand = 1;
        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 3;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 5;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 7;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 8;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 10;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 12;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyOneDayMonthDays;
            }
            value = month;
            operand = 4;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyDayMonthDays;
            }
            value = month;
            operand = 6;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyDayMonthDays;
            }
            value = month;
            operand = 9;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyDayMonthDays;
            }
            value = month;
            operand = 11;
        }

        if(flag == 0) {
            if(value == operand) {
                return thirtyDayMonthDays;
            }
            value = month;
            operand = 2;
        }

        if(flag == 0) {
            if(value != operand) {
                return null;
            }
            value = year;
            operand = 4;
        }

        // Only February reaches this line while state is 0. Leap status is year % 4 alone: 2024
        // gives 0 and 29 days, while 2023 gives 3 and 28 days. When state is nonzero, value stays
        // month and operand stays 1, so the result is 29 days.
        if(value % operand == 0) {
            return leapFebruaryDays;
        } else {
            return februaryDays;
        }
    }

    /**
     * Month is the selected index plus one and year is parsed from the selected year item, so year
     * items must be integer text and both boxes need a selection. If the new list has as many
     * entries as the box already holds, the box is left alone and keeps the chosen day. For
     * example, January to March keeps the items, while January to April rebuilds with 30.
     */
    private void refreshDays() {
        int flag = DateSelectPanel.state;
        String[] items = this.getDayItems(this.monthBox.getSelectedIndex() + 1, Integer.parseInt(this.yearBox.getSelectedItem().toString()));
        int start = items.length;
        if(flag == 0) {
            if(start == this.dayBox.getItemCount()) {
                return;
            }
            // After the box is emptied, the first day added back becomes the selection, so the
            // chosen day resets.
            this.dayBox.removeAllItems();
            start = 0;
        }

        // With state nonzero, start stays at items.length and nothing is added.
        int index = start;
        while(index < items.length) {
            this.dayBox.addItem(items[index]);
            ++index;
            if(flag != 0) {
                break;
            }
        }

    }

    /**
     * A combo box sends one ItemEvent for the deselected item and one for the selected item.
     * Comparing the event's item with the current selection keeps only the second, so each change
     * rebuilds and fires once. Days refresh first so the display string reads the rebuilt day box.
     */
    void onMonthChanged(ItemEvent event) {
        if(!event.getItem().equals(this.monthBox.getSelectedItem())) {
            return;
        }

        this.refreshDays();
        this.fireValueChanged(event);
    }

    /**
     * Same filtering and order as onMonthChanged; the year changes the day list only when February
     * is selected.
     */
    void onYearChanged(ItemEvent event) {
        if(!event.getItem().equals(this.yearBox.getSelectedItem())) {
            return;
        }

        this.refreshDays();
        this.fireValueChanged(event);
    }

    /**
     * Because the old value is null, the change is delivered even when the text is unchanged.
     */
    private void fireValueChanged(EventObject event) {
        this.firePropertyChange(decode(""), null, this.toDisplayString());
    }

    /**
     * On this non-editable box, a value that is not in the list leaves the selection unchanged, so
     * callers must pass the exact item text; setYear, setHour and setMinute behave the same.
     */
    public void setDay(String day) {
        this.dayBox.setSelectedItem(day);
    }

    public String getDay() {
        return this.dayBox.getSelectedItem().toString();
    }

    /**
     * Takes a 1-based month, so 12 selects index 11. A month of 0 clears the selection, and values
     * outside 0 to 12 make JComboBox throw IllegalArgumentException.
     */
    public void setMonth(int month) {
        this.monthBox.setSelectedIndex(month - 1);
    }

    /**
     * Returns the month number as text rather than its label; for example, the third entry gives
     * 3. While TextEditorFrame.debugMode is true, each call adds one to the shared state, which
     * affects every panel.
     */
    public String getMonth() {
        int flag = DateSelectPanel.state;
        String month = String.valueOf((new StringBuffer()).append(this.monthBox.getSelectedIndex() + 1).append(""));
        if(TextEditorFrame.debugMode) {
            flag += 1;
            DateSelectPanel.state = flag;
        }

        return month;
    }

    public void setYear(String year) {
        this.yearBox.setSelectedItem(year);
    }

    public String getYear() {
        return this.yearBox.getSelectedItem().toString();
    }

    public void setHour(String hour) {
        this.hourBox.setSelectedItem(hour);
    }

    public String getHour() {
        return this.hourBox.getSelectedItem().toString();
    }

    public void setMinute(String minute) {
        this.minuteBox.setSelectedItem(minute);
    }

    public String getMinute() {
        return this.minuteBox.getSelectedItem().toString();
    }

    /**
     * Joins the month label, day and year with spaces, then fixed strings and the hour and minute.
     * An empty box adds the text null instead of throwing. When state is nonzero, each call flips
     * TextEditorFrame.debugMode after building the text.
     */
    public String toDisplayString() {
        int flag = DateSelectPanel.state;
        String text = String.valueOf((new StringBuffer()).append(this.monthBox.getSelectedItem()).append(" ").append(this.dayBox.getSelectedItem()).append(" ").append(this.yearBox.getSelectedItem()).append(decode("")).append(this.hourBox.getSelectedItem()).append("").append(this.minuteBox.getSelectedItem()));
        if(flag != 0) {
            TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
        }

        return text;
    }

    // Lets the item listeners fire the change event.
    static void fireChanged(DateSelectPanel panel, EventObject event) {
        panel.fireValueChanged(event);
    }

    /**
     * Returns a string of the same length in which each character is XORed with a key chosen by
     * its position modulo 5, so applying it twice gives back the input. For example, index 7 gives
     * 7 % 5 = 2 and key 54.
     */
    private static String decode(String text) {
        if (text.length() == 0) return text;
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean skipCheck = length <= 1;

        while(skipCheck || index < length) {
            char current = chars[index];
            int key;
            switch(index % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 57;
                    break;
            }

            chars[index] = (char)(current ^ key);
            ++index;
            skipCheck = false;
        }

        return new String(chars);
    }
}
