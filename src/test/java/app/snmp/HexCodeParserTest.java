/*
 * Parses an eight-byte, colon-separated hex SNMP DateAndTime and checks its year and its
 * day/month/year,hour:minute:second:tenths text.
 */
package app.snmp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexCodeParserTest
{
	@Test
	public void formatsAnSnmpDateAndTime()
	{
		HexCodeParser parser = new HexCodeParser();
		parser.parse( "07:D9:0A:0F:0D:1E:14:00" );
		assertEquals( 2009, parser.getIdentifier() );
		assertEquals( "15/10/2009,13:30:20:0", parser.format() );
	}
}
