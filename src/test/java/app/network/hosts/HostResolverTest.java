/*
 * Checks HostResolver against this machine: loopback and the local host name are recognised, a
 * foreign address and an .invalid name are not, and null gives false rather than an exception.
 */
package app.network.hosts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

public class HostResolverTest
{
	@Test
	public void knowsThisMachinesAddressesAndNoOthers()
	{
		assertTrue( HostResolver.getLocalAddresses().contains( "127.0.0.1" ) );
		assertTrue( HostResolver.hasLocalAddress( "127.0.0.1" ) );
		assertFalse( HostResolver.hasLocalAddress( "198.51.100.7" ) );
		assertFalse( HostResolver.hasLocalAddress( null ) );
	}

	@Test
	public void knowsThisMachinesNameAndNoOthers() throws Exception
	{
		HostResolver resolver = new HostResolver();
		assertTrue( resolver.isHostListed( InetAddress.getLocalHost().getHostName() ) );
		// Names ending in .invalid are reserved and never resolve.
		assertFalse( resolver.isHostListed( "no-such-host.invalid" ) );
		assertFalse( resolver.isHostListed( null ) );
	}
}
