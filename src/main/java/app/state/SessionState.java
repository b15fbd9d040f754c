/*
 * Read-only view of a count, an active flag, a start time and a retry count.
 */
package app.state;

public interface SessionState {
    int getCount();

    boolean isActive();

    long getStartTime();

    int getRetries();
}
