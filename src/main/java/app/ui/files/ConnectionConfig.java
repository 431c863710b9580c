/*
 * A single global switch, false until some code sets it.
 */
package app.ui.files;

/**
 * Holds the flag that FileImportPanel reads.
 */
public class ConnectionConfig {
    public static boolean language = false;
}
