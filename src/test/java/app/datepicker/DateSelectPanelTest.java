/*
 * Checks that a day selection reaching DateSelectPanel fires exactly one property change, whose
 * new value is the panel's display string.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;

import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The picker's month, year and day lists are blank hidden strings, so choosing in them changes nothing
 * and the day lists that follow the month cannot be reached; its listeners are tested directly.
 */
public class DateSelectPanelTest
{
	@Test
	public void aChosenDayFiresTheDisplayString()
	{
		DateSelectPanel panel = new DateSelectPanel();
		final List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		panel.addPropertyChangeListener( events::add );
		// DayListener is called by hand with a synthetic SELECTED event on dayBox instead of
		// through a real selection in the box.
		new DayListener( panel ).itemStateChanged( new ItemEvent( panel.dayBox, ItemEvent.ITEM_STATE_CHANGED, "", ItemEvent.SELECTED ) );
		assertEquals( 1, events.size() );
		assertEquals( panel.toDisplayString(), events.get( 0 ).getNewValue() );
	}
}
