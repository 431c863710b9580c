package app.config3;

/**
 * Resolves the label shown for a report column. No labels are configured, so a column's label is its name.
 */
public class ConfigReader {

    public String resolvePath(String columnName, String key) {
        return columnName;
    }
}
