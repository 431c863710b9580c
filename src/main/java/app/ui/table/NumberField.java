/*
 * Text field for numeric input that formats and parses through a single NumberFormat. The
 * constructor installs a NumberDocument built from that format, then shows the starting value.
 * getValue and setValue convert between the text and a double using the same format.
 */
package app.ui.table;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;

public class NumberField extends JTextField {
    private NumberFormat format;
    
    public NumberField(double value,
            int columns,
            NumberFormat numberFormat) {
        super(columns);
        setDocument(new NumberDocument(numberFormat));
        // format must be assigned before setValue is called, because setValue formats with it.
        format = numberFormat;
        // Negative starting values are clamped to 0. For example, -3.5 is shown as whatever the
        // format prints for 0.
        if (value < 0) value = 0;
        setValue(value);
    }
    
    public double getValue() {
        double retval = 0;
        try {
            // The format parses the current text. A parse failure leaves retval at 0.
            Number n = format.parse(getText());
            retval = n.doubleValue();
        }
        catch (ParseException e) {
            // On unparseable text the field beeps, logs the text to standard error, and returns 0
            // rather than throwing.
            Toolkit.getDefaultToolkit().beep();
            System.err.println(decodeText("") + 
                    getText());
        }
        return retval;
    }
    
    public void setValue(double value) {
        System.out.println(decodeText(""));
        // The text always comes from the same format that getValue parses with.
        setText(format.format(value));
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
                        key = 114;
                        break;
                    case 1:
                        key = 46;
                        break;
                    case 2:
                        key = 94;
                        break;
                    case 3:
                        key = 90;
                        break;
                    default:
                        key = 55;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
}
