package app.countdown.alarm;

public class Launcher {

    public void startWorker(CountdownRunner countdownRunner, String threadName) {
        new TimerThread(countdownRunner, threadName);
    }

    public Launcher() {
        CountdownRunner countdownRunner = new CountdownRunner();
        startWorker(countdownRunner, "");
        startWorker(countdownRunner, "");
    }

    public static void main(String[] args) {
        new Launcher();
    }
}
