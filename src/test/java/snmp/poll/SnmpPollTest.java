/*
 * Walks a table under a fixed OID on the SNMP agent named by environment variables, checks that
 * the first row index is "1", then fetches that row's cell in another column through SnmpQuery and
 * expects "lo".
 */
package snmp.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeNotNull;

import java.util.Vector;

import org.junit.Test;


/**
 * The lookups that app.search.SearchController makes, against the local snmpd that .ci/run starts. The controller's own root OID
 * is a blank hidden string, so its table is empty and it shows its message dialog: that is not tested.
 */
public class SnmpPollTest
{
	/**
	 * Only HOST is checked before use, so when SNMP_HOST is set SNMP_PORT must be too, or
	 * Integer.parseInt throws.
	 */
	static final String HOST = System.getenv( "SNMP_HOST" );
	static final String COMMUNITY = System.getenv( "SNMP_COMMUNITY" );
	static final String PORT = System.getenv( "SNMP_PORT" );

	@Test( timeout = 60000 )
	public void theTableWalkerGivesTheRowIndexesOfAColumn()
	{
		// Without SNMP_HOST the test is skipped rather than failed.
		assumeNotNull( HOST );
		SnmpTableWalker walker = new SnmpTableWalker();
		walker.configure( HOST, COMMUNITY, Integer.parseInt( PORT ), "1.3.6.1.2.1.2.2.1" );
		// The first element of the table is taken as the Vector of row indexes; the assertion
		// passes only if they are held as strings.
		Vector indexes = (Vector) walker.getTable().elementAt( 0 );
		assertEquals( "1", indexes.elementAt( 0 ) );
		SnmpQuery query = new SnmpQuery();
		query.setSession( HOST, COMMUNITY, Integer.parseInt( PORT ) );
		// The row index is appended to the column OID to address one cell.
		assertEquals( "lo", query.fetchValue( "1.3.6.1.2.1.2.2.1.2." + indexes.elementAt( 0 ) ) );
	}
}
