/*
 * Builds MessageDialog2 with the message, then registers a FrameWindowCloseListener on itself.
 */
package app.dialogs;

/**
 * The MessageDialog2 box that ends the program when it is closed.
 */
public class MessageDialog extends MessageDialog2 {

    public MessageDialog(String msg) {
        super(msg);
        addWindowListener(new FrameWindowCloseListener(this));
    }
}
