/*
 * Single-method contract that implementations use to record an exit event.
 */
package app.analytics4;

public interface JourneyExitTracker {

    void trackExit();
}
