/*
 * Writes log messages to standard output through one shared, eagerly created instance. Every level
 * prints a label from decodeString followed by the message. The variants that take a Throwable
 * also print its stack trace, which goes to standard error. No level filtering happens, so debug
 * and trace lines always print.
 */
package logging;

public class ConsoleLogger implements Logger {
    /**
     * Created during class initialization, so getInstance needs no locking and returns the same
     * object on every call.
     */
    private static Logger INSTANCE = new ConsoleLogger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * t must not be null, since printStackTrace is called on it directly; the same holds for every
     * Throwable variant below.
     */
    public void error(String s, Throwable t) {
        System.out.println(decodeString("") + s);
        t.printStackTrace();
    }

    public void error(String s) {
        System.out.println(decodeString("") + s);
    }

    public void warn(String s, Throwable t) {
        System.out.println(decodeString("") + s);
        t.printStackTrace();
    }

    public void warn(String s) {
        System.out.println(decodeString("") + s);
    }

    public void info(String s, Throwable t) {
        System.out.println(decodeString("") + s);
        t.printStackTrace();
    }

    public void info(String s) {
        System.out.println(decodeString("") + s);
    }

    public void debug(String s) {
        System.out.println(decodeString("") + s);
    }

    public void trace(String s) {
        System.out.println(decodeString("") + s);
    }


    public void debugWithThrowable(String s, Throwable t) {
        System.out.println(decodeString("") + s);
        t.printStackTrace();
    }

    public void fatal(String s) {
        System.out.println(decodeString("") + s);
    }

    /**
     * XORs each character with the key at position i % 5; XOR is its own inverse, and this class
     * uses its own five-value key.
     */
    private static String decodeString(String encoded) {
        if (encoded.length() == 0) return encoded;
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;

        int i = 0;

        // XOR each character with a repeating five-value key
        do {
            final char c = charArray[i];

            final int keyByte = (i % 5) == 0 ? 1 :
                    (i % 5) == 1 ? 96 :
                            (i % 5) == 2 ? 99 :
                                    (i % 5) == 3 ? 122 :
                                            11;

            charArray[i] = (char) (c ^ keyByte);

            i++;

        } while (i < length);

        return new String(charArray);
    }
}
