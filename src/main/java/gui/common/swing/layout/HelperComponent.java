/*
 * A class with no fields and no behaviour beyond its empty constructor.
 */
package gui.common.swing.layout;

/**
 * The helper that InfoDialog2 keeps in a field.
 */
public class HelperComponent
{
	public HelperComponent()
	{
	}
}
