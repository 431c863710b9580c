/*
 * Chooser filter that keeps every folder, so the user can still move between them, and only those
 * regular files this process can read.
 */
package app.ui.files;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the chooser show folders and plain files that can be read.
 */
class FileChooserFilter extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || (f.isFile() && f.canRead());
    }

    public String getDescription() {
        return "";
    }
}
