/*
 * HashMap whose constructor stores two nested HashMap sections filled with fixed entries that pass
 * through unscramble. It reads the static mode once per construction and, when mode is non-zero,
 * inverts MainWindow.debugMode.
 */
package app.config2;

import ui.MainWindow;

import java.util.HashMap;

public class ConfigMap extends HashMap {

    /**
     * Read only at construction, so a change affects only maps built afterwards.
     */
    public static int mode = 0;
    
    public ConfigMap(String fileName) {

        int id = mode;

        HashMap firstSection = new HashMap();
        firstSection.put(unscramble(""), unscramble(""));
        firstSection.put(unscramble(""), unscramble(""));
        firstSection.put(unscramble(""), unscramble(""));

        put( unscramble(""), firstSection);

        HashMap secondSection = new HashMap();
        secondSection.put(unscramble(""), unscramble(""));
        secondSection.put(unscramble(""), unscramble(""));
        secondSection.put(unscramble(""), unscramble(""));
        secondSection.put(unscramble(""), unscramble(""));

        put( unscramble(""), secondSection );

        // The flag is inverted rather than set, so two constructions with a non-zero mode leave
        // debugMode as it was before.
        if(id != 0) MainWindow.debugMode = !MainWindow.debugMode;

    }

    // XOR-decodes an obfuscated string literal
    private static String unscramble(String s) {
        // Uses the same XOR scheme as ClockPanel but a different five-key cycle, so results from
        // the two methods are not interchangeable.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 22;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
