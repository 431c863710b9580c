/*
 * Subclass of JOptionPane that adds only a public static flag.
 */
package app.dialog;

import javax.swing.JOptionPane;

public class AlertPane extends JOptionPane {
    /**
     * Static, so every AlertPane and every other class sees the same value.
     */
    public static boolean shown = false;
}
