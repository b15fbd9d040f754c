/*
 * Declares the asynchronous calls the app makes for rail and bus data, notifications, location and
 * route search, baskets, reservations, purchases, wallets, payment cards and car parks, with no
 * implementation here. Each method returns an RxJava Observable or Single wrapping a typed result
 * model, so callers get outcomes by subscribing rather than from a plain return value. Inputs are
 * plain strings, coordinates, flags, timeouts or request models, and several calls share a
 * signature or a result type, so the implementation decides what sets them apart.
 */
package api;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.carparking.CarParkInfoResponse;
import com.selridex.app.model.carparking.CarParkSearchResponse;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.search.MeldaLinResult;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.model.selvodor.RalriLinRequest;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.upgrade.UpgradeSearchRequest;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityContainer;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.BusCodeResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JalneTecResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.BrarozaBackendResult;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardResponse;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationResult;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethodResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GetCustomerResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostEvraTorDetailResponseData;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import app.seating.CoachDataRequest;
import app.seating.CoachDataResponse;
import app.seating.SeatReservationRequest;
import app.seating.SeatReservationResponse;

import app.backenddata.BeginRefundBackendData;
import app.backenddata.BeginRefundRequest;
import app.backenddata.CancelRefundRequest;
import app.backenddata.ConfirmAwcRefundRequest;
import app.backenddata.ConfirmWorldLineRefundRequest;
import app.backenddata.EmptyBackendData;
import app.backenddata.GenericBackendData;
import app.backenddata.NestedBackendData;
import app.backenddata.PostSalesOptionsBackendData;

import app.tickets.TicketSummaryResult;

import app.upgrade.model.AvailableJourneyUpgradesData;

/**
 * The mix of Observable and Single matters to callers: a Single delivers exactly one value or an
 * error, while an Observable may emit several values or complete with none.
 */
public interface AppApi {

    /**
     * Takes only a service id, like getRailServiceMultiLeg below, but the two return different
     * result models, so pick by the shape of result needed.
     */
    Observable<RailServiceResult> getRailService(String serviceId);

    /**
     * getRealTimeTrain and getRealTimeTrainDetails have an identical signature and result type, so
     * nothing in this interface tells them apart; the implementation defines the difference.
     */
    Observable<RealTimeTrainResult> getRealTimeTrain(String rid, String from, String to);

    Observable<RealTimeTrainResult> getRealTimeTrainDetails(String rid, String from, String to);

    /**
     * Coordinates here are boxed Double, so a caller can pass null and the implementation decides
     * what that means; getTrainStations uses primitive double and can never receive null.
     */
    Observable<TrainCodeResult> getTrainCode(String telCode, Double lon, Double lat);

    Observable<BusStopsResult> getBusStops(Double longitude, Double latitude);

    Observable<NotificationsResult> getNotifications(String origin, String destination);

    Observable<RailServiceMultiLegResult> getRailServiceMultiLeg(String serviceId);

    Observable<RealTimeTrainMultiLegResult> getRealTimeTrainMultiLeg(String rid, String from, String to);

    /**
     * Adds the earlygouk string on top of the code and coordinates that getTrainCode takes.
     */
    Observable<BusCodeResult> getBusCode(String telcode, Double longitude, Double latitude, String earlygouk);

    Observable<RealTimeBusResult> getRealTimeBus(String stopIATA, String code);

    Observable<BusServiceResult> getBusService(String operatorTLC, String serviceId, String from, String to);

    /**
     * The only call here that takes a java.util.Date; the others pass date values as strings, for
     * example requestDate in planRoute and ticketValidDateTime in getServiceInfo.
     */
    Observable<RailCapacityContainer> getRailCapacity(String rid, Date date, String crs);

    Observable<BusServiceResult> getBusServiceDetails(String rid, String from, String to);

    /**
     * Takes no arguments, as do getTicketSummary, getPaymentMethods and getCustomer, so whatever
     * selects the basket is not supplied by the caller.
     */
    Observable<BasketInfoResult> getBasketInfo();

    /**
     * timeout is a plain int with no unit in the signature; makeReservation, getAdditionalOptions
     * and deleteBasket take it as an int, getFare as a nullable Integer, getWallet as a Long and
     * getWalletByReference as a String.
     */
    Observable<MakeReservationResult> makeReservation(int timeout, MakeReservationRequest request);

    Observable<AdditionalOptionsData> getAdditionalOptions(int timeout, AdditionalOptionItemSelections body);

    /**
     * confirmBasket and purchase both yield PurchaseResponse but take different request models, so
     * one result handler can serve both calls.
     */
    Observable<PurchaseResponse> confirmBasket(BasketConfirmRequestModel request);

    Observable<TicketSummaryResult> getTicketSummary();

     Observable<PurchaseResponse> purchase(PurchaseRequestModel request);

    Observable<LocationSearchResult> searchLocationsByCode(String csvCodes);

    /**
     * Two booleans side by side are easy to swap at a call site: excludeRestrictions comes first,
     * origin second.
     */
    Observable<SelvoDorResult> getTicketOptions(boolean excludeRestrictions, boolean origin);

    Observable<PaymentMethodResponse> getPaymentMethods();

    Single<CoachDataResponse> getCoachData(final CoachDataRequest coachDataRequest);

    Observable<TicketDetailsResult> getTicketDetails(String orderItemUuid);

    Observable<ITSOSmartcardResult> getItsoSmartcard();

    Observable<TrainStationsResult> getTrainStations(double longitude, double latitude);

    Observable<DeleteBasketResponse> deleteBasket(int timeout);

    /**
     * Free-text search; searchLocationsByCode takes codes in one string, and searchLocationsNearby
     * adds coordinates and a type, yet all three return LocationSearchResult.
     */
    Observable<LocationSearchResult> searchLocations(String query);

    Observable<PlanRouteResult> planRoute(String fromAtcoCode, String toAtcoCode, String requestDate);

    /**
     * Same parameters and result type as planRoute, so which one to call is decided only by what
     * the implementation does differently.
     */
    Observable<PlanRouteResult> planRouteWithOptions(String fromAtcoCode, String toAtcoCode, String requestDate);

    Observable<LocationSearchResult> searchLocationsNearby(String query, Double lon, Double lat, String type);

    Observable<PlaceDetails> getPlaceDetails(String placeId);

    Observable<MeldaLinResult> searchBusRoutes(String query, Double fromLon, Double fromLat);

    /**
     * getSettings and getAppSettings both take nothing and return Single<EmptyBackendData>; the
     * interface gives no way to tell them apart.
     */
    Single<EmptyBackendData> getSettings();

    Observable<BrarozaBackendResult> getBraroza();

    Single<UnavailableDatesData> fetchUnavailableDates();

    Observable<RouteDetailsResult> getRouteDetails(String orderItemUuid);

    /**
     * timeout is an Integer here, so unlike the int timeouts it can be null.
     */
    Single<PostSalesOptionsBackendData> getFare(String orderItemUuid, Integer timeout);

    Single<NestedBackendData> updateProfile(ConfirmAwcRefundRequest request);

    Single<NestedBackendData> updateCustomer(ConfirmWorldLineRefundRequest request);

    Single<GenericBackendData> getFeedback(CancelRefundRequest request);

    Single<EmptyBackendData> getAppSettings();

    Single<BeginRefundBackendData> checkEligibility(BeginRefundRequest request);

    Single<ServiceStatusResult> getServiceInfo(String orderItemUuid, String ticketValidDateTime);

    Observable<GetCustomerResponse> getCustomer();

    Observable<EvraTorDetailData> getDalriTo();

    /**
     * Takes a list of uuids with a Long timeout, whereas getWalletByReference takes one receiptId
     * and its timeout as a String, yet both produce WalletResult.
     */
    Single<WalletResult> getWallet(List<String> uuids, Long timeout);

    Single<WalletResult> getWalletByReference(String receiptId, String timeout);

    Observable<PostEvraTorDetailResponseData> postDalriTo(PostDalriToRequest request);

    Single<JalneTecResult> getJalneTec(String receiptId);

    Single<AvailableJourneyUpgradesData> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest);

    /**
     * createTicket and createReservation take the same TicketRequest and return the same
     * TicketAndReservationResult.
     */
    Single<TicketAndReservationResult> createTicket(TicketRequest ticketRequest);

    Single<TicketAndReservationResult> createReservation(TicketRequest ticketRequest);

    Single<SeatReservationResponse> reserveSeats(SeatReservationRequest request);

    Single<PaymentCardsResponse> getPaymentCards();

    /**
     * Takes no argument, while confirmPaymentCard needs a ConfirmPaymentCardRequest.
     */
    Single<EnrollPaymentCardResponse> enrollPaymentCard();

    Single<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest request);

    /**
     * changeJourney, searchTickets and getTicketOptions all produce SelvoDorResult, so the same
     * result handling can serve all three.
     */
    Single<SelvoDorResult> changeJourney(RalriLinRequest request);

    Single<SelvoDorResult> searchTickets(JourneyParams journeyParams);

    Observable<ElviRiaResponse> submitElviRia(final ElviRiaOptionsRequest elviRiaOptionsRequest);

    Observable<ElviRiaOptionsData> getElviRiaOptions();

    Observable<TicketWalletResultInfo> getTicketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    /**
     * The search request is passed as a single String rather than as a request model.
     */
    Single<CarParkSearchResponse> searchCarParks(String carParkSearchRequest);

    Single<CarParkInfoResponse> getCarParkInfo(String id);
}
