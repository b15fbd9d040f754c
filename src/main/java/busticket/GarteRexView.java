/*
 * Adds open-app and download-app button callbacks to the analytics ready listener.
 */
package busticket;

import app.analytics5.AnalyticsReadyListener;

public interface GarteRexView extends AnalyticsReadyListener {
    void showOpenAppButton();

    void showDownloadAppButton();
}
