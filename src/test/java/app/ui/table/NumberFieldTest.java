/*
 * Checks that NumberField's document refuses insertions its format cannot read and accepts those
 * it can.
 */
package app.ui.table;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;

public class NumberFieldTest
{
	@Test
	public void takesOnlyTextItsFormatCanRead() throws Exception
	{
		NumberField field = new NumberField( 0, 10, NumberFormat.getIntegerInstance( Locale.US ) );
		field.setText( "42" );
		field.getDocument().insertString( 2, "x", null );
		// The x after 42 is refused, and the 1 before it gives 142, which getValue reads as 142.0.
		field.getDocument().insertString( 0, "1", null );
		assertEquals( "142", field.getText() );
		assertEquals( 142.0, field.getValue(), 0 );
		// A general number format keeps the fraction, so 12.5 shows unchanged.
		assertEquals( "12.5", new NumberField( 12.5, 10, NumberFormat.getInstance( Locale.US ) ).getText() );
	}
}
