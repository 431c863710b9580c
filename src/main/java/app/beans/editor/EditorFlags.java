package app.beans.editor;

import javax.swing.JCheckBox;

/**
 * A sample bean (a check box), and the flags that the editors read.
 */
public class EditorFlags extends JCheckBox {
    public static boolean bypass = false;
    public static boolean guard = false;

    public EditorFlags() {
        setName("EditorFlags");
    }
}
