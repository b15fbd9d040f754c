/*
 * Handle that exposes a timestamp and can be paused and resumed.
 */
package app.state;

public interface SessionHandle {
    long getTimestamp();

    void pause();

    void resume();
}
