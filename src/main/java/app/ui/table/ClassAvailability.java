package app.ui.table;

import java.io.Serializable;

public final class ClassAvailability implements Serializable {
    
    static final long serialVersionUID = -2681236812537091714L;
    
    /** Whether the checked class could be loaded */
    private static boolean available=true;
    
    static {
        /*
         * One time initialization of static variables.
         */
        try {
            Class cl;
            
            cl = Class.forName(decodeText(""));
            if (cl == null) {
                available=false;
            }
            
        } catch (Throwable any) {
            available=false;
        }
    }
    
    /** Return true if the class checked at load time is available.
     *
     * @return true if the class could be loaded
     */
    public static boolean isAvailable() {
        return available;
    }
    
    /**
     * hide constructor, this class can not be instantiated.
     */
    private ClassAvailability() {
    }
    
    // XOR each character with a key that repeats every five characters
    private static String decodeText(String arg){
            if (arg.length() == 0) return arg;
            char[] data = arg.toCharArray();
            
            int i = 0;
            do {
                int key;
                switch(i % 5){
                    case 0:
                        key = 86;
                        break;
                    case 1:
                        key = 44;
                        break;
                    case 2:
                        key = 12;
                        break;
                    case 3:
                        key = 103;
                        break;
                    default:
                        key = 58;
                }
                data[i] = (char) (data[i] ^ key);
                i++;
            } while (i < data.length);
            
            return new String(data);
        }
}
