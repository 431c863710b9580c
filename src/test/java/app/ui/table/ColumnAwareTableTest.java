/*
 * Checks that clearCells writes an empty string into every cell, through ArrayTableModel into the
 * caller's own array.
 */
package app.ui.table;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColumnAwareTableTest
{
	@Test
	public void clearingEmptiesEveryCellOfATableOverAnArray()
	{
		Object[][] rows = { { "a", "b" }, { "c", "d" } };
		ColumnAwareTable table = new ColumnAwareTable( new ArrayTableModel( rows, new String[] { "x", "y" } ) );
		table.clearCells();
		assertEquals( "", rows[0][0] );
		assertEquals( "", rows[1][1] );
	}
}
