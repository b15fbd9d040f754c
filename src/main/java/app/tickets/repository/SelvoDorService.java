/*
 * Void methods here give the caller no result or completion signal. Each Single method pairs one
 * request model with one response model and delivers exactly one success value or one error to its
 * subscriber.
 */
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

import io.reactivex.Single;

/**
 * Data-layer contract for ticket selection, refunds, journey changes and upgrade search. Methods
 * returning Single hand back a reactive source, so no request is made until the caller subscribes.
 */
public interface SelvoDorService {

    /**
     * reset and clearSelection take no input and declare no checked exceptions.
     */
    void reset();

    void clearSelection();

    /**
     * beginRefund and updateTicket both take a RefundState, so callers must already hold one
     * before calling either.
     */
    void beginRefund(BeginRefundData beginRefundData, RefundState state);

    void updateTicket(RefundState state, String field, int revelPadding);

    Single<EmptyBackendData> loadTickets();

    Single<EmptyBackendData> loadJourneys();

    /**
     * getFares, getReservation and getBookingDetails each take a refund request model as their
     * only input.
     */
    Single<GenericBackendData> getFares(CancelRefundRequest id);

    Single<NestedBackendData> getReservation(ConfirmWorldLineRefundRequest request);

    Single<TicketAndReservationResult> bookTicket(TicketRequest ticketRequest);

    Single<NestedBackendData> getBookingDetails(ConfirmAwcRefundRequest request);

    Single<SelvoDorResult> ralriLin(RalriLinRequest data);

    Single<BeginRefundBackendData> getQuote(BeginRefundRequest beginRefundRequest);

    /**
     * The Integer parameter is boxed, so null can be passed here where an int could not be.
     */
    Single<PostSalesOptionsBackendData> lookupStation(String filterField, Integer adapter);

    Single<AvailableJourneyUpgradesData> searchUpgrades(UpgradeSearchRequest searchRequestData);

}
