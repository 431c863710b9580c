/*
 * Checks that both opening methods of EncryptedStreams2 answer null, not a stream or an exception,
 * for text that is not a URL.
 */
package app.crypto;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EncryptedStreamsTest
{
	@Test
	public void aMalformedUrlGivesNoStream()
	{
		EncryptedStreams2 reader = new EncryptedStreams2();
		assertNull( reader.openEncryptedUrlByIndex( 0, "no url" ) );
		assertNull( reader.openEncryptedUrl( null, "no url" ) );
	}
}
