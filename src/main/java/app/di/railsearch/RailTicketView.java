package app.di.railsearch;

import screentracking.ScreenTracker;
import app.smartcard.error.SmartcardError;

/**
 * Screen contract; showSummary receives the SmartcardError to present.
 */
public interface RailTicketView extends ScreenTracker {

    void showLoading();

    void hideLoading();

    void showError();

    void showSummary(SmartcardError error);

    void goBack();

    void refreshView();

    void clearData();

    void showOffline();
}
