/*
 * Converts IPv4 address text to and from 32-bit values held in a long, and builds range, mask,
 * network-class and host-name helpers on those values. Most methods pass their input through
 * parseIpOctets and ipToLong, where unparsable text becomes 0, so callers treat 0 as no address;
 * longToIpAddress turns numeric results back into text. Host lookups go through InetAddress and,
 * depending on a system property test, are serialized on one of two shared lock objects. The
 * static hostLookupEnabled flag gates reverse lookups.
 */
package g.b.net;

import ui.TextEditorFrame;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class contains several utility methods for dealing with IP addresses.
 */
public class IpAddressUtils
{
   /**
    * Converts a decimal value to an IP address string.
    */
   public static String longToIpAddress (long ipValue)
   {
      // Octet 0 takes the top byte: the value is shifted by 24, 16, 8 and 0 and masked with 0xff,
      // so bits above 32 are dropped; for example 0xC0A80001 gives octets 192, 168, 0, 1.
      int[] octets = new int[4];
      for (int i = 0; i < 4; i++)
         octets[i] = (int) ((ipValue >> (8 * (3 - i))) & 0xff);
      return new String ("" + octets[0] + "" + octets[1]
         + "" + octets[2] + "" + octets[3]);
   }

   /**
    * Returns the four octet values, or null on null input, a token count other than four, a
    * non-numeric token or any value outside 0 to 255.
    */
   public static int[] parseIpOctets (String ipAddress)
   {
      if (ipAddress == null)
         return null;

      StringTokenizer tok = new StringTokenizer (ipAddress, "");
      // Sizing the array from the token count lets the check below reject text of the wrong shape
      // before anything is parsed.
      int[] octets = new int[tok.countTokens()];

      if (octets.length != 4)
         return null;

      try
      {
         for (int i = 0; i < 4; i++)
            octets[i] = Integer.parseInt (tok.nextToken());
      }
      catch (NumberFormatException nfe)
      {
         return null;
      }

      for (int i = 0; i < 4; i++)
         if (octets[i] < 0 || octets[i] > 255)
            return null;
      return octets;
   }

   /**
    * Lists every address from firstIp to lastIp inclusive, so the Vector is empty when last is
    * below first; an unparsable end counts as 0.
    */
   public static Vector expandIpRange (String firstIp, String lastIp)
   {
      Vector addresses = new Vector();
      long first = ipToLong (firstIp);
      long last = ipToLong (lastIp);
      for (long l = first; l <= last; l++)
         addresses.add (longToIpAddress (l));
      return addresses;
   }

   /**
    * Packs the octets big-endian into the low 32 bits, so the result lies in 0 to 4294967295 and
    * is never negative; for example 10, 0, 0, 1 gives 167772161. Invalid text prints a message and
    * returns 0.
    */
   public static long ipToLong (String ipAddress)
   {
      int[] octets = parseIpOctets (ipAddress);
      if (octets != null)
      {
         long value = 0;
         for (int i = 0; i < 4; i++)
            value |= ((long)octets[i]) << (8 * (3 - i));
         return value;
      }

      System.out.println (xorDecode ("") + ipAddress);
      return 0;
   }

   /**
    * Reverse-resolves ip to a trimmed, lower-cased host name; returns ip unchanged when lookups
    * are disabled, and ip lower-cased when the host is unknown.
    */
   public static String getCanonicalHostName (String ip)
   {
      if (!hostLookupEnabled) return ip;
      String hostName;
      try
      {
         // When the system property starts with the given prefix, lookups are serialized on
         // hostNameLock; otherwise they run without locking.
         if (System.getProperty (xorDecode (""))
            .startsWith (xorDecode ("")))
         {
            synchronized (hostNameLock)
            {
               hostName = InetAddress.getByName (ip).getHostName();
               hostName = hostName.trim();
            }
         }
         else
         {
            hostName = InetAddress.getByName (ip).getHostName();
            hostName = hostName.trim();
         }
      }
      catch (UnknownHostException uhe)
      {
         hostName = ip;
         uhe.printStackTrace();
      }
      return hostName.toLowerCase();
   }

   /**
    * Two distinct monitor objects, so a reverse lookup never waits on a forward one; both are
    * shared by every caller in the JVM.
    */
   private static Integer hostNameLock = new Integer (0);
   private static Integer hostAddressLock = new Integer (0);

   public static String getNetworkClass (String ip)
   {
      String networkClass = null;
      if (ip == null || ip.indexOf ("") == -1)
      {
         System.out.println (xorDecode ("")
            + ip);
         return networkClass;
      }

      int[] octets = parseIpOctets (ip);
      if (octets == null)
      {
         System.out.println (xorDecode ("")
            + ip);
         return networkClass;
      }

      if (octets[0] < 128) networkClass = xorDecode ("");
      else if (octets[0] < 192) networkClass = xorDecode ("");
      else networkClass = xorDecode ("");

      return networkClass;
   }

   /**
    * Forward-resolves host to its trimmed address text under the same property test, locking on
    * hostAddressLock; an unknown host is returned as given. It ignores hostLookupEnabled and does
    * not lower-case.
    */
   public static String resolveHostAddress (String host)
   {
      String ip;
      try
      {
         if (System.getProperty (xorDecode (""))
            .startsWith (xorDecode ("")))
         {
            synchronized (hostAddressLock)
            {
               ip = InetAddress.getByName (host).getHostAddress();
               ip = ip.trim();
            }
         }
         else
         {
            ip = InetAddress.getByName (host).getHostAddress();
            ip = ip.trim();
         }
      }
      catch (UnknownHostException uhe)
      {
         ip = host;
      }
      return ip;
   }

   public static boolean isAddressInRange (
      String ipAddress, String lowIpAddress, String netmask)
   {
      long networkNumber = ipToLong (xorDecode (""));
      long mask = ipToLong (netmask);
      long low = ipToLong (lowIpAddress);
      long range = networkNumber ^ mask;
      long ni = ipToLong (ipAddress);
      boolean result = false;
      if (ni != 0)                  // A zero or unparsable address never matches.
         result = ni < (low + range) && ni >= low;
      if (TextEditorFrame.debugMode)
         tamperCount++;
      return result;
   }

   /**
    * True when address lies inclusively in any bottom/top pair taken at the same index of the two
    * vectors, or when both vectors are null; ipList2 must be at least as long as ipList.
    */
   public static boolean 
      matchesRanges (String address, Vector ipList, Vector ipList2)
   {
      if (ipList == null && ipList2 == null)
         return true;

      long ni = ipToLong (address);
      // Checked before the loop, so an unparsable address fails even against a range whose bottom
      // is 0.
      if (ni == 0) return false;
      for (int i = 0; i < ipList.size(); i++)
      {
         long bottom = ipToLong ((String) ipList.elementAt (i));
         long top = ipToLong ((String) ipList2.elementAt (i));
         if (ni <= top && ni >= bottom)
            return true;
      }
      return false;
   }

   /**
    * The XOR of endIp with a fixed reference value gives the block size, and the result holds the
    * addresses strictly inside the block, start+1 through start+size-2; endIp equal to the
    * reference returns just startIp.
    */
   public static String[] splitIpRange (String startIp, String endIp)
   {
      String[] newRanges = null;
      long networkAddress = ipToLong (xorDecode (""));
      long endAddress = ipToLong (endIp);
      if (endAddress == networkAddress)
      {
         newRanges = new String[1];
         newRanges[0] = startIp;
         return newRanges;
      }
      long startAddress = ipToLong (startIp);
      long subnetMask = endAddress ^ networkAddress;

      // An end above the reference, or a size larger than it, is reported and yields null.
      if (endAddress > networkAddress || subnetMask > networkAddress)
      {
         System.out.println (xorDecode ("")
            + startIp + xorDecode ("") + endIp);
         return null;
      }

      // Blocks larger than 65536 are reported and clamped to 0xfe01 (65025) addresses instead of
      // failing.
      if (subnetMask > 0x10000L)
      {
         System.out.println (xorDecode ("")
            + startIp
            + xorDecode ("") + endIp);
         subnetMask = 0xfe01L;
      }

      if (subnetMask == 2)       // Only the address after the start is returned.
      {
         newRanges = new String[1];
         newRanges[0] = longToIpAddress (startAddress + 1);
         return newRanges;
      }
      long subnetMax = (startAddress + subnetMask) - 1;

      if (subnetMax > networkAddress)
      {
         System.out.println (xorDecode ("") + startIp + xorDecode ("")
            + endIp);
         return null;
      }

      newRanges = new String[(int) subnetMask - 2];
      for (int i = 0; i < (subnetMask - 2); i++)
         newRanges[i] = longToIpAddress (startAddress + 1 + i);
      return newRanges;
   }

   /**
    * Returns the highest or lowest address by numeric value, keeping the earliest on ties;
    * unparsable entries rank as 0, and ips must be non-empty because firstElement throws on an
    * empty Vector.
    */
   public static String pickBoundaryAddress (Vector ips, boolean pickHighest)
   {
      String picked = (String) ips.firstElement();
      long pval = ipToLong (picked);
      for (int i = 1; i < ips.size(); i++)
      {
         String newip = (String) ips.elementAt (i);
         long newpval = ipToLong (newip);
         if (pickHighest ? newpval > pval : newpval < pval)
         {
            picked = newip;
            pval = newpval;
         }
      }
      return picked;
   }

   public static String applyNetmask (String ip, String subnet)
   {
      if (ip != null && subnet != null)
      {
         if (ip.equals (subnet))
            subnet = xorDecode ("");
         if (subnet.equals (xorDecode ("")))
            subnet = xorDecode ("");
         if (subnet.equals (xorDecode ("")))
            subnet = xorDecode ("");
      }

      // The longToIpAddress of ipToLong will ensure that each number is
      // in a 0-255 range.
      return longToIpAddress (
         ipToLong (subnet) & ipToLong (ip));
   }

   /**
    * Returns ip XOR a fixed reference value, or 0 when ip equals the reference, lies above it or
    * the XOR exceeds it; networkAddress appears only in the printed message.
    */
   public static long ipDifference (String networkAddress, String ip )
   {
      long networkNumber = ipToLong (xorDecode (""));
      long ipNumber = ipToLong (ip);
      if (ipNumber == networkNumber)
         return 0;
      ipToLong (networkAddress);

      long subnetMask = ipNumber ^ networkNumber;

      if (ipNumber > networkNumber || subnetMask > networkNumber)
      {
         System.out.println (xorDecode ("")
            + networkAddress + xorDecode ("") + ip);
         return 0;
      }

      return subnetMask;
   }

   public static boolean getHostLookupEnabled() {return hostLookupEnabled;}
   public static void setHostLookupEnabled (boolean enabled) {hostLookupEnabled = enabled;}

   /**
    * Gates the reverse lookups in getCanonicalHostName; true by default.
    */
   private static boolean hostLookupEnabled = true;

   /**
    * Raised by one on each isAddressInRange call while the editor's debug mode is on.
    */
   public static int tamperCount;

   // Reverses the XOR scrambling applied to the class's string constants.
   private static String xorDecode
      (String text)
   {
      // Empty input returns at once, since the do-while below would otherwise index position 0 of
      // an empty array.
      if (text.length() == 0) return text;
      char[] crypted = text.toCharArray();
      int i = 0;
      do
      {
         int key;
         // The key repeats every five characters by position, so running the same pass twice
         // restores the text.
         switch (i % 5)
         {
            case 0:
               key = 40;
               break;
            case 1:
               key = 37;
               break;
            case 2:
               key = 61;
               break;
            case 3:
               key = 15;
               break;
            default:
               key = 61;
               break;
         }
         crypted[i] ^= key;
         i++;
      }
      while (i < crypted.length);
      return new String (crypted);
   }

}
