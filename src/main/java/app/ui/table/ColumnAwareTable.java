/*
 * Makes a JTable whose per-cell renderer and editor lookup first uses any renderer or editor
 * attached to the column. Otherwise it picks a default by class. When the column's declared class
 * matches a lazily loaded class, it uses the runtime class of the cell's value instead. The static
 * columnClass is loaded once by loadClass and is shared by both lookups. clearCells blanks the
 * grid through setValueAt.
 */
package app.ui.table;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Creates a table that easily associates renderers and editors with
 * columns
 */
public class ColumnAwareTable extends JTable {
    
    /**
     * Create an empty table using the given model
     * @param model The model to base this table upon
     */
    public ColumnAwareTable(TableModel model) {
        super(model);
    }
    
    public ColumnAwareTable(Object[][] rowData, String[] colNames){
        super( rowData, colNames );
    }
    
    /**
     * Overridden to use the column's renderer
     * @see javax.swing.JTable#getCellRenderer(int, int)
     */
    public TableCellRenderer getCellRenderer(int row, int column) {
        
        boolean flag = ResultSetTableModel.active;
        
        TableCellRenderer renderer = getColumnModel().getColumn(column).getCellRenderer();
        // When the shared ResultSetTableModel flag is set, the column's renderer is returned as
        // is, even if it is null.
        if(flag) return renderer;
        
        if (renderer == null) {
            
            Class cl = getColumnClass(column);
            // columnClass is loaded on first use and then reused. If the column's class matches it
            // and the cell is non-null, the value's own class picks the renderer. For example, a
            // matching column holding an Integer gets the Integer renderer.
            if(cl.equals(columnClass == null ? columnClass = loadClass(decodeText("")) : columnClass) && getValueAt(row, column) != null) {
                cl = getValueAt(row, column).getClass();
            }
            
            
            
            // JTable's default-renderer lookup then resolves the chosen class.
            return getDefaultRenderer(cl);
        }
        else {
            return renderer;
        }
    }
    
    /**
     * Overridden to use the column's editor
     * @see javax.swing.JTable#getCellEditor(int, int)
     */
    public TableCellEditor getCellEditor(int row, int column) {
        
        boolean flag = ResultSetTableModel.active;
        
        TableCellEditor editor = getColumnModel().getColumn(column).getCellEditor();
        // The same flag short-circuit as in getCellRenderer applies here: the column's editor is
        // returned even when it is null.
        if(flag) return editor;
        
        if (editor == null) {
            
            Class cl = getColumnClass(column);
            // The class choice mirrors getCellRenderer, so a cell's editor and renderer are picked
            // from the same class.
            if(cl.equals(columnClass == null ? columnClass = loadClass(decodeText("")) : columnClass) && getValueAt(row, column) != null) {
                cl = getValueAt(row, column).getClass();
            }
            
            return getDefaultEditor(cl);
        }
        else {
            return editor;
        }
    }
    
    /**
     * This static is shared by every instance and by both lookups. It stays null until the first
     * lookup that reaches the class test.
     */
    static Class columnClass;
    /**
     * A missing class becomes a NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String name){ 
        try { return Class.forName(name); 
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); 
        }
    }
    
    public void clearCells(){
        
        boolean flag = ResultSetTableModel.active;
        
        for (int i = 0; i < getColumnCount(); i++) {
            for (int x = 0; x < getRowCount(); x++){
                // Cells are cleared column by column, top to bottom, each through the model's
                // setValueAt.
                setValueAt ("", x, i);
                
                // With the shared flag set, only the cell at row 0, column 0 is cleared before
                // returning.
                if(flag) return;
            }
        }
    }
    
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 127;
                        break;
                    case 1:
                        key = 20;
                        break;
                    case 2:
                        key = 72;
                        break;
                    case 3:
                        key = 75;
                        break;
                    default:
                        key = 123;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
    
}
