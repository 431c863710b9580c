/*
 * Position and size of one component, all four values set once in the constructor and never
 * changed.
 */
package gui.common.swing.layout;

/**
 * Position and size of a component; a flow layout ignores it.
 */
public class AbsoluteConstraints
{
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public AbsoluteConstraints( int x, int y, int width, int height )
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
