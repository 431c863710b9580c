/*
 * Collects the addresses of all local network interfaces and, from these and the local host, the
 * names the machine goes by. It then tests a given address or name against those lists. Each test
 * rebuilds the lists, so it reflects the interfaces and name lookups at call time.
 */
package app.network.hosts;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The host lock: this machine's IP addresses and host names.
 */
public class HostResolver
{
	/**
	 * @return the addresses of this machine's network interfaces
	 */
	private static Vector localInetAddresses() throws IOException
	{
		Vector inets = new Vector();
		Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
		// getNetworkInterfaces can return null when no interface is found, so null ends the loop
		// just like an empty enumeration.
		while( interfaces != null && interfaces.hasMoreElements() )
			inets.addAll( java.util.Collections.list( ( (NetworkInterface) interfaces.nextElement() ).getInetAddresses() ) );
		return inets;
	}

	/**
	 * @return the IP addresses of this machine's network interfaces, as strings
	 */
	public static Vector getLocalAddresses()
	{
		Vector addresses = new Vector();
		try {
			// On failure the caller gets an empty list, not an exception.
			for( Object inet : localInetAddresses() )
				addresses.addElement( ( (InetAddress) inet ).getHostAddress() );
		} catch( IOException e ) {
			e.printStackTrace();
		}
		return addresses;
	}

	/**
	 * @return the names by which this machine knows itself
	 */
	public Vector getHosts() throws IOException
	{
		Vector hosts = new Vector();
		InetAddress local = InetAddress.getLocalHost();
		addName( hosts, local.getHostName() );
		addName( hosts, local.getCanonicalHostName() );
		for( Object inet : localInetAddresses() )
			addName( hosts, ( (InetAddress) inet ).getHostName() );
		return hosts;
	}

	private static void addName( Vector hosts, String name )
	{
		// Keeps only the first occurrence of each name, so the local host name comes first and
		// repeats are dropped.
		if( !hosts.contains( name ) )
			hosts.addElement( name );
	}

	public static boolean hasLocalAddress( String address )
	{
		return address != null && getLocalAddresses().contains( address );
	}

	public boolean isHostListed( String host )
	{
		try {
			// A lookup failure counts as not listed, and null is never listed.
			return host != null && getHosts().contains( host );
		} catch( IOException e ) {
			return false;
		}
	}
}
