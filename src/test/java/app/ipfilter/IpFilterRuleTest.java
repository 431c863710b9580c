/*
 * Checks IpFilterRule's exact-address matching and its IPv4 validation of octet count, octet range
 * and digits.
 */
package app.ipfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IpFilterRuleTest
{
	@Test
	public void anExactRuleMatchesItsAddressOnly()
	{
		IpFilterRule rule = new IpFilterRule();
		rule.setAddress( "192.0.2.10" );
		assertTrue( rule.matches( "192.0.2.10" ) );
		assertFalse( rule.matches( "192.0.2.11" ) );
	}

	@Test
	public void onlyFourOctetsFrom0To255AreAnAddress()
	{
		assertTrue( IpFilterRule.isValidIpv4( "192.0.2.10" ) );
		// Three octets, an octet of 256 and a non-digit octet each break a different rule.
		assertFalse( IpFilterRule.isValidIpv4( "192.0.2" ) );
		assertFalse( IpFilterRule.isValidIpv4( "192.0.2.256" ) );
		assertFalse( IpFilterRule.isValidIpv4( "192.0.x.1" ) );
	}
}
