/*
 * Tracks a screen view named after the stored card number once analytics reports ready.
 */
package app.wallet2;

import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

public class CardDetailsPresenter implements CardDetailsView {

    private String cardNumber;
    private AnalyticsTracker paymentService;

    public CardDetailsPresenter(AnalyticsTracker paymentService) {
        this.paymentService = paymentService;
    }

    /**
     * Nothing is tracked if setCardNumber has not run or was given null, and setting the value
     * later does not retry.
     */
    @Override
    public void onReady() {
        if (cardNumber != null) {
            ScreenViewEvent screenViewEvent = ScreenViewEvent.builder().screenName(cardNumber).build();
            paymentService.trackScreen(screenViewEvent);
        }
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
