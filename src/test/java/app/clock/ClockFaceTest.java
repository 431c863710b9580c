/*
 * Paints a clock face into an offscreen image while the default zone is GMT+05:00, then checks
 * that a point on the hour hand is black.
 */
package app.clock;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class ClockFaceTest
{
	/** The hour hand points at the hour of the local zone. */
	@Test
	public void theHourHandShowsTheLocalHour()
	{
		TimeZone zone = TimeZone.getDefault();
		// A zone unlike the machine's shows whether the face follows the default zone; finally
		// puts the old zone back for other tests.
		TimeZone.setDefault( TimeZone.getTimeZone( "GMT+05:00" ) );
		try {
			ClockFace face = new ClockFace();
			face.setSize( 200, 200 );
			BufferedImage image = new BufferedImage( 200, 200, BufferedImage.TYPE_INT_RGB );
			Calendar now = Calendar.getInstance();
			face.paint( image.getGraphics() );
			double hours = now.get( Calendar.HOUR ) + now.get( Calendar.MINUTE ) / 60d;
			// Twelve points up: at 3:00 the angle is -π/2 + π/2 = 0, so the pixel checked is (130,
			// 100), 30 pixels right of the centre.
			double angle = -Math.PI / 2 + 2 * Math.PI * hours / 12;
			int x = 100 + (int) Math.round( 30 * Math.cos( angle ) );
			int y = 100 + (int) Math.round( 30 * Math.sin( angle ) );
			// Masks off alpha, so only the colour bits must be zero.
			assertEquals( 0, image.getRGB( x, y ) & 0xffffff );
		} finally {
			TimeZone.setDefault( zone );
		}
	}
}
