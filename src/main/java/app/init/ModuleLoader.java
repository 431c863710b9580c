/*
 * Constructs each shared singleton once and drops the reference. It relies on each constructor to
 * register itself, as ItemComboBox and SecondaryFileCombo do through their static instance field.
 */
package app.init;

import app.config4.AppConfig;
import app.field.DateField;
import app.field.TextDisplay;
import app.store.Config;
import app.ui.combo.ItemComboBox;
import app.ui.combo.SecondaryFileCombo;

/**
 * Creates the singletons that the main window, its record form and its record table read.
 */
public class ModuleLoader {

    /**
     * Must run before MainSplitPanel, whose getInstance calls would otherwise return null.
     */
    public ModuleLoader() {
        new AppConfig();
        new DateField();
        new TextDisplay();
        new ItemComboBox();
        new SecondaryFileCombo();
        new Config();
    }
}
