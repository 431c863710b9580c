/*
 * First-in first-out queue backed by a Vector: enqueue appends at the end, and dequeue takes from
 * index 0.
 */
package logging;

import java.util.Vector;

public class ObjectQueue implements Queue {
    private Vector items;

    public ObjectQueue() {
        this.items = new Vector();
    }

    /**
     * Returns the live backing Vector, so changes made through it alter the queue.
     */
    public Vector getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void clear() {
        items.clear();
    }

    public void enqueue(Object o) {
        items.add(o);
    }

    /**
     * On an empty queue, get(0) throws ArrayIndexOutOfBoundsException, so callers should check
     * isEmpty first.
     */
    public Object dequeue() {
        Object obj = items.get(0);
        items.remove(obj);
        return obj;
    }

    public int size() {
        return items.size();
    }
}
