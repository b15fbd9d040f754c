package app.feedback2;

import app.analytics5.AnalyticsReadyListener;

/**
 * Calling points screen analytics events; it also receives analytics-ready callbacks.
 */
public interface FeedbackView extends AnalyticsReadyListener {
    void trackViewFacilitiesTapped();

    void trackTrainTapped();

    void reportError(String busCode);

    void trackRefreshTapped();

    void trackDataLoaded();
}
