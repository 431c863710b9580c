/*
 * An Observable whose fire method prints the given value and then notifies every registered
 * observer.
 */
package app.observer;

import java.util.Observable;

public class EventSource extends Observable {
    public static boolean enabled = false;

    public void onValue(int val) {
        
    }

    public void fire(int val) {
        System.out.println(val);
        setChanged();
        notifyObservers();
    }
}
