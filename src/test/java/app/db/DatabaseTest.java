/*
 * Exercises DatabaseHelper's query and execute methods against a real table, then checks that
 * DbQuery, QueryRunner and LogWriter leave the shared connection working after they fail. Every
 * test starts from a freshly rebuilt two-row visits table, and all of them are skipped rather than
 * failed when DB_URL is unset.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNotNull;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import app.report.db.ConnectionConfig;
import app.report.db.DbQuery;

/**
 * Against the local MariaDB that .ci/run starts; DB_URL, DB_USER and DB_PASSWORD say where it is.
 */
public class DatabaseTest
{
	private DatabaseHelper helper;

	@Before
	public void aTableOfTwoRows()
	{
		// assumeNotNull marks the test as skipped when no database is configured, so helper stays
		// null only in tests that never run.
		assumeNotNull( System.getenv( "DB_URL" ) );
		helper = DatabaseHelper.getInstance();
		// Dropping the table first makes the setup repeatable, since the table outlives each test
		// in the database.
		helper.execute( "DROP TABLE IF EXISTS visits" );
		helper.execute( "CREATE TABLE visits (name VARCHAR(20), room INT)" );
		helper.execute( "INSERT INTO visits VALUES ('ann', 1), ('bob', 2)" );
	}

	@Test
	public void aQueryGivesTheRowsAndTheColumnNames()
	{
		// Each record is a Vector of field values in select order, and numbers come back as text,
		// so room 2 reads as "2".
		Vector records = helper.queryRecords( "SELECT name, room FROM visits ORDER BY room" );
		assertEquals( 2, records.size() );
		assertEquals( "ann", ( (Vector) records.elementAt( 0 ) ).elementAt( 0 ) );
		assertEquals( "2", ( (Vector) records.elementAt( 1 ) ).elementAt( 1 ) );
		// queryColumns gives one Vector per column, and transposing that must rebuild exactly the
		// row-wise result above.
		assertEquals( records, helper.transpose( helper.queryColumns( "SELECT name, room FROM visits ORDER BY room" ) ) );
		Vector names = helper.queryColumnNames( "SELECT name, room FROM visits" );
		assertEquals( "name", names.elementAt( 0 ) );
		assertEquals( "room", names.elementAt( 1 ) );
	}

	@Test
	public void aNullFieldKeepsTheRecordsInLineAndAFailedStatementSaysSo()
	{
		assertTrue( helper.execute( "INSERT INTO visits VALUES (NULL, 3)" ) );
		Vector records = helper.queryRecords( "SELECT name, room FROM visits ORDER BY room" );
		assertEquals( 3, records.size() );
		// The NULL name reads as an empty string, so the record keeps both fields and room stays
		// at index 1.
		assertEquals( "", ( (Vector) records.elementAt( 2 ) ).elementAt( 0 ) );
		assertEquals( "3", ( (Vector) records.elementAt( 2 ) ).elementAt( 1 ) );
		// execute reports a failed statement, here one on a missing table, through its return
		// value rather than by throwing.
		assertFalse( helper.execute( "INSERT INTO nowhere VALUES (1)" ) );
	}

	/** The driver's class name is a blank hidden string, so the report query cannot connect. */
	@Test
	public void aReportQueryThatCouldNotConnectRunsNothing()
	{
		DbQuery query = new DbQuery( "programtest", new ConnectionConfig() );
		query.execute( "SELECT name FROM visits" );
		// With no connection, execute runs nothing, so the row count stays 0 and close still
		// returns without throwing.
		assertEquals( 0, query.getRowCount() );
		query.close();
	}

	/**
	 * The insert's SQL keywords are blank hidden strings, so the insert itself fails; it closes the
	 * shared connection all the same, which gives it back to the pool and leaves it usable.
	 */
	@Test
	public void theSharedConnectionStaysUsableAfterAnInsertClosesIt() throws Exception
	{
		Vector values = new Vector();
		values.addElement( "cy" );
		values.addElement( "3" );
		new QueryRunner().insertValues( "visits", values );
		// A count of "2" shows that the insert added no row; the count arrives as text.
		assertEquals( "2", helper.queryString( "SELECT COUNT(*) FROM visits" ) );
		assertFalse( new LogWriter().insertRow( "visits", values ) );
		// A query through a new QueryRunner that still returns both rows after LogWriter's failed
		// insert shows the connection was not left closed.
		assertEquals( 2, new QueryRunner().query( "SELECT name FROM visits" ).size() );
	}
}
