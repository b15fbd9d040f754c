/*
 * Declares a pair of screen hooks, one called on view and one on exit.
 */
package app.analytics3;

public interface ScreenTracker {

    void trackView();

    void trackExit();
}
