/*
 * Declares the delivery screen's analytics calls; as an AnalyticsReadyListener it also receives
 * onReady, which the tracker uses to report the screen view.
 */
package app.delivery;

import app.analytics5.AnalyticsReadyListener;

public interface DeliveryAnalytics extends AnalyticsReadyListener {

    void trackLoadSmartcardOption();

    void trackTelriLio();

    void trackSmartcardReadError(String message);

    void trackContinueToSummary();

    void trackSmartcardReadSuccess();

    void trackDeliveryError(String message);

    void trackPostalDelivery();

    void trackEticketOption();
}
