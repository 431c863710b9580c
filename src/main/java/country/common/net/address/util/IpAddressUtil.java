package country.common.net.address.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Collection of methods to manipulate IP-addresses
 */
public class IpAddressUtil {

    private static boolean resolveHosts = true;

    // separate lock objects for the two lookup methods
    private static Integer dnsLock = new Integer(0);
    private static Integer hostLock = new Integer(0);

    /**
     * Converts a long address to a string in the form w.x.y.z
     *
     * @param address address to convert
     */
    public static String longToAddress (long address) {
	int[] buff = new int[4];
	for (int i = 0; i < 4; i++) {
	    buff[i] = (int)((address>>(8*(3-i)))&0xFF);
	}
	return new String(buff[0] + "" + buff[1] + "" + buff[2] + "" + buff[3]);	
    }

    /**
     * Split an address into its byte components
     *
     * @param inetAddress
     * @return an int array with elements containing byte values for w,x,y,z respectively, or null if the input address is not a valid IPv4 address
     */
    public static int[] parseOctets (String inetAddress) {
    	if(inetAddress == null)
        	return null;

        StringTokenizer st = new StringTokenizer(inetAddress, "");
	final int N = 4;
        int octets[] = new int[st.countTokens()];
        if (octets.length != N) {
            return null;
	    }
        int curr_token;
        try {
            for (int i = 0; i < N; i++) {
                curr_token = Integer.parseInt(st.nextToken());
                octets[i] = curr_token;
            }
        }
        catch (NumberFormatException e) {
            return null;
        }

        for (int i = 0; i < N; i++) {
            if (octets[i] < 0 || octets[i] > 0xff)  {
                return null;
		        }
        }

        return octets;
    }

    /**
     * Convert an address to a long
     *
     * @param address an ip address to convert
     * @return a long representation of the address
     */
    public static long addressToLong(String address) {
        int[] buff = parseOctets(address);
        if (buff == null) {
            return 0;
	    }
        long addrVal = 0;
        for (int i = 0; i < 4; i++) {
            addrVal = addrVal | (((long)buff[i])<<(8*(3-i)));
        }
        return addrVal;
    }

    /**
     * Get the canonical hostname of address
     *
     * @param host an address without the port attached
     * @return a hostname for that address or the address itself if it couldn't be resolved
     */
    public static String canonicalHost(String host) {
	String res = null;
	if (!getResolveHosts()) {
	    return host;
	}
	try {	
	    // only synchronize on dnsLock when the system property
	    // starts with the expected prefix
	    StringBuffer buff = new StringBuffer("");
	    buff.append("");
	    boolean sync = (System.getProperty(xorChars(buff.toString())).startsWith(xorChars("")));
	    if (sync) {
		synchronized(dnsLock) {
	        	    res = InetAddress.getByName(host).getHostName().trim();
		    }
	    } else {
	        res = InetAddress.getByName(host).getHostName().trim();
	    }
	} catch (UnknownHostException e) {
	    res = host;
	    e.printStackTrace();
	}

 
	return res.toLowerCase();
    }

    /**
     * Return the argument unchanged
     *
     * @param s a string to pass through
     * @return the same string
     */
    public static String passthrough (String s) {

	return s;
    }

    /**
     * Get IP class of an address
     *
     * @param address ip address
     * @return either "A", "B", "C", or null if the address isn't a valid IP
     */
    public static String classOf(String address) {
		if(null == address ) {
			return null;
		}
		if(-1 == address.indexOf("")) {
			return null;
		}
		int[] buff = parseOctets(address);
		if(null == buff) {
			return null;
		}
		if(buff[0] < 128) {
			return (xorChars(""));
		} else if(buff[0] < 192) {
			return (xorChars(""));
		} else {
			return (xorChars(""));
		}
    }
    
    /**
     * Resolve an address to the numeric format.
     * 
     * @param address the address to resolve
     * @return the numeric ip address or, if the address couldn't be resolved, the unchanged address argument
     */
    public static String resolveAddress(String address) {
	String res = address;
    try {
		StringBuffer buff = new StringBuffer("");
		buff.append("");
	    boolean sync = (System.getProperty(xorChars(buff.toString())).startsWith(xorChars("")));
	    if (sync) {
	        synchronized (hostLock) {
	            res = InetAddress.getByName(address).getHostAddress().trim();
		    }
	    } else {
	        res = InetAddress.getByName(address).getHostAddress().trim();
	    }
	} catch (UnknownHostException e) {}
	return res;
    }
    
    /**
     * Get range of valid addresses between endpoints.
     *
     * @param start starting address
     * @param end ending address
     * @return array of all valid address between endpoints start and end (nb- does not include start and end themselves)
     */
    public static String[] addressRange(String start, String end) {
	String broadcast = xorChars("");
	long broadAddr = addressToLong(broadcast);
	long endAddr   = addressToLong(end);
	if (endAddr == broadAddr) {
	    String res[] = new String[1];
	    res[0] = start;
	    return res;
	} 
	long startAddr = addressToLong(start);
	long range     = endAddr^broadAddr;
	if (endAddr > broadAddr) {
	    return null;
	}
	if (range > broadAddr) {
	    return null;
	}
	// cap oversized ranges
	if (range > 65536) {
	    range = 65025;
	}
	// there are only two addresses in the range
	if (range == 2) {
	    String res[] = new String[1];
	    res[0] = longToAddress(startAddr+1);
	    return res;
	}
	long highOffset = startAddr+range-1;
	if (highOffset > broadAddr) {
	    return null;
	}
	String range_buf[] = new String[(int)(range-2)];
	for (int i = 0; i < range-2; i++) {
	    range_buf[i] = longToAddress(startAddr+1+i);
	}
	return range_buf;
    }

    /**
     * Get the smallest or largest address in a list of addresses
     *
     * @param addresses list of addresses to compare
     * @param max return the maximum address if true, else return the minimum address
     * @return the minimun or maximum address in array arr
     */
    public static String minAddress(Vector addresses, boolean max) {
	String picked = (String)addresses.firstElement();
	long cmp = addressToLong(picked);
	for (int i = 1; i < addresses.size(); i++) {
	    String candidate = (String)addresses.elementAt(i);
	    long value = addressToLong(candidate);
	    if (!max) {
		if (value < cmp) {
		    cmp = value;
		    picked = candidate;
		}
	    } else {
		if (value > cmp) {
		    cmp = value;
		    picked = candidate;
		}
	    }
	}
	return picked;
    }

    /**
     * Get the network address of a host (used internally for calculating subnets)
     *
     * @param host
     * @param subnet
     * @return the address of the given host on the specified subnet in proper IPv4 address form
     */
    public static String networkAddress(String host, String subnet) {
	if (host != null) {
	    if (subnet != null) {
		if (host.equals(subnet)) {
		    subnet = xorChars("");
		}
		if (subnet.equals(xorChars(""))) {
		    subnet = xorChars("");
		}
		if (subnet.equals(xorChars(""))) {
		    subnet = xorChars("");
		}
	    }
	}
	long hostaddr   = addressToLong(host);
	long subnetaddr = addressToLong(subnet);
	return longToAddress(hostaddr&subnetaddr);
    }
    
    /**
     * Compute the end address xor-ed with the broadcast address
     *
     * @param start the start of the range
     * @param end the end of the range
     * @return end xor-ed with the broadcast address, or 0 if end is the broadcast address or out of range
     */
    public static long diffBits(String start, String end) {
	String broadcast = xorChars("");
	long broadAddr = addressToLong(broadcast);
	long endAddr   = addressToLong(end);
	if (endAddr == broadAddr) return 0;
	long startAddr = addressToLong(start);
	long range     = endAddr^broadAddr;
	if (endAddr <= broadAddr && range <= broadAddr) {
	    return range;
	} else {
	    return 0;
	}
    }
    
    /**
     * Is host userAddr in the network userNetwork with netmask userNetmask?
     *
     * @param userAddr address of the host in question
     * @param userNetwork boundary address of the scope in question
     * @param userNetmask netmask for the scope in question
     * @return true if userAddr is in the network userNetwork with netmask userNetmask
     */
    public static boolean inNetwork(String userAddr, String userNetwork, String userNetmask) {
	String broadcast = xorChars("");
	long broadAddr = addressToLong(broadcast);
	long endAddr   = addressToLong(userNetmask);
	long addrVal = addressToLong(userAddr);
	if (addrVal == 0) {
	    return false;
	}


	long start = addressToLong(userNetwork);
	boolean res = false;
	if (addrVal >= start+(endAddr^broadAddr)) {
	    return false;
	} else {
	    res = (addrVal >= start);
	}

	return res;
    }

    /**
     * Is host in a range given by a start and an end address?
     *
     * @param addr address of host in question
     * @param networks start address for each scope to check host against
     * @param ends end address (inclusive) for each scope to check host against
     * @return true if host is in any of the scopes specified by the networks and ends Vectors
     */
    public static boolean matchesAnyRange(String addr, Vector networks, Vector ends) {
	if (networks == null && ends == null) {
	    return true;
	}
	long hostAddr = addressToLong(addr);
	if (hostAddr == 0) return false;
	for (int i = 0; i < networks.size(); i++) {
	    long network = addressToLong((String)networks.elementAt(i));
	    long end = addressToLong((String)ends.elementAt(i));
	    if (hostAddr <= end && hostAddr >= network) {
		return true;
	    }
	}
	return false;
    }

    public static boolean getResolveHosts() {
	return resolveHosts;
    }

    public static void setResolveHosts(boolean resolve) {
    	resolveHosts = resolve;
    }

    private static String xorChars (String s) {
        if (s.length() == 0) return s;
        char[] chars = s.toCharArray();

        boolean one_char = chars.length > 1 ? false : true;

        // xor each char with a key cycling over five values
        for (int i = 0, len = chars.length; one_char || i < len; i++, one_char = false) {
            chars[i] ^= (i % 5 == 0 ? 111 : (i % 5 == 1 ? 51 : (i % 5 == 2 ? 127 : (i % 5 == 3 ? 72 : 24))));
        }

        return new String(chars);
    }

}
