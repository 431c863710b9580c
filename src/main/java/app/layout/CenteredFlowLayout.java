/*
 * Extends FlowLayout with two switches. With wrapping off, every visible component stays on one
 * row even when it overflows. With centring on, the laid-out components are moved down by half the
 * free height.
 */
package app.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A FlowLayout that can keep all components on one row and can centre its rows
 * vertically in the container.
 */
public class CenteredFlowLayout extends FlowLayout
{
	private boolean centered = false;
	private boolean wrapEnabled = true;

	public CenteredFlowLayout()
	{
		super();
	}

	public void setCentered( boolean centered )
	{
		this.centered = centered;
	}

	public void setWrapEnabled( boolean wrapEnabled )
	{
		this.wrapEnabled = wrapEnabled;
	}

	public Dimension preferredLayoutSize( Container target )
	{
		if( wrapEnabled )
			return super.preferredLayoutSize( target );
		// Holds the tree lock, as FlowLayout does, so the components cannot change while they are
		// measured.
		synchronized( target.getTreeLock() ) {
			Dimension size = new Dimension( 0, 0 );
			for( Component c : target.getComponents() ) {
				if( !c.isVisible() )
					continue;
				Dimension d = c.getPreferredSize();
				size.width += d.width + getHgap();
				size.height = Math.max( size.height, d.height );
			}
			Insets insets = target.getInsets();
			// The loop added one gap per component and this adds the leading one. For example, two
			// 50-wide components with hgap 5 and no insets give 50+5+50+5+5 = 115.
			size.width += insets.left + insets.right + getHgap();
			size.height += insets.top + insets.bottom + 2 * getVgap();
			return size;
		}
	}

	/**
	 * Places all visible components on one row, aligned as the FlowLayout is.
	 */
	private void layoutOneRow( Container target )
	{
		Insets insets = target.getInsets();
		int rowHeight = 0;
		for( Component c : target.getComponents() )
			if( c.isVisible() )
				rowHeight = Math.max( rowHeight, c.getPreferredSize().height );
		// Spare is negative when the row is wider than the container; CENTER then starts left of
		// the insets so that both ends overflow equally.
		int spare = target.getWidth() - preferredLayoutSize( target ).width;
		int align = getAlignment();
		int x = insets.left + getHgap();
		if( align == CENTER )
			x += spare / 2;
		else if( align == RIGHT || align == TRAILING )
			x += spare;
		for( Component c : target.getComponents() ) {
			if( !c.isVisible() )
				continue;
			Dimension d = c.getPreferredSize();
			// Centres each component vertically in the row: a 20-high component in a 30-high row
			// starts 5 below the top gap.
			c.setBounds( x, insets.top + getVgap() + ( rowHeight - d.height ) / 2, d.width, d.height );
			x += d.width + getHgap();
		}
	}

	public void layoutContainer( Container target )
	{
		synchronized( target.getTreeLock() ) {
			if( wrapEnabled )
				super.layoutContainer( target );
			else
				layoutOneRow( target );
			if( !centered )
				return;
			// move the rows down so that they stand in the middle of the container
			int bottom = 0;
			for( Component c : target.getComponents() ) {
				if( c.isVisible() )
					bottom = Math.max( bottom, c.getY() + c.getHeight() );
			}
			Insets insets = target.getInsets();
			// Half the free space below the lowest component: a height of 200, a bottom inset of
			// 0, a lowest edge at 80 and vgap 5 give (200-0-80-5)/2 = 57.
			int shift = ( target.getHeight() - insets.bottom - bottom - getVgap() ) / 2;
			// A shift of zero or less means the content already fills the height, so nothing
			// moves.
			if( shift <= 0 )
				return;
			for( Component c : target.getComponents() ) {
				c.setLocation( c.getX(), c.getY() + shift );
			}
		}
	}
}
