package app.beans.editor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import app.dialogs.InfoDialog2;

/**
 * Help, About: shows the About box. Mnemonic A, Ctrl+A.
 */
class HelpMenuAction extends AbstractAction {
    private final PropertyEditorApplet applet;
    private final PropertyEditorApplet owner;

    HelpMenuAction(PropertyEditorApplet applet, PropertyEditorApplet owner) {
        this.applet = applet;
        this.owner = owner;
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent e) {
        new InfoDialog2().setVisible(true);
    }
}
