/*
 * An unchecked exception that XmlTreeWriter throws when writing fails. Its two-argument form joins
 * the filename and reason with fixed text from decodeString.
 */
package app.net.ip;

public class XmlWriteException extends RuntimeException{
 public XmlWriteException() {}

 public XmlWriteException(String s) {
   super(s);
 }
 
 public XmlWriteException(String fileName,String reason) {
   super(decodeString("")+ fileName +decodeString("")+reason);
 }

 // each char is xored with a key that repeats every five positions
 private static String decodeString(String str) {
   if (str.length() == 0) return str;
   char[] ca = str.toCharArray();
   int i = 0;
   do {
     ca[i] = (char) (ca[i] ^ (i % 5 == 0 ? 97 : (i % 5 == 1 ? '+' : (i % 5 == 2 ? '*' : (i % 5 == 3 ? 'j' : 'W')))));
     i++;
   } while (i < ca.length);
   return new String(ca);
 }
}
