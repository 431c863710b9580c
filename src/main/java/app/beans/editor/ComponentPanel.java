package app.beans.editor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A look-and-feel menu item, named after its look and feel: selecting it sets that look and feel on the editor.
 */
class ComponentPanel implements ItemListener {
    private final PropertyEditorApplet applet;

    ComponentPanel(PropertyEditorApplet applet) {
        this.applet = applet;
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() != ItemEvent.SELECTED)
            return;
        JComponent item = (JComponent) e.getSource();
        for (UIManager.LookAndFeelInfo feel : UIManager.getInstalledLookAndFeels()) {
            if (feel.getName().equals(((javax.swing.AbstractButton) item).getText())) {
                try {
                    UIManager.setLookAndFeel(feel.getClassName());
                    SwingUtilities.updateComponentTreeUI(SwingUtilities.getRoot(applet));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
