/*
 * Demo entry point that sends up to 100 numbered messages through a StringConsoleLogger delegate.
 * That delegate hands String items back to printMessage, which outputs them with this app's
 * prefix. The loop stops early once FileLogger.stopRequested is nonzero.
 */
package logging;

class LogApp {
    private BaseLogger delegate;
    String prefix;

    LogApp() {
        // The delegate is built with a back-reference to this app, so its output path ends in
        // printMessage below.
        this.delegate = new StringConsoleLogger(this).withLabel(decodeString("")).build();
        this.prefix = decodeString("");
    }

    public void log(String s) {
        delegate.emit(s);
    }

    void printMessage(String s) {
        System.out.println(this.prefix + decodeString("") + s);
    }

    private void shutdown() {
        this.delegate.stop();
        this.prefix = null;
    }

    public static void main(String[] args) {
        LogApp app = new LogApp();
        for (int i = 0; i < 100; i++) {
            app.log(decodeString("") + i);
            // The flag is checked only after each log call, so at least one message goes out even
            // if the flag is already set.
            if (FileLogger.stopRequested == 0) {
                continue;
            } else {

                break;
            }
        }
    }

    private static String decodeString(String encoded) {
        if (encoded.length() == 0) return encoded;
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;

        int i = 0;

        // XOR each character with a repeating five-value key
        do {
            final char c = charArray[i];

            final int keyByte = (i % 5) == 0 ? 60 :
                    (i % 5) == 1 ? 41 :
                            (i % 5) == 2 ? 106 :
                                    (i % 5) == 3 ? 33 :
                                            111;

            charArray[i] = (char) (c ^ keyByte);

            i++;

        } while (i < length);

        return new String(charArray);
    }
}
