/*
 * Wraps one short date-and-time format of the default locale and turns its checked ParseException
 * into an IllegalArgumentException that keeps the original as cause.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Formats dates with the locale's short date and time form and parses that form back,
 * exact to the minute.
 */
public class DateFormatter
{
	/**
	 * DateFormat holds mutable state, so one instance used from several threads needs outside
	 * locking.
	 */
	private final DateFormat format = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT );

	public String format( Date date )
	{
		return format.format( date );
	}

	/**
	 * @throws IllegalArgumentException if the text is not in the form that format gives
	 */
	public Date parse( String text )
	{
		try {
			return format.parse( text );
		} catch( ParseException e ) {
			throw new IllegalArgumentException( e.getMessage(), e );
		}
	}
}
