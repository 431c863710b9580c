/*
 * Hands each emitted object to the subclass's write one at a time, in emit order, with at most one
 * worker alive per logger. The logger's own monitor guards the queue, the worker field and the
 * stopped flag. write runs outside that monitor, so emit never waits for a slow write.
 */
package logging;

/**
 * A logger that writes on a worker thread: emit queues an object, and a worker drains the queue
 * through write, in order. The worker ends when the queue is empty, so it keeps no program alive,
 * and the next emit starts another.
 */
public abstract class BaseLogger {
    private final ObjectQueue queue = new ObjectQueue();
    /**
     * Used only as the worker thread's name, so a label takes effect for workers started after
     * withLabel.
     */
    private String label = "";
    private WorkerThread worker;
    private boolean stopped = false;

    public BaseLogger() {
    }

    protected abstract void write(Object o);

    public BaseLogger withLabel(String label) {
        this.label = label;
        return this;
    }

    public BaseLogger build() {
        return this;
    }

    public synchronized void emit(Object o) {
        if (stopped)
            return;
        queue.enqueue(o);
        // A worker that is still running will take this object too: it clears worker only under
        // this same lock, after finding the queue empty.
        if (worker == null) {
            worker = new WorkerThread(this);
            worker.setName(label);
            worker.start();
        }
    }

    public synchronized void stop() {
        stopped = true;
        // From now on emit accepts nothing; a write already under way still completes.
        queue.clear();
    }

    static void processQueue(BaseLogger logger) {
        while (true) {
            Object next;
            synchronized (logger) {
                if (logger.queue.isEmpty()) {
                    logger.worker = null;
                    return;
                }
                next = logger.queue.dequeue();
            }
            logger.write(next);
        }
    }
}
