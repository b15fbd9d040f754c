/*
 * Single-method contract for recording one analytics event, taking no arguments.
 */
package tracking;

public interface AnalyticsTracker {
    void track();
}
