package app.config4;

/**
 * Holds the value of the record table's check column for the next row.
 */
public class AppConfig {
    private static AppConfig instance;

    public String value;

    public static AppConfig getInstance() {
        return instance;
    }

    public AppConfig() {
        instance = this;
    }
}
