/*
 * Label for a file chooser that shows the selected file's name and its length in bytes, updated on
 * each selection change.
 */
package app.ui.files;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * Shows the name and size of the file selected in the chooser.
 */
class FileChooserAccessory extends JLabel implements PropertyChangeListener {

    FileChooserAccessory(JFileChooser chooser) {
        // Subscribes only to selected-file changes, so moving between folders leaves the text as
        // it is.
        chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
    }

    public void propertyChange(PropertyChangeEvent e) {
        File file = (File) e.getNewValue();
        // A cleared selection arrives as null and empties the label; a 1024-byte notes.txt shows
        // "notes.txt 1024".
        setText(file == null ? "" : file.getName() + " " + file.length());
    }
}
