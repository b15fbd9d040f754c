/*
 * Extends ScreenTracker, so one implementation also handles screen tracking. Smartcard loading and
 * auto-wallet loading each have paired success and failure events, and only the smartcard failure
 * carries an error.
 */
package app.di.railsearch;

import screentracking.ScreenTracker;
import app.smartcard.error.SmartcardError;

/**
 * Order confirmation analytics events; trackLoadToSmartcardFailed receives the SmartcardError to report.
 */
public interface RailTicketView extends ScreenTracker {

    void trackLoadToSmartcardClicked();

    void trackLoadToSmartcardSuccess();

    void trackAutoWalletLoadSuccess();

    void trackLoadToSmartcardFailed(SmartcardError error);

    void trackMyTicketsClick();

    void trackServiceSummaryClick();

    void trackTicketDetailsClick();

    void trackAutoWalletLoadFailed();
}
