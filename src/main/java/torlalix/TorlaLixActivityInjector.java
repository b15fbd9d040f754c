/*
 * Static helpers that assign TorlaLixActivity's fields directly. Several method names, parameter
 * names and field names disagree, so go by the assignments. injectHandler sets flavourProvider.
 * injectTicketRepository puts a TicketDetailsNavigator into mAnalytics. injectPresenter sets
 * mPresentation. injectAnalytics puts a TicketAttributesApi into ticketRepository.
 */
package torlalix;

import app.config2.FlavourProvider;
import app.ticket.info.TicketInfoContract;
import app.tickets.api.TicketAttributesApi;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixActivity;
import tickets.rail.ticketdetails.TicketDetailsNavigator;

public final class TorlaLixActivityInjector {
    public static void injectHandler(TorlaLixActivity torlaLixActivity, FlavourProvider flavourProvider) {
        torlaLixActivity.flavourProvider = flavourProvider;
    }

    public static void injectTicketRepository(TorlaLixActivity torlaLixActivity, TicketDetailsNavigator analytics) {
        // The TicketDetailsNavigator is stored in the field named mAnalytics.
        torlaLixActivity.mAnalytics = analytics;
    }

    public static void injectPresenter(TorlaLixActivity torlaLixActivity, TicketInfoContract presenter) {
        torlaLixActivity.mPresentation = presenter;
    }

    public static void injectSecureStorage(TorlaLixActivity torlaLixActivity, SecureStorageManager secureStorageManager) {
        torlaLixActivity.secureStorageManager = secureStorageManager;
    }

    public static void injectAnalytics(TorlaLixActivity torlaLixActivity, TicketAttributesApi analytics) {
        // The TicketAttributesApi parameter is named analytics but is stored in ticketRepository.
        torlaLixActivity.ticketRepository = analytics;
    }
}
