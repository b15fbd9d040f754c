package app.tickets.repository;

import com.selridex.app.model.selvodor.RalriLinRequest;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.upgrade.UpgradeSearchRequest;
import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import app.backenddata.BeginRefundBackendData;
import app.backenddata.BeginRefundRequest;
import app.backenddata.CancelRefundRequest;
import app.backenddata.ConfirmAwcRefundRequest;
import app.backenddata.ConfirmWorldLineRefundRequest;
import app.backenddata.EmptyBackendData;
import app.backenddata.GenericBackendData;
import app.backenddata.NestedBackendData;
import app.backenddata.PostSalesOptionsBackendData;
import app.refunds.RefundState;
import app.upgrade.model.AvailableJourneyUpgradesData;

import io.reactivex.u_2;

/**
 * Data-layer contract for ticket selection, refunds, journey changes and upgrade search. Methods
 * returning u_2 hand back a reactive source, so no request is made until the caller subscribes.
 */
public interface SelvoDorService {

    void reset();

    void clearSelection();

    /**
     * Writes into the passed RefundState rather than returning a result, so the caller must keep
     * hold of that same state object.
     */
    void beginRefund(BeginRefundData beginRefundData, RefundState state);

    void updateTicket(RefundState state, String field, int revelPadding);

    u_2<EmptyBackendData> loadTickets();

    u_2<EmptyBackendData> loadJourneys();

    u_2<GenericBackendData> getFares(CancelRefundRequest id);

    u_2<NestedBackendData> getReservation(ConfirmWorldLineRefundRequest request);

    u_2<TicketAndReservationResult> bookTicket(TicketRequest ticketRequest);

    u_2<NestedBackendData> getBookingDetails(ConfirmAwcRefundRequest request);

    u_2<SelvoDorResult> ralriLin(RalriLinRequest data);

    u_2<BeginRefundBackendData> getQuote(BeginRefundRequest beginRefundRequest);

    /**
     * The Integer is boxed, so callers may pass null here; primitive int would not allow that.
     */
    u_2<PostSalesOptionsBackendData> lookupStation(String filterField, Integer adapter);

    u_2<AvailableJourneyUpgradesData> searchUpgrades(UpgradeSearchRequest searchRequestData);

}
