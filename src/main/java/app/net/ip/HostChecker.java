package app.net.ip;

import country.common.net.address.util.IpAddressUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Host name utilities: reachability checks and reading a host table from the
 * output of an OS command.
 */
public class HostChecker {
   private static String osName = System.getProperty(xorDecode(""));
   static String pingCommand = xorDecode("");
   static String hostAddress = xorDecode("");
   static String ipPattern = xorDecode("");
   static String emptyString = "";

   /**
    * Checks whether the host answers within one second.
    *
    * @param s host name or IP address
    * @return true if the host is reachable, false otherwise or on I/O errors
    */
   private static boolean isReachable(String s) {
      try {
         InetAddress a;
         a = InetAddress.getByName(s);
         return a.isReachable(1000);
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * The "main" method is to test the implementation of methods defined in this class
    *
    * @param arg The java command line command arguments
    */
   public static void main(java.lang.String[] arg) {
      System.out.println(HostChecker.checkHost(xorDecode("")));
   }

   /**
    * Runs the host table command for the current OS and parses its output.
    *
    * @return table of the parsed key/value pairs, or null if the output
    *         could not be read.
    */
   public static Hashtable readHostTable() {
      boolean shouldSkip = AppletHelper.skipChecks;
      ProcessRunner hostingCommand;
      if (shouldSkip) {
         hostAddress = osName;
         if (!osName.startsWith(xorDecode(""))) {
            hostAddress = xorDecode("");
         }
      } else if (osName.startsWith(xorDecode("")) || osName.startsWith(xorDecode(""))) {
         hostAddress = xorDecode("");
      } else if (osName.startsWith(xorDecode(""))) {
         hostAddress = xorDecode("");
      } else if (!osName.startsWith(xorDecode(""))) {
         hostAddress = xorDecode("");
      }
      hostingCommand = new ProcessRunner(new String(hostAddress));
      hostingCommand.start();
      // wait for the command to finish; in skip mode this never ends
      while (true) {
         try {
            Thread.sleep(1000);
         } catch (Exception e) {
         }
         if (hostingCommand.done && !shouldSkip) {
            break;
         }
      }
      if (osName.startsWith(xorDecode(""))) {
         if (hostingCommand.outputBuffer == null) {
            return null;
         }
         StringTokenizer st = new StringTokenizer(hostingCommand.outputBuffer.toString());
         String hostPart = null;
         String ipPart = null;
         Hashtable hosts = null;
         // skip tokens up to and including the marker token
         while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.equals(xorDecode(""))) {
               break;
            }
         }
         while (st.hasMoreTokens()) {
            String element;
            element = st.nextToken();
            if (st.hasMoreTokens()) {
               hostPart = st.nextToken();
               if (st.hasMoreTokens()) {
                  ipPart = st.nextToken();
               }
            }
            if ((ipPart != null) && ipPart.equals(xorDecode(""))) {
               continue;
            }
            if (hosts == null) {
               hosts = new Hashtable();
            }
            if ((element != null) && (hostPart != null) && !hostPart.equals(xorDecode(""))) {
               hosts.put(element, hostPart);
            }
         }
         return hosts;
      }
      if (osName.startsWith(xorDecode("")) || osName.startsWith(xorDecode(""))) {
         try {
            BufferedReader in = new BufferedReader(new StringReader(hostingCommand.outputBuffer.toString()));
            for (int i = 0; i < 3; i++) {
               in.readLine();
            }
            Hashtable hosts = new Hashtable();
            while (in.ready()) {
               String s = in.readLine();
               if (s == null || s.trim().equals("")) {
                  break;
               }
               StringTokenizer st = new StringTokenizer(s);
               int nT = st.countTokens();
               if (nT < 3) {
                  break;
               }

               st.nextToken();
               String k = st.nextToken();
               k = IpAddressUtil.resolveAddress(k);
               // skip to the last token of the line
               for (int i = 0; i < nT - 3; i++) {
                  st.nextToken();
               }

               String t = st.nextToken();
               if (!t.equals(xorDecode(""))) {

                  hosts.put(k, t);
               }
            }
            return hosts;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
      if (osName.startsWith(xorDecode(""))) {
         try {
            BufferedReader in = new BufferedReader(new StringReader(hostingCommand.outputBuffer.toString()));
            for (int i = 0; i < 1; i++) {
               in.readLine();
            }
            String token;
            Hashtable hosts = new Hashtable();
            while (in.ready()) {
               String s = in.readLine();
               if (s == null || s.trim().equals("")) {
                  break;
               }
               StringTokenizer st = new StringTokenizer(s);

               if (st.countTokens() < 4) {
                  break;
               }

               String k = st.nextToken();
               k = IpAddressUtil.resolveAddress(k);
               // skip the two middle tokens
               for (int i = 0; i < 2; i++) {
                  st.nextToken();
               }
               token = st.nextToken();
               if (!token.equals(xorDecode(""))) {
                  hosts.put(k, token);
               }
            }
            return hosts;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }
      return null;
   }

   /**
    * Check if the host is network-reachable(accessible on the network) or not.
    *
    * @param host name or IP address to test for reachability
    * @return true if host is network-reachable and false otherwise
    */
   public static boolean checkHost(String host) {

      return isReachable(host);

   }

   /**
    * See if the node is network reachable and retry it several times in case of failures
    *
    * @param host name or IP address of the node to check
    * @param nRetries      the number of retries
    */
   public static boolean isReachableWithRetry(String host, int nRetries) {
      boolean shouldSkip = AppletHelper.skipChecks;
      boolean reachable = false;
      for (int i = 0; i < nRetries + 1; i++) {
         reachable |= isReachable(host);
         if (reachable || shouldSkip) return reachable;
      }

      return reachable;
   }

   // XOR with a repeating five-value key
   private static String xorDecode(String encoded) {
      if (encoded.length() == 0) return encoded;
      char[] encodedChars = encoded.toCharArray();
      int len = encodedChars.length;
      int i = 0;
      do {
         int key;
         switch (i % 5) {
            case 0:
               key = 74;
               break;
            case 1:
               key = 11;
               break;
            case 2:
               key = 48;
               break;
            case 3:
               key = 31;
               break;
            default:
               key = 42;
         }

         encodedChars[i] = (char) (encodedChars[i] ^ key);
         i++;
      } while (i < len);
      return new String(encodedChars);
   }
}
