/*
 * A single global integer, zero until some code sets it.
 */
package gui;

/**
 * Holds the mode that MainWindow reads.
 */
public class WindowFlags
{
	public static int mode = 0;
}
