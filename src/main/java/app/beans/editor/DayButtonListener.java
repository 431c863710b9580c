package app.beans.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DayButtonListener implements ActionListener {
    private final CalendarEditor editor;
    private final int day;

    DayButtonListener(CalendarEditor editor, int day) {
        this.editor = editor;
        this.day = day;
    }

    public void actionPerformed(ActionEvent e) {
        editor.pickDay(day);
    }
}
