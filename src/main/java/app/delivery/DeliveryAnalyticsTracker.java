/*
 * Turns each delivery-screen action into an AnalyticsEvent and hands it to the injected
 * AnalyticsTracker. Every event has the category "Ticket Delivery" and fixed action and label
 * texts. The two error methods append their string argument to the label, so each distinct message
 * yields a distinct label. onReady reports a screen view named ticket_delivery instead of an
 * event. Apart from the tracker reference, the class holds no state.
 */
package app.delivery;

import app.analytics6.AnalyticsTracker;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class DeliveryAnalyticsTracker implements DeliveryAnalytics {

    /**
     * Receives every event and screen view built here; set once in the constructor and never
     * replaced.
     */
    private final AnalyticsTracker analytics;

    public DeliveryAnalyticsTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackLoadSmartcardOption() {
        // Action and label carry the same text for this event.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("load to smartcard at station option is with order smartcard")
                .label("load to smartcard at station option is with order smartcard")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackTelriLio() {
        // Reports the collect-at-station selection: the action describes the tap and the label
        // describes the selection.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Tap on collect at station option")
                .label("Selection of collect at station option")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackSmartcardReadError(String error) {
        // The error text is concatenated into the label, so "timeout" gives "read smartcard result
        // error: timeout", and a null argument gives "read smartcard result error: null" under
        // Java string concatenation.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Read smartcard result error")
                .label("read smartcard result error: " + error)
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackContinueToSummary() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Click Continue to order summery")
                .label("Button to continue to order summery")
                .build();
        analytics.trackEvent(event);
    }

    /**
     * Reached through AnalyticsReadyListener; it builds a screen view rather than an event, so it
     * goes through trackScreenView.
     */
    @Override
    public void onReady() {
        ScreenViewEvent event = ScreenViewEvent.builder()
                .screenName("ticket_delivery")
                .build();
        analytics.trackScreenView(event);
    }

    @Override
    public void trackSmartcardReadSuccess() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Read smartcard result success")
                .label("read smartcard result success")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackDeliveryError(String message) {
        // As with the smartcard error, the message becomes part of the label, for example "Ticket
        // delivery error message: timeout".
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Ticket delivery error occurred")
                .label("Ticket delivery error message: " + message)
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackPostalDelivery() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Tap on postal delivery option")
                .label("Selection of postal delivery option")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackEticketOption() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Ticket Delivery")
                .action("Tap on e-ticket option")
                .label("Selection of e-ticket option")
                .build();
        analytics.trackEvent(event);
    }
}
