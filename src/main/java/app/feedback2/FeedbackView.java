package app.feedback2;

import app.analytics5.AnalyticsReadyListener;

/**
 * Feedback screen states; it also receives analytics-ready callbacks.
 */
public interface FeedbackView extends AnalyticsReadyListener {
    void showLoading();

    void showError();

    void reportError(String busCode);

    void hideLoading();

    void showSuccess();
}
