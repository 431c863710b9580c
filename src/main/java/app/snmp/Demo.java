package app.snmp;

public class Demo
{
    public Demo()
    {
    }
    
    public static void main(String args[])
    {
    	String s = decode("");
        String s1 = s.substring(0, s.lastIndexOf(""));
        String s2 = s.substring(s1.lastIndexOf("") + 1, s1.length());
        System.out.println(s1);
        System.out.println(s2);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String s)
    {
        if (s.length() == 0) return s;
        char ac[] = s.toCharArray();
        int i = ac.length;
        int k = 0;
        do
        {
            char c = ac[k];
            ac[k] = (char)(c ^ "4GV\\c".charAt(k % 5));
            k++;
        }
        while(k < i);

        return new String(ac);
    }
}
