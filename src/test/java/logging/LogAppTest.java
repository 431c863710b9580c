package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LogAppTest
{
	@Test
	public void allHundredLinesArePrintedAndTheWorkerEnds() throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed, true ) );
		try {
			LogApp.main( new String[0] );
			for( int i = 0; i < 100 && workerAlive(); i++ )
				Thread.sleep( 50 );
		} finally {
			System.setOut( console );
		}
		assertFalse( workerAlive() );
		String[] lines = printed.toString().split( "\n" );
		assertEquals( 100, lines.length );
		assertEquals( "0", lines[0] );
		assertEquals( "99", lines[99] );
	}

	private static boolean workerAlive()
	{
		for( Thread t : Thread.getAllStackTraces().keySet() )
			if( t instanceof WorkerThread && t.isAlive() )
				return true;
		return false;
	}
}
