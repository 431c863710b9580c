/*
 * On a mouse click, deletes the file named by the list's selection from the folder the panel
 * lists, then has the panel refresh the list.
 */
package app.ui.files;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/**
 * The delete button: deletes the file selected in the list from the listed folder and refreshes the list.
 */
class ButtonMouseListener extends MouseAdapter {
    private final FileImportPanel panel;

    ButtonMouseListener(FileImportPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e) {
        Object selected = FileImportPanel.getFileList(panel).getSelectedValue();
        // With nothing selected the click does nothing at all, not even a refresh.
        if (selected == null)
            return;
        // File.delete reports failure by returning false rather than by throwing, so the refresh
        // runs either way.
        new File(FileImportPanel.getListedFolder(), selected.toString()).delete();
        panel.refreshFileList();
    }
}
