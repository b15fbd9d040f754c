/*
 * Three analytics hooks for the collect-at-station screen, plus onReady from
 * AnalyticsReadyListener.
 */
package telrilio;

import app.analytics5.AnalyticsReadyListener;

public interface TelriLioView extends AnalyticsReadyListener {
    void showCollectButton();

    void showStationSelected(String station);

    void showFromStationField();
}
