/*
 * Reads every row of DataStore's table model and appends the rows to the model behind Config's
 * table.
 */
package app.store2;

import app.store.Config;
import app.store.DataStore;

/**
 * Loads the stored records, the rows of the line file that DataStore reads, into the record table.
 */
public class EntryStore {

    public static void importAll() {
        Object[][] stored = DataStore.getInstance().getScrollPane().getModel().getRows();
        Config.getInstance().getScrollPane().getModel().appendRows(stored);
    }
}
