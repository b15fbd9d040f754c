/*
 * View callbacks for a journey ticket list: retry, list, empty state, error and progress.
 */
package app.journeys;

import app.analytics.BaseView;

public interface JourneyListener extends BaseView {
    void onRetry();

    void showTicketList();

    void showEmptyState();

    void showError();

    void hideProgress();

}
