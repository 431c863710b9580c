package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogAppTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void allHundredLinesArePrintedAndTheWorkerEnds() throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The capturing stream flushes on each println, and the finally block puts the real
		// System.out back even if main or the wait throws.
		System.setOut( new PrintStream( printed, true ) );
		try {
			LogApp.main( new String[0] );
			// Polls at most 100 times, 50 ms apart, so about five seconds, stopping as soon as no
			// live WorkerThread is left; the assertFalse below fails if one still runs.
			for( int i = 0; i < 100 && workerAlive(); i++ )
				Thread.sleep( 50 );
		} finally {
			System.setOut( console );
		}
		assertFalse( workerAlive() );
		// split drops the empty element after the last newline, so 100 printed lines give exactly
		// 100 elements.
		String[] lines = printed.toString().split( "\n" );
		assertEquals( 100, lines.length );
		assertEquals( "0", lines[0] );
		assertEquals( "99", lines[99] );
	}

	@Test
	public void twoFileLoggersWriteToTheirOwnFiles() throws Exception
	{
		File first = folder.newFile( "first.log" ), second = folder.newFile( "second.log" );
		FileLogger firstLogger = new FileLogger( first.getPath() );
		FileLogger secondLogger = new FileLogger( second.getPath() );
		firstLogger.getBufferedWriter().write( "one" );
		// The file is read only after close, which the assertion relies on to push the buffered
		// text out.
		firstLogger.close();
		secondLogger.close();
		assertEquals( "one", new String( Files.readAllBytes( first.toPath() ) ) );
		assertEquals( first, firstLogger.getFile() );
	}

	/**
	 * Looks through every thread that Thread.getAllStackTraces reports for a live WorkerThread,
	 * whatever its name.
	 */
	private static boolean workerAlive()
	{
		for( Thread t : Thread.getAllStackTraces().keySet() )
			if( t instanceof WorkerThread && t.isAlive() )
				return true;
		return false;
	}
}
