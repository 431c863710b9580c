/*
 * Thread whose run method hands its owning BaseLogger to BaseLogger.processQueue.
 */
package logging;

class WorkerThread extends Thread {
    private final BaseLogger owner;

    WorkerThread(BaseLogger owner) {
        this.owner = owner;
    }

    public void run() {
        BaseLogger.processQueue(owner);

    }
}
