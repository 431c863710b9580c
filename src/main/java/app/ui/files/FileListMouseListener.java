/*
 * On each click in the file list, copies the selected entry's text to the panel's status label, or
 * empties the label when no entry is selected.
 */
package app.ui.files;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the clicked file of the list in the status label.
 */
class FileListMouseListener extends MouseAdapter {
    private final FileImportPanel panel;

    FileListMouseListener(FileImportPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        Object selected = FileImportPanel.getFileList(panel).getSelectedValue();
        FileImportPanel.getStatusLabel(panel).setText(selected == null ? "" : selected.toString());
    }
}
