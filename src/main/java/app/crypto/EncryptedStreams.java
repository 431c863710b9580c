/*
 * Opens writers whose bytes pass through encrypt. File and path targets go to the inherited
 * EncryptedFileWriter methods. URL targets are collected in memory and sent encrypted when the
 * writer is closed.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

/**
 * The encrypting writers, the counterpart of the reader EncryptedStreams2.
 * Each returns null when the writer cannot be opened.
 */
public class EncryptedStreams extends EncryptedFileWriter
{
	public OutputStreamWriter openFileWriter( File file )
	{
		return openEncryptedWriter( file );
	}

	public OutputStreamWriter openCharsetFileWriter( File file )
	{
		return openEncryptedWriter( file );
	}

	public OutputStreamWriter openPathWriter( String path )
	{
		return openEncryptedWriterAt( path );
	}

	/**
	 * Writes the same encrypted stream to the URL's connection when the writer is closed.
	 */
	public OutputStreamWriter openUrlWriter( String url )
	{
		// If encrypt gives null for an empty array, null is returned before any connection is
		// opened.
		if( encrypt( new byte[0] ) == null )
			return null;
		try {
			final URLConnection connection = new URL( url ).openConnection();
			connection.setDoOutput( true );
			// Nothing reaches the connection until close, which encrypts the whole buffer in one
			// call, so the writer must be closed for anything to be sent.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream() {
				public void close() throws IOException {
					try( OutputStream out = connection.getOutputStream() ) {
						out.write( encrypt( toByteArray() ) );
					}
				}
			};
			return new OutputStreamWriter( buffer );
		} catch( IOException e ) {
			e.printStackTrace();
			return null;
		}
	}
}
