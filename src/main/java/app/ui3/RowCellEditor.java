/*
 * Lets each table row carry its own editor, with a shared text-field editor for rows that have
 * none. Methods that know the row first pick the editor into current, and every other call goes to
 * the editor picked last. So the order in which the table calls in decides which editor answers.
 */
package app.ui3;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * A cell editor that keeps one editor per row, and a text editor for rows without one.
 */
public class RowCellEditor implements TableCellEditor {
    private final JTable table;
    /**
     * Row number to editor; putting a row twice keeps only the later editor.
     */
    private final Hashtable editors = new Hashtable();
    private final TableCellEditor defaultEditor = new DefaultCellEditor(new JTextField());
    /**
     * The editor of the row looked up last; until the first lookup it is the text editor.
     */
    private TableCellEditor current = defaultEditor;

    public RowCellEditor(JTable table) {
        this.table = table;
    }

    public void putEditor(int row, DefaultCellEditor editor) {
        editors.put(new Integer(row), editor);
    }

    private void selectEditor(int row) {
        TableCellEditor editor = (TableCellEditor) editors.get(new Integer(row));
        current = editor == null ? defaultEditor : editor;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        selectEditor(row);
        return current.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    public boolean isCellEditable(EventObject e) {
        if (e instanceof MouseEvent)
            selectEditor(table.rowAtPoint(((MouseEvent) e).getPoint()));
        return current.isCellEditable(e);
    }

    public Object getCellEditorValue() {
        return current.getCellEditorValue();
    }

    public boolean shouldSelectCell(EventObject e) {
        return current.shouldSelectCell(e);
    }

    public boolean stopCellEditing() {
        return current.stopCellEditing();
    }

    public void cancelCellEditing() {
        current.cancelCellEditing();
    }

    public void addCellEditorListener(CellEditorListener l) {
        // A listener is added to whichever editor is current at that moment and reaches only that
        // one.
        current.addCellEditorListener(l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        current.removeCellEditorListener(l);
    }
}
