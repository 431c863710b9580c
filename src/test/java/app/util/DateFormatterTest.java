/*
 * Checks that DateFormatter.parse undoes format for a time whose seconds and milliseconds are
 * zero, and that parse rejects text in another form with IllegalArgumentException.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateFormatterTest
{
	@Test
	public void aFormattedDateParsesBackToTheSameMinute()
	{
		Calendar picked = Calendar.getInstance();
		picked.set( 2031, Calendar.MARCH, 7, 18, 42, 0 );
		// set leaves the current milliseconds from getInstance in place, so they are zeroed here
		// or the exact millisecond comparison would fail.
		picked.set( Calendar.MILLISECOND, 0 );
		DateFormatter formatter = new DateFormatter();
		Date back = formatter.parse( formatter.format( picked.getTime() ) );
		assertEquals( picked.getTimeInMillis(), back.getTime() );
	}

	@Test( expected = IllegalArgumentException.class )
	public void textInAnotherFormIsRefused()
	{
		new DateFormatter().parse( "not a date" );
	}
}
