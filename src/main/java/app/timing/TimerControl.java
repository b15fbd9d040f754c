/*
 * Declares querying and stopping a timer and reading its start and elapsed times.
 */
package app.timing;

public interface TimerControl {

    boolean isRunning();

    void stop();

    long getStartTime();

    long getElapsedTime();
}
