/*
 * Cell editor that edits through a caller-supplied JTextField and reports the field's text as the
 * edited value. It keeps its own reference to the field so getCellEditorValue can read the text
 * directly.
 */
package app.ui.table;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class TextFieldCellEditor extends DefaultCellEditor
{
    public TextFieldCellEditor(JTextField	tf)
    {
        super(tf);
        textField = tf;
    }
    
    public Object getCellEditorValue()
    {
        String text;
        
        // The shared ResultSetTableModel flag is read once. When it is set, the text just read is
        // returned at once.
        boolean flag = ResultSetTableModel.active;
        
        text = textField.getText();
        if(flag) return text;
        
        // Only when getText yields null does the method fall through to the decoded string.
        if (text !=  null)
            return textField.getText();
        
        // no text value: fall back to a fixed string
        return new String(decodeText(""));
    }

    /**
     * This is the same field instance handed to DefaultCellEditor, so reading it shows whatever
     * the user has typed.
     */
    JTextField	textField;
    
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 124;
                        break;
                    case 1:
                        key = 95;
                        break;
                    case 2:
                        key = 82;
                        break;
                    case 3:
                        key = 29;
                        break;
                    default:
                        key = 115;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
    
}
