/*
 * Builds three editor listeners by hand, each with a write method found through Introspector, and
 * checks that an edit reaches the bean. The check box and the int editor fire their own events.
 * The text listener is called directly with a hand-made event.
 */
package app.beans.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

import app.beans.widgets.IntEditor;

/**
 * The editors' listeners pass an edit to the bean's setter. The applets cannot reach them: their
 * editors are chosen by comparing property types with blank hidden strings, and their content panes
 * are laid out at blank hidden positions.
 */
public class PropertyListenersTest
{
	private final SampleComponentC bean = new SampleComponentC();

	private Method setter( String property ) throws Exception
	{
		// Passing the superclass as stop class leaves only the properties that SampleComponentC
		// declares itself.
		for( PropertyDescriptor d : Introspector.getBeanInfo( SampleComponentC.class, SampleComponentC.class.getSuperclass() ).getPropertyDescriptors() )
			if( d.getName().equals( property ) )
				return d.getWriteMethod();
		// An unknown property fails the test at once, with its name as message, instead of handing
		// a null setter on.
		throw new AssertionError( property );
	}

	@Test
	public void anEditReachesTheBeansSetter() throws Exception
	{
		// Starts unchecked, so doClick turns it on and fires one action event.
		JCheckBox box = new JCheckBox( "", false );
		box.addActionListener( new CheckBoxListener( null, box, setter( "bold" ), bean ) );
		box.doClick();
		assertTrue( bean.isBold() );

		IntEditor sizes = new IntEditor();
		sizes.addPropertyChangeListener( new IntEditorListener( null, setter( "fontSize" ), bean ) );
		// Passes only if setValue fires a property change that the listener turns into
		// setFontSize(20).
		sizes.setValue( 20 );
		assertEquals( 20, bean.getFontSize() );

		JTextField caption = new JTextField( "hello" );
		// The listener was given no field, so the event's source is its only way to the text
		// "hello".
		new TextEditorListener( null, setter( "caption" ), bean ).actionPerformed( new ActionEvent( caption, 0, "" ) );
		assertEquals( "hello", bean.getCaption() );
	}
}
