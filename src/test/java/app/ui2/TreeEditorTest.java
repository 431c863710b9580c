/*
 * Drives the tree editor through its panels: AddNodePanel adds text as a node under the selection,
 * ClearPanel empties the tree, and InputPanel's field handles gaining focus. These panels act on
 * the TreePanel the test builds without being handed it.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

public class TreeEditorTest
{
	private static JButton buttonOf( java.awt.Container panel )
	{
		for( Component c : panel.getComponents() )
			if( c instanceof JButton )
				return (JButton) c;
		// A panel without a button fails the test.
		throw new AssertionError();
	}

	@Test
	public void addsChildrenUnderTheSelectionAndClears()
	{
		TreePanel tree = new TreePanel();
		AddNodePanel add = new AddNodePanel();
		AddNodePanel.getInputField( add ).setText( "first" );
		buttonOf( add ).doClick();
		// Row 1 is the first added node, so the second add goes under it; the root keeps one
		// child, and its first leaf is "child".
		tree.tree.setSelectionRow( 1 );
		AddNodePanel.getInputField( add ).setText( "child" );
		buttonOf( add ).doClick();
		assertEquals( 1, tree.rootNode.getChildCount() );
		assertEquals( "child", tree.rootNode.getFirstLeaf().toString() );
		buttonOf( new ClearPanel() ).doClick();
		assertEquals( 0, tree.rootNode.getChildCount() );
	}

	@Test
	public void theInputFieldGainsFocusWithNothingSelected()
	{
		new TreePanel().tree.clearSelection();
		JTextField field = InputPanel.getInputField( new InputPanel() );
		field.setText( "kept" );
		for( FocusListener listener : field.getFocusListeners() )
			listener.focusGained( new FocusEvent( field, FocusEvent.FOCUS_GAINED ) );
		// Gaining focus with nothing selected must leave the typed text in place.
		assertEquals( "kept", field.getText() );
	}
}
