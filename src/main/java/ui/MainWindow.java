/*
 * A single global switch, false until some code sets it to true.
 */
package ui;

/**
 * Holds the flag that the table, clock and parser classes read.
 */
public class MainWindow
{
	public static boolean debugMode = false;
}
