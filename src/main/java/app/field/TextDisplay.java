/*
 * A text field that keeps its latest instance in a static field. Its toString returns the current
 * text, and a null text becomes an empty string while the date field's flag is off.
 */
package app.field;

import javax.swing.JTextField;

public class TextDisplay extends JTextField {
    // singleton
    public static TextDisplay instance;

    public static TextDisplay getInstance() {
        return instance;
    }

    // コンストラクタ
    public TextDisplay() {
        instance = this;
    }

    public String toString() {
        String textValue = this.getText();
        if (!DateField.enabled) {
            textValue = textValue != null ? this.getText() : "";
        }
        return textValue;
    }
}
