/*
 * Renders a table cell by returning the cell's value itself, which must already be a Swing
 * component.
 */
package app.ui.table;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ComponentCellRenderer implements TableCellRenderer {
    
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {
        
        // A non-JComponent value throws ClassCastException. Selection and focus are ignored, so
        // the component draws the same way in every state.
        return (JComponent) value;
    }
}
