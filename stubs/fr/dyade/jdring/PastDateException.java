/*
 * Stand-in for the JDring alarm library (fr.dyade.jdring), which no registry serves.
 * Thrown for an alarm whose date is already past.
 */
package fr.dyade.jdring;

public class PastDateException extends Exception {
    public PastDateException() {
        super();
    }
}
