/*
 * Timer that can be started and stopped and reports its running state, elapsed time and interval
 * in milliseconds.
 */
package app.timer;

public interface PollingTimer {
    boolean isRunning();

    void start();

    void stop();

    long getElapsedMillis();

    long getIntervalMillis();
}
