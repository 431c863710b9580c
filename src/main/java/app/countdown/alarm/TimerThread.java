/*
 * Runs a CountdownRunner on a named thread that starts itself in the constructor;
 * CountdownRunner.run parses that name as a table row index. The class also holds the shared
 * paused flag.
 */
package app.countdown.alarm;

public class TimerThread extends Thread {
    /**
     * Each reader copies this flag into a local once, so a change affects only calls and runs that
     * start afterward.
     */
    public static boolean paused;

    public TimerThread(CountdownRunner target, String name) {
        super(target, name);
        System.out.println(decryptString( "" ));
        // start comes last so that the name and target are set before run begins.
        start();
    }

    private static String decryptString(String encrypted) {
        if (encrypted.length() == 0) return encrypted;
        char[] chars = encrypted.toCharArray();
        int len = chars.length;
        boolean somethingChanged = len > 1;
        int index = 0;
        while (true) {
            if (somethingChanged) {
                if (index >= len) {
                    break;
                }
            }
            int key;
            switch (index % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
            somethingChanged = len != 0;
        }
        String s = new String(chars);
        return s;
    }
}
