/*
 * Gives each regular file its length in bytes as its description; returning null for anything else
 * leaves that to the look and feel.
 */
package app.ui.files;

import java.io.File;

import javax.swing.filechooser.FileView;

/**
 * Shows each file's size as its description; the rest is the look and feel's.
 */
class FileChooserView extends FileView {

    public String getDescription(File f) {
        return f.isFile() ? String.valueOf(f.length()) : null;
    }
}
