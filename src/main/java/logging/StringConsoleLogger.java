/*
 * Output stage for LogApp: the write hook inherited from BaseLogger receives each item and passes
 * String items back to the owning LogApp's printMessage.
 */
package logging;

class StringConsoleLogger extends BaseLogger {
    private final LogApp logApp;

    StringConsoleLogger(LogApp logApp) {
        this.logApp = logApp;
    }

    protected void write(Object o) {
        // Anything that is not a String, including null, prints one fixed decoded line instead of
        // its value.
        if (!(o instanceof String)) {
            System.out.println(decodeString(""));

        } else {
            String s = (String) o;
            logApp.printMessage(s);

        }
    }

    /**
     * Uses the same XOR routine as the sibling loggers with its own five values, and index 0 takes
     * the first one.
     */
    private static String decodeString(String encoded) {
        if (encoded.length() == 0) return encoded;
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;

        int i = 0;

        // XOR each character with a repeating five-value key
        do {
            final char c = charArray[i];

            final int keyByte = (i % 5) == 0 ? 40 :
                    (i % 5) == 1 ? 24 :
                            (i % 5) == 2 ? 19 :
                                    (i % 5) == 3 ? 79 :
                                            25;

            charArray[i] = (char) (c ^ keyByte);

            i++;

        } while (i < length);

        return new String(charArray);
    }
}
