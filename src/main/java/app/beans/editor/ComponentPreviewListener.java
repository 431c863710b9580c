package app.beans.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * A toolbar button or menu item of the bean editor: shows its component and rebuilds the editors.
 */
class ComponentPreviewListener implements ActionListener {
    private final PropertyEditorApplet applet;
    private final JComponent component;

    ComponentPreviewListener(PropertyEditorApplet applet, JComponent component) {
        this.applet = applet;
        this.component = component;
    }

    public void actionPerformed(ActionEvent e) {
        PropertyEditorApplet.showComponent(applet, component);
        applet.validate();
        applet.repaint();
    }
}
