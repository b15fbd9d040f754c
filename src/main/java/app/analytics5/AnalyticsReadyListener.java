/*
 * Single-method callback, onReady, for code that waits on a ready signal.
 */
package app.analytics5;

public interface AnalyticsReadyListener {
    void onReady();
}
