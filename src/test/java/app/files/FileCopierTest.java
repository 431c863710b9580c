/*
 * Checks that FileCopier.copyFile reproduces a file's bytes under a new path and throws
 * IOException when the source is missing; TemporaryFolder gives each test its own directory.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopierTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesAFileToANewName() throws IOException
	{
		File from = folder.newFile( "from.txt" );
		// The line breaks in the content check that the copy keeps them unchanged.
		Files.write( from.toPath(), "two\nlines\n".getBytes() );
		File to = new File( folder.getRoot(), "to.txt" );
		FileCopier.copyFile( from.getPath(), to.getPath() );
		assertEquals( "two\nlines\n", new String( Files.readAllBytes( to.toPath() ) ) );
	}

	@Test( expected = IOException.class )
	public void refusesAFileThatIsNotThere() throws IOException
	{
		// Neither file exists, so the exception can only come from the missing source.
		FileCopier.copyFile( new File( folder.getRoot(), "missing" ).getPath(), new File( folder.getRoot(), "to" ).getPath() );
	}
}
