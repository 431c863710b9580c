/*
 * Talks to a live SNMP agent through SnmpContext. It reads this machine's name with SingleGetter,
 * walks the system group with SnmpWalker, and reads the interface table with SnmpTableWalker and
 * TableRows. It also checks that walks end for an empty subtree and for a port that never answers.
 * Every test opens a fresh context and closes it afterwards, and all of them are skipped when
 * SNMP_HOST is unset.
 */
package app.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNotNull;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import uk.co.westhawk.snmp.stack.SnmpContext;
import uk.co.westhawk.snmp.stack.varbind;

/**
 * Against the local snmpd that .ci/run starts; SNMP_HOST, SNMP_PORT and SNMP_COMMUNITY say where it is.
 */
public class SnmpAgentTest
{
	static final String HOST = System.getenv( "SNMP_HOST" );
	static final String COMMUNITY = System.getenv( "SNMP_COMMUNITY" );
	/**
	 * SNMP_PORT is parsed only when a host is given, so a missing configuration cannot break class
	 * loading before the tests are skipped.
	 */
	static final int PORT = HOST == null ? 0 : Integer.parseInt( System.getenv( "SNMP_PORT" ) );
	private SnmpContext context;

	@Before
	public void openTheAgent() throws Exception
	{
		assumeNotNull( HOST );
		context = new SnmpContext( HOST, PORT );
	}

	@After
	public void closeTheAgent()
	{
		// context stays null when the Before step was skipped, so destroy is guarded.
		if( context != null )
			context.destroy();
	}

	@Test
	public void readsThisMachinesName() throws Exception
	{
		varbind name = (varbind) new SingleGetter( context, COMMUNITY, "1.3.6.1.2.1.1.5.0" ).getValue();
		assertEquals( InetAddress.getLocalHost().getHostName(), name.getValue().toString() );
	}

	@Test( timeout = 30000 )
	public void walksTheSystemGroupAndEnds()
	{
		SnmpWalker walker = new SnmpWalker( context, COMMUNITY, "1.3.6.1.2.1.1" );
		Vector results = walker.getResults();
		assertNotNull( results );
		// At least five varbinds, each inside the walked subtree, show that the walk stopped at
		// the end of the subtree instead of running past it.
		assertTrue( results.size() >= 5 );
		for( int i = 0; i < results.size(); i++ )
			assertTrue( ( (varbind) results.elementAt( i ) ).getOid().toString().startsWith( "1.3.6.1.2.1.1." ) );
	}

	@Test( timeout = 30000 )
	public void givesTheRowsOfTheInterfaceTable()
	{
		SnmpTableWalker table = new SnmpTableWalker( context, COMMUNITY, "1.3.6.1.2.1.2.2.1" );
		Vector rows = new TableRows( table ).getRows();
		// The number of vectors TableRows gives equals the walker's column count, and the first
		// vector holds the index values, starting at "1".
		assertEquals( table.getColumnCount(), rows.size() );
		Vector indexes = (Vector) rows.elementAt( 0 );
		assertEquals( "1", indexes.elementAt( 0 ) );
	}

	@Test( timeout = 30000 )
	public void aTableWithoutEntriesHasNoRows()
	{
		// This subtree holds no entries, so both the walker and TableRows must report nothing.
		SnmpTableWalker table = new SnmpTableWalker( context, COMMUNITY, "1.3.6.1.2.1.1.99" );
		assertEquals( 0, table.getRowCount() );
		assertEquals( 0, new TableRows( table ).getRows().size() );
	}

	@Test( timeout = 60000 )
	public void aWalkOfAnAgentThatDoesNotAnswerEnds() throws Exception
	{
		// A bound UDP socket that never replies gives a port where requests go unanswered; port 0
		// lets the system choose a free one.
		DatagramSocket silent = new DatagramSocket( 0, InetAddress.getByName( HOST ) );
		SnmpContext nowhere = new SnmpContext( HOST, silent.getLocalPort() );
		try {
			Vector results = new SnmpWalker( nowhere, COMMUNITY, "1.3.6.1.2.1.1" ).getResults();
			// An unanswered walk must end with no results rather than wait forever, and the
			// 60-second timeout catches a hang.
			assertEquals( 0, results.size() );
		} finally {
			nowhere.destroy();
			silent.close();
		}
	}
}
