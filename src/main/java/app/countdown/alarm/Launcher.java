/*
 * Starts two countdown threads, each a TimerThread around its own new CountdownRunner, when a
 * Launcher is built.
 */
package app.countdown.alarm;

public class Launcher {

    public void startWorker(CountdownRunner countdownRunner, String threadName) {
        new TimerThread(countdownRunner, threadName);
    }

    public Launcher() {
        startWorker(new CountdownRunner(), "");
        startWorker(new CountdownRunner(), "");
    }

    public static void main(String[] args) {
        new Launcher();
    }
}
