package app.beans.editor;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A sample bean with a text, a bold switch and a font size, each a property with a getter and a setter.
 */
public class SampleComponentC extends JLabel {
    private boolean bold = false;
    private int fontSize = 12;
    private String caption = "";

    public SampleComponentC() {
        setName("SampleComponentC");
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        setFont(getFont().deriveFont(bold ? Font.BOLD : Font.PLAIN));
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int size) {
        this.fontSize = size;
        setFont(getFont().deriveFont((float) size));
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
        setText(caption);
    }
}
