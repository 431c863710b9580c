package app.ui.table;

import ui.MainWindow;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 * Define a class that uses a Component for an editor
 */
public class ComponentCellEditor implements TableCellEditor, TreeCellEditor, Serializable {
    // Lazily created event passed to every listener
    
    protected transient ChangeEvent changeEvent = null;
    
    /** Handles the list of listeners interested in event occuring in this editor. */
    protected EventListenerList listenerList = new EventListenerList();
    
    protected JComponent owner = null;
    protected JComponent component = null;
    
    public ComponentCellEditor() {
        boolean flag = ResultSetTableModel.active;
        
        // In debug mode the shared flag is toggled
        if (MainWindow.debugMode) ResultSetTableModel.active = !flag;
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
                        key = 98;
                        break;
                    case 1:
                        key = 103;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 84;
                        break;
                    default:
                        key = 69;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
    
    
    static Class listenerClass;
    static Class loadClass(String name){ 
        try { return Class.forName(name); 
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); 
        } 
    }
    
    /** Adds a CellEditorListener to the listener list. */
    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add((ResultSetTableModel.active || listenerClass != null ? listenerClass : (listenerClass = loadClass(decodeText("")))), l);
    }
    
    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove((ResultSetTableModel.active || listenerClass != null ? listenerClass : (listenerClass = loadClass(decodeText("")))), l);
    }
    
    // -- TableCellEditor --
    /** Returns the value contained in the editor. */    
    public Object getCellEditorValue() {
        return component;
    }
    
    /** Always returns true. */
    public boolean isCellEditable(EventObject anEvent) {
        return true;
    }
    
    /** Returns the editor component. */
    public Component getComponent() {
        return component;
    }
    
    /**
     * @see javax.swing.CellEditor#shouldSelectCell(EventObject)
     * @return false, unless the shared flag is set, a component is being edited
     * and anEvent is a MouseEvent
     */
    public boolean shouldSelectCell(EventObject anEvent) {
        
        boolean flag = ResultSetTableModel.active;
        
        if(component != null){
            if(flag) return anEvent instanceof MouseEvent;
            // We want to handle an icon selection here so we can
            // click on an icon and have it selected in the table
            if (anEvent instanceof MouseEvent && ((MouseEvent)anEvent).getID() == MouseEvent.MOUSE_PRESSED){
                
                // The editor component painted the stuff, so we need to
                // create a fake event for it. I pass 3,3 becuase these
                // will just be inside the icon, if there is one.
                Component comp = SwingUtilities.getDeepestComponentAt(component, 3,3);
                
                MouseEvent e = (MouseEvent)anEvent;
                
                
                comp.dispatchEvent(new MouseEvent(comp, MouseEvent.MOUSE_RELEASED, e.getWhen()+100000, e.getModifiers(), 3,3,e.getClickCount(),e.isPopupTrigger()));
                
                comp.dispatchEvent(new MouseEvent(comp, MouseEvent.MOUSE_CLICKED, e.getWhen()+100001, e.getModifiers(), 3,3,1,e.isPopupTrigger()));
            }
        }
        
        // The cell is not selected by this editor
        return false;
    }
    
    /** Returns true to indicate that the editing has been stopped */
    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;      
    }
    
    /**
     * Notifies all listeners of the editing cancel
     */
    public void cancelCellEditing() {
        fireEditingCanceled();
    }
    
    // -- TreeCellEditor --
    public Component getTreeCellEditorComponent(JTree tree,
            Object value,
            boolean isSelected,
            boolean expanded,
            boolean leaf,
            int row) {
        
        boolean flag = ResultSetTableModel.active;
        
        tree.convertValueToText(value, isSelected,
                expanded, leaf, row, false);
        
        component =  (JComponent)value;
        owner = tree;
        JComponent c = component;
        
        if(flag) MainWindow.debugMode = !MainWindow.debugMode;
        
        return c;                
    }
    
    // -- TableCellEditor --
    public Component getTableCellEditorComponent(JTable table,  Object value, boolean isSelected, int row, int column) {
        
        component =  (JComponent)value;
        owner = table;
        
        return component;
    }
    
    /** 
     * Notifies all listeners that have registered interest for
     * notification on this event type.
     */
    protected void fireEditingCanceled(){
        
        boolean flag = ResultSetTableModel.active;
        
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==(flag || listenerClass != null ? 
                                    listenerClass 
                                    : (listenerClass = loadClass(decodeText(""))))) {
                
                // Lazily create the event:
                Object target = changeEvent;
                if(!flag) {
                    if (changeEvent == null)
                        changeEvent = new ChangeEvent(this);
                    target = listeners[i+1];
                }
                ((CellEditorListener)target).editingCanceled(changeEvent);
            }
            if(flag) break;
        }
    }
    
    protected void fireEditingStopped() {
        
        boolean flag = ResultSetTableModel.active;
        
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==(flag || listenerClass != null ? 
                                    listenerClass 
                                    : (listenerClass = loadClass(decodeText(""))))) {
                // Lazily create the event:
                Object target = changeEvent;
                if(!flag) {
                    if (changeEvent == null)
                        changeEvent = new ChangeEvent(this);
                    target = listeners[i+1];
                }
                ((CellEditorListener)target).editingStopped(changeEvent);
            }          
            if(flag) break;
        }
    }
}
