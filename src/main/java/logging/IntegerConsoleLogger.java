/*
 * Prints each item as a labelled integer line on standard output, through the write hook it
 * overrides from BaseLogger.
 */
package logging;

class IntegerConsoleLogger extends BaseLogger {
    /**
     * Items must be Integer or null: anything else throws ClassCastException at the cast, and null
     * prints as "null".
     */
    public void write(Object o) {
        Integer i = (Integer) o;
        System.out.println(decodeString("") + i);
    }

    /**
     * Uses the same XOR routine as the other loggers, with its own five-value key.
     */
    private static String decodeString(String encoded) {
        if (encoded.length() == 0) return encoded;
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;

        int i = 0;

        // XOR each character with a repeating five-value key
        do {
            final char c = charArray[i];

            final int keyByte = (i % 5) == 0 ? 74 :
                    (i % 5) == 1 ? 84 :
                            (i % 5) == 2 ? 117 :
                                    (i % 5) == 3 ? 55 :
                                            81;

            charArray[i] = (char) (c ^ keyByte);

            i++;

        } while (i < length);

        return new String(charArray);
    }
}
