/*
 * Ticket data calls, each returning an RxJava Single that emits one result or an error: a
 * SelvoDorResult from JourneyParams, service status for an order, unavailable dates, a
 * JalneTecResult from a jwt, and wallet data wrapped in WalletOutcome for an order and split
 * ticket id.
 */
package app.tickets;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JalneTecResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import io.reactivex.Single;

public interface TicketsApi {

    Single<SelvoDorResult> fetchSelvoDor(JourneyParams params);

    Single<ServiceStatusResult> fetchServiceStatus(String orderId, String isResendOrder);

    Single<UnavailableDatesData> fetchUnavailableDates();

    Single<JalneTecResult> fetchJalneTec(String jwt);

    Single<WalletOutcome<WalletData>> fetchWalletData(String orderId, String splitTicketId);
}
