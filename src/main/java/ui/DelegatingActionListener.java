/*
 * Action listener bound to one TextEditorFrame at construction; every action event it gets is
 * passed to that frame's openHomeFolder.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener  implements ActionListener
{
    TextEditorFrame window;

    DelegatingActionListener(TextEditorFrame window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        window.openHomeFolder(actionEvent);
    }
}
