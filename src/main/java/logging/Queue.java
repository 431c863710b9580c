/*
 * Minimal queue contract; ObjectQueue implements it in first-in first-out order.
 */
package logging;

public interface Queue {
    boolean isEmpty();

    void clear();

    void enqueue(Object o);

    Object dequeue();
}
