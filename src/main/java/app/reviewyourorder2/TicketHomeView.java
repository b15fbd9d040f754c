/*
 * Analytics-aware view contract for a ticket home screen: mostly argument-free calls for loading,
 * empty, error, network-error, search, basket, picker, fare and offer states, plus
 * launchTicketScreen, which needs a Context, and trackAnalytics, which takes BackendAnalytics.
 */
package app.reviewyourorder2;

import android.content.Context;

import com.selridex.app.model.analytics.BackendAnalytics;

import app.tracking.AnalyticsView;

public interface TicketHomeView extends AnalyticsView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showTicketTypes();

    void showBrarozaList();

    void showSeasonTickets();

    void showError();

    void showNetworkError();

    void showSearchResults();

    void showAddToBasket();

    void showBasketUpdated();

    void launchTicketScreen(Context context);

    void showDatePicker();

    void showTimePicker();

    void clearSelection();

    void showConfirmation();

    void showPassengerPicker();

    void showSummary();

    void showRetry();

    void showFares();

    void showDiscounts();

    void trackAnalytics(BackendAnalytics backendAnalytics);

    void showOffers();

    void showTicketDetails();

    void showCancelled();
}
