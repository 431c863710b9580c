package app.config;

/**
 * The program's settings; once loaded, the database helper echoes its SQL.
 */
public class Settings {
    private static Settings instance;
    private boolean loaded = false;

    public static synchronized Settings getInstance() {
        if (instance == null)
            instance = new Settings();
        return instance;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
