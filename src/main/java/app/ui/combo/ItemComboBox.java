/*
 * An editable combo that stores itself as the shared instance when built, so getInstance returns
 * null before then and the latest instance after.
 */
package app.ui.combo;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The record form's list of items: an editable combo whose items become the choices of the new row.
 */
public class ItemComboBox extends JComboBox {
    private static ItemComboBox instance;

    public static ItemComboBox getInstance() {
        return instance;
    }

    public ItemComboBox() {
        setEditable(true);
        instance = this;
    }

    /**
     * Copies the model's items in list order; typed text that was never added to the list is left
     * out.
     */
    public Vector getItems() {
        Vector items = new Vector();
        for (int i = 0; i < getItemCount(); i++)
            items.addElement(getItemAt(i));
        return items;
    }
}
