/*
 * Lays out three 50 by 20 buttons in a panel with CenteredFlowLayout and checks wrapping and
 * vertical centering by reading the positions the layout gives the buttons.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class CenteredFlowLayoutTest
{
	/**
	 * doLayout is called directly because the panel is never shown, so nothing else would place
	 * the buttons.
	 */
	private static JPanel panelOfThree( CenteredFlowLayout layout, int width, int height )
	{
		JPanel panel = new JPanel( layout );
		for( int i = 0; i < 3; i++ ) {
			JButton button = new JButton();
			button.setPreferredSize( new Dimension( 50, 20 ) );
			panel.add( button );
		}
		panel.setSize( width, height );
		panel.doLayout();
		return panel;
	}

	@Test
	public void withoutWrappingAllComponentsStayOnOneRow()
	{
		CenteredFlowLayout layout = new CenteredFlowLayout();
		layout.setWrapEnabled( false );
		// At width 80 only one 50-pixel button fits per row, so a wrapping layout must move the
		// third button down while the non-wrapping one keeps all three on one row.
		JPanel panel = panelOfThree( layout, 80, 200 );
		assertEquals( panel.getComponent( 0 ).getY(), panel.getComponent( 2 ).getY() );
		JPanel wrapped = panelOfThree( new CenteredFlowLayout(), 80, 200 );
		assertTrue( wrapped.getComponent( 2 ).getY() > wrapped.getComponent( 0 ).getY() );
	}

	@Test
	public void centeredRowsStandInTheMiddle()
	{
		CenteredFlowLayout layout = new CenteredFlowLayout();
		layout.setCentered( true );
		JPanel panel = panelOfThree( layout, 400, 200 );
		int top = panel.getComponent( 0 ).getY();
		int bottom = 200 - ( top + panel.getComponent( 0 ).getHeight() );
		// At width 400 all three buttons fit on one row, so the space above it and below it must
		// match to within twice the vertical gap.
		assertTrue( Math.abs( top - bottom ) <= layout.getVgap() * 2 );
	}
}
