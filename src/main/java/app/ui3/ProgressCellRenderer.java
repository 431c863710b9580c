/*
 * Renders a table cell as a horizontal progress bar between the bounds given at construction. The
 * cell's value, read as an integer, sets the bar. An optional map from exact values to colours
 * sets the bar's colour.
 */
package app.ui3;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a cell's number as a progress bar, coloured by its value.
 */
public class ProgressCellRenderer extends JProgressBar implements TableCellRenderer {
    /**
     * Only exact keys match; a value without an entry draws in the table's foreground colour.
     */
    private Hashtable<Integer, Color> colors = new Hashtable<Integer, Color>();

    public ProgressCellRenderer(int min, int max) {
        super(JProgressBar.HORIZONTAL, min, max);
    }

    public void setColors(Hashtable<Integer, Color> colors) {
        this.colors = colors;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // " 42 " reads as 42 after trimming; null (read as "null"), "abc" or "4.5" throw, and the
        // bar stays at 0.
        int number = 0;
        try {
            number = Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            // a cell without a number shows an empty bar
        }
        // One component paints every cell, so each call sets both value and colour afresh.
        setValue(number);
        Color color = colors.get(new Integer(number));
        setForeground(color == null ? table.getForeground() : color);
        return this;
    }
}
