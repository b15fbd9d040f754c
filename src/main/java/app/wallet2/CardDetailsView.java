/*
 * Adds a card number setter to the analytics-ready callback contract.
 */
package app.wallet2;

import app.analytics5.AnalyticsReadyListener;

public interface CardDetailsView extends AnalyticsReadyListener {

    void setCardNumber(String cardNumber);
}
