/*
 * Static state shared within the list dialog's package; words returns its key unchanged, so each
 * key serves as its own text.
 */
package app.ui.dialog;

/**
 * What the list dialog shares: the edited list, its flag and its texts.
 */
class Globals {
    static int labelSuffix = 0;
    static String[] labelPrefix = null;

    /**
     * @return the text shown for a key; the key itself
     */
    static String words(String key) {
        return key;
    }
}
