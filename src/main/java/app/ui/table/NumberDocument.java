/*
 * Checks each insertion against the whole text it would produce and lets it through only if the
 * number format consumes all of that text; otherwise it beeps and drops the insertion.
 */
package app.ui.table;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of a NumberField: it takes only text that its number format can read whole.
 */
public class NumberDocument extends PlainDocument {
    private final NumberFormat format;

    public NumberDocument(NumberFormat format) {
        this.format = format;
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        String current = getText(0, getLength());
        // The text as it would read afterwards: "12" with "a" inserted at offset 1 becomes "1a2".
        String proposed = current.substring(0, offset) + text + current.substring(offset);
        ParsePosition position = new ParsePosition(0);
        format.parse(proposed, position);
        // parse stops at the first character it cannot use and leaves the index there; for "1a2"
        // that is 1, short of the length 3, so the insert is refused.
        if (position.getIndex() != proposed.length()) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        super.insertString(offset, text, attributes);
    }
}
