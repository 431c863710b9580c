/*
 * Runs the countdown and alarm code against the shared record table. Setup fills the model with
 * one row due three minutes ahead, and the countdown tests wait for the fifth column of a row to
 * show a counter. Those tests stop their threads through the public running flag and join with a
 * limit, so a stuck thread cannot hang the run.
 */
package app.countdown.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import app.init.ModuleLoader;
import app.model.LogEntry;
import app.model2.Updater;
import app.store.Config;
import app.timer.CountdownTask;
import app.ui.table2.RecordTableModel;
import app.ui.table2.SharedInstance;
import app.util.DateFormatter;

public class CountdownAndAlarmTest
{
	private RecordTableModel model;

	@Before
	public void aTableWithOneRowThreeMinutesAhead()
	{
		new ModuleLoader();
		// Points the shared instance at the Config whose model the tests read.
		SharedInstance.getInstance().mainPanel = Config.getInstance();
		model = Config.getInstance().getScrollPane().getModel();
		// The due date goes through DateFormatter, whose short form drops the seconds.
		String date = new DateFormatter().format( new Date( System.currentTimeMillis() + 3 * 60 * 1000L ) );
		model.setRows( new Object[][] { { "item", "visit", date, "room", Boolean.FALSE } } );
	}

	private void awaitCounter( String expected ) throws InterruptedException
	{
		// Polls up to 100 times at 100 ms, about ten seconds, then asserts, so a timeout reports
		// the value actually found.
		for( int i = 0; i < 100 && !expected.equals( model.getValueAt( 0, 4 ) ); i++ )
			Thread.sleep( 100 );
		assertEquals( expected, model.getValueAt( 0, 4 ) );
	}

	/** Two minutes left: the counter moves one step a second. */
	@Test
	public void aCountdownWritesItsCounterIntoItsRow() throws Exception
	{
		CountdownTask task = new CountdownTask();
		LogEntry entry = new LogEntry();
		entry.setCount( 0 );
		task.setRowIndex( entry );
		Thread worker = new Thread( task );
		worker.start();
		try {
			awaitCounter( "1" );
		} finally {
			task.running = false;
			worker.join( 5000 );
		}
	}

	/** Threads that share one runner each count down to their own row's date. */
	@Test
	public void aSharedRunnerCountsEachRowToItsOwnDate() throws Exception
	{
		String tomorrow = new DateFormatter().format( new Date( System.currentTimeMillis() + 24 * 3600 * 1000L ) );
		// Keeps the first row and adds a second that is due a day later.
		model.setRows( new Object[][] { model.getRows()[0], { "item", "later", tomorrow, "room", Boolean.FALSE } } );
		CountdownRunner runner = new CountdownRunner();
		Thread later = new TimerThread( runner, "1" ), sooner = null;
		try {
			// Starts the two threads 300 ms apart on the same runner.
			Thread.sleep( 300 );
			sooner = new TimerThread( runner, "0" );
			awaitCounter( "1" );
			// The later row must still hold its FALSE: one row's counter must not land in the
			// other row.
			assertEquals( Boolean.FALSE, model.getValueAt( 1, 4 ) );
		} finally {
			runner.running = false;
			later.join( 5000 );
			if( sooner != null )
				sooner.join( 5000 );
		}
	}

	@Test
	public void theUpdaterStartsACountdownForEachRow() throws Exception
	{
		new Updater().start( Config.getInstance() );
		try {
			awaitCounter( "1" );
			assertEquals( "visit", LogEntry.getInstance().getLabel() );
		} finally {
			// the row's countdown runs on; a table without rows ends it
			SharedInstance.getInstance().mainPanel = new Config();
			Thread.sleep( 1500 );
		}
	}

	@Test
	public void anAlarmRingsAtItsDateAndStampsTheEntry() throws Exception
	{
		LogEntry entry = new LogEntry();
		entry.setLabel( "visit" );
		entry.setValues( new Vector() );
		long ringAt = System.currentTimeMillis() + 1000;
		// Kept as one reference, so the wait loop can notice when the entry is given another
		// object.
		Long scheduled = new Long( ringAt );
		entry.setTimestamp( scheduled );
		new AlarmScheduler().scheduleAlarm( entry );
		// Compares references, so any new Long, even one of equal value, counts as the stamp;
		// waits about five seconds at most.
		for( int i = 0; i < 50 && entry.getTimestamp() == scheduled; i++ )
			Thread.sleep( 100 );
		assertTrue( entry.getTimestamp() != scheduled );
		// The stamp may not come before the time the alarm was set for.
		assertTrue( entry.getTimestamp().longValue() >= ringAt );
		assertNotNull( AlarmScheduler.getInstance() );
	}
}
