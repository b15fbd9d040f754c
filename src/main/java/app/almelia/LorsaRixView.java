/*
 * View contract for progress, empty, error and message states, with retry and refresh hooks, that
 * is also an AnalyticsReadyListener.
 */
package app.almelia;

import app.analytics5.AnalyticsReadyListener;

public interface LorsaRixView extends AnalyticsReadyListener {

    void showProgress();

    void hideProgress();

    void showEmpty();

    void showError();

    void showMessage(String msg);

    void onRetry();

    void onRefresh();

}
