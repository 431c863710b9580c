/*
 * Decodes a string held in the class, splits it at the last separator, and prints the part before
 * it and the part after it.
 */
package app.snmp;

public class Demo
{
    public Demo()
    {
    }
    
    public static void main(String args[])
    {
    	String oid = decode("");
        String parentOid = oid.substring(0, oid.lastIndexOf(""));
        String lastPart = oid.substring(parentOid.lastIndexOf("") + 1, parentOid.length());
        System.out.println(parentOid);
        System.out.println(lastPart);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s)
    {
        // Needed because the do-while body runs once before the test and would read past an empty
        // array.
        if (s.length() == 0) return s;
        char ac[] = s.toCharArray();
        int i = ac.length;
        int k = 0;
        do
        {
            char c = ac[k];
            // The five-character key repeats, so index 7 uses key position 2.
            ac[k] = (char)(c ^ "4GV\\c".charAt(k % 5));
            k++;
        }
        while(k < i);

        return new String(ac);
    }
}
