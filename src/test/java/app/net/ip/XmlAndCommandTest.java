/*
 * Checks the XML side, meaning XmlConfigLoader parsing, XmlTreeWriter output and XmlNode editing
 * and cloning, and the process side, ProcessRunner and CommandRunner, plus AppletHelper's server
 * time offset. The shared XML sample and assertConfigTree form a round trip: a tree is parsed,
 * written and parsed again, and must meet the same expectations each time.
 */
package app.net.ip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Vector;

import org.junit.Test;

public class XmlAndCommandTest
{
	/**
	 * The sample covers an attribute on the root, a comment node, a child with an attribute and an
	 * empty child.
	 */
	private static final String XML = "<config a=\"1\"><!-- note --><item b=\"2\"/><item/></config>";

	private static void assertConfigTree( XmlNode root )
	{
		assertEquals( "config", root.getName() );
		assertEquals( "1", root.getAttributes().get( "a" ) );
		Vector children = root.getChildList();
		// There are three children because the comment counts as a child node alongside the two
		// items.
		assertEquals( 3, children.size() );
		XmlNode comment = (XmlNode) children.elementAt( 0 );
		assertEquals( XmlNode.TYPE_COMMENT, comment.getType() );
		assertEquals( " note ", comment.getValue() );
		XmlNode item = (XmlNode) children.elementAt( 1 );
		assertEquals( "item", item.getName() );
		assertEquals( "2", item.getAttributes().get( "b" ) );
		assertEquals( "item", ( (XmlNode) children.elementAt( 2 ) ).getName() );
	}

	@Test
	public void loadsAnXmlStringIntoTheTree()
	{
		XmlConfigLoader loader = new XmlConfigLoader( XML, 0 );
		assertConfigTree( loader.getRoot() );
		assertEquals( 3, loader.getChildren().size() );
	}

	@Test
	public void aWrittenTreeReadsBackTheSame()
	{
		StringWriter out = new StringWriter();
		// The writer does its writing in the constructor, so out holds the text as soon as
		// construction returns.
		new XmlTreeWriter( out, new XmlConfigLoader( XML, 0 ).getRoot() );
		assertConfigTree( new XmlConfigLoader( out.toString(), 0 ).getRoot() );
	}

	@Test
	public void aWrittenTreeKeepsItsTextAndDropsRemovedAttributes()
	{
		XmlConfigLoader loader = new XmlConfigLoader();
		loader.setKeepWhitespace( true );
		loader.parseStream( new ByteArrayInputStream( "<a><b>text</b></a>".getBytes() ) );
		XmlNode root = loader.getRoot();
		root.setAttribute( "c", "1" );
		root.setAttribute( "d", "2" );
		// Removing d after setting it must leave only c on the written root.
		root.removeAttribute( "d" );
		StringWriter out = new StringWriter();
		new XmlTreeWriter( out, root );
		// The written text doubles as the failure message, so a mismatch shows what was actually
		// written.
		assertTrue( out.toString(), out.toString().contains( "<a c=\"1\"><b>text</b></a>" ) );
	}

	@Test( expected = XmlWriteException.class )
	public void aFailedWriteIsReported()
	{
		// Every write to this Writer fails, and the IOException must surface as XmlWriteException
		// from the XmlTreeWriter constructor.
		Writer full = new Writer() {
			public void write( char[] chars, int offset, int length ) throws IOException
			{
				throw new IOException( "full" );
			}

			public void flush() {}

			public void close() {}
		};
		new XmlTreeWriter( full, new XmlConfigLoader( XML, 0 ).getRoot() );
	}

	@Test
	public void aFailedParseLeavesAnEmptyTree()
	{
		// An unclosed root fails to parse, and the loader then reports no children and cannot find
		// the root by name rather than throwing.
		XmlConfigLoader loader = new XmlConfigLoader( "<config>", 0 );
		assertEquals( 0, loader.getChildren().size() );
		assertNull( loader.findElement( "config" ) );
	}

	/** Nodes without attributes, children without the looked-up one, and the root itself. */
	@Test
	public void nodesWithoutAttributesOrParentsAreEditedAndSearched()
	{
		XmlNode root = new XmlConfigLoader( XML, 0 ).getRoot();
		XmlNode bare = (XmlNode) root.getChildList().elementAt( 2 );
		// setTextAttribute is called on the bare third child, which has no attributes, and must
		// not throw.
		bare.setTextAttribute( "t" );
		assertFalse( new XmlConfigLoader( "<config><!-- note --><item/></config>", 0 ).getRoot().hasChildNamed( "item" ) );
		assertEquals( 3, root.pruneEmptyNodes() );
		assertEquals( 3, root.getChildCount() );
	}

	@Test
	public void theServerTimeOffsetIsTakenAgainstNow()
	{
		// Setting the server time to the current time makes the offset close to zero, so adjusting
		// 0 must land within one minute.
		AppletHelper.serverTime = String.valueOf( System.currentTimeMillis() );
		AppletHelper.syncServerTime();
		assertTrue( Math.abs( AppletHelper.adjustTime( 0 ) ) < 60000 );
	}

	@Test
	public void aNodeClonesToACopyOfItsAttributesAndChildren()
	{
		XmlNode node = new XmlNode();
		node.setAttribute( "a", "1" );
		XmlNode child = new XmlNode();
		child.setAttribute( "b", "2" );
		node.addChild( child );
		// The copy must be deep: its child is a new object whose parent is the copy, not the
		// original node.
		XmlNode copy = (XmlNode) node.clone();
		assertEquals( "1", copy.getAttributes().get( "a" ) );
		XmlNode childCopy = (XmlNode) copy.getChildList().elementAt( 0 );
		assertEquals( "2", childCopy.getAttributes().get( "b" ) );
		assertTrue( childCopy != child && childCopy.getParent() == copy );
	}

	@Test
	public void aProcessRunnerCapturesTheOutputOfACommand() throws Exception
	{
		ProcessRunner runner = new ProcessRunner( "echo captured" );
		runner.start();
		// Joining with a timeout keeps a hung process from stalling the test, and the output is
		// read only after the wait.
		runner.join( 10000 );
		// echo ends its output with a newline, and exit code 0 means the command succeeded.
		assertEquals( "captured\n", runner.outputBuffer.toString() );
		assertEquals( 0, runner.exitCode );
	}

	@Test
	public void aCommandRunnerEchoesTheOutput() throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream echoed = new ByteArrayOutputStream();
		// System.out is redirected to capture what CommandRunner prints; autoflush makes each
		// print visible to the polling loop.
		System.setOut( new PrintStream( echoed, true ) );
		CommandRunner runner = new CommandRunner();
		try {
			runner.execute( new String[] { "echo", "xy" } );
			// The output arrives asynchronously, so the loop polls up to 100 times at 50 ms, five
			// seconds in all, until the y appears.
			for( int i = 0; i < 100 && !echoed.toString().contains( "y" ); i++ )
				Thread.sleep( 50 );
		} finally {
			// Restoring the console in finally keeps later tests printing normally even when this
			// one fails.
			System.setOut( console );
		}
		assertTrue( runner.isStarted() );
		// Only the first three characters are compared, so anything printed after them does not
		// matter.
		assertEquals( "xy\n", echoed.toString().substring( 0, 3 ) );
	}

	@Test
	public void terminatingBeforeAnyCommandDoesNothing()
	{
		// terminate before any process has started must return without throwing.
		new CommandRunner().terminate();
	}
}
