/*
 * Implements AppApi by forwarding each call to the injected Retrofit FirstGroupApi and passing
 * every response through one shared conversion step. Each public method picks the matching request
 * and sometimes reshapes its arguments first: a formatted date, a split route string, a boolean
 * turned into a path word, or a wrapped body. It then hands the resulting Observable or Single,
 * with the model class, to a call overload. That overload maps each Response through unwrap, which
 * returns the body of a successful answer or parses the error body into the same class and stamps
 * the HTTP status on it. The class keeps no state beyond the api and a Gson instance, so its
 * methods may be called in any order.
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
import com.selridex.app.model.selvodor.RalriLinRequestPico;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GetWalletBody;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JalneTecRequest;
import com.selridex.net.models.BaseResponse;
import com.selridex.net.models.UnsupportedLocationError;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The AppApi that presenters call, over the Retrofit interface. Each answer comes back as its
 * model with the HTTP status set; a failed request's error body is read into the same model, so
 * callers see its error list (failuresToException turns that into an error of the stream).
 */
@Singleton
public class NetworkManager implements AppApi {

    /**
     * The only route to the network; every public method reads it and nothing reassigns it.
     */
    private final FirstGroupApi api;
    /**
     * Used only by unwrap to parse error bodies; one Gson serves all calls, which Gson's
     * thread-safety allows.
     */
    private final Gson gson = new Gson();

    /**
     * Built by the injector; with Singleton scope, the component hands this one instance to every
     * caller.
     */
    @Inject
    public NetworkManager(FirstGroupApi api) {
        this.api = api;
    }

    /**
     * Runs inside the RxJava map operator, whose function may throw checked exceptions, so
     * anything thrown here reaches the subscriber as onError instead of a value. A 2xx answer with
     * a body is returned as it is. A non-2xx answer, or a 2xx answer with no body such as a 204,
     * is rebuilt from the error body.
     */
    private <T> T unwrap(Response<T> response, Class<T> type) throws Exception {
        T result = response.body();
        // For a 2xx answer with a null body, errorBody is null, so the result becomes an empty
        // model parsed from {}.
        if (!response.isSuccessful() || result == null) {
            // A 403 is the backend refusing the caller's location; it is not parsed.
            if (response.code() == 403) {
                throw new UnsupportedLocationError();
            }
            // string() reads the whole body and closes it, so it can be read only once; a missing
            // body counts as empty.
            ResponseBody errorBody = response.errorBody();
            String json = errorBody == null ? "" : errorBody.string();
            // Gson returns null for empty input, so an empty body is replaced by {} to yield a
            // model with default fields instead of null. An error body that is not JSON makes
            // fromJson throw, and that exception becomes the stream's error.
            result = gson.fromJson(json.isEmpty() ? "{}" : json, type);
        }
        // Only BaseResponse models carry a status code. For example, a 500 whose body is a JSON
        // error list yields that model with statusCode 500, and a successful body is stamped with
        // its 200.
        if (result instanceof BaseResponse) {
            ((BaseResponse) result).setStatusCode(response.code());
        }
        return result;
    }

    /**
     * Observable form: unwrap runs for each emitted response on whatever thread delivers it, so
     * reading the error body blocks that thread.
     */
    private <T> Observable<T> call(Observable<Response<T>> request, Class<T> type) {
        return request.map(response -> unwrap(response, type));
    }

    /**
     * Single form, identical except for the stream type; FirstGroupApi returns one or the other
     * per endpoint, and overload resolution picks the matching one.
     */
    private <T> Single<T> call(Single<Response<T>> request, Class<T> type) {
        return request.map(response -> unwrap(response, type));
    }

    @Override
    public Observable<RailServiceResult> getRailService(String serviceId) {
        return call(api.getRailService(serviceId), RailServiceResult.class);
    }

    /** The arrivals board of a station, optionally only trains coming from `from`. */
    @Override
    public Observable<RealTimeTrainResult> getRealTimeTrain(String crs, String from, String time) {
        // Goes to the arrivals request; from and time are forwarded untouched, nulls included.
        return call(api.getTrainArrivals(crs, from, time), RealTimeTrainResult.class);
    }

    /** The departures board of a station, optionally only trains calling at `callingAt`. */
    @Override
    public Observable<RealTimeTrainResult> getRealTimeTrainDetails(String crs, String callingAt, String time) {
        // Same shape as getRealTimeTrain but uses the departures request, with callingAt in the
        // filter position.
        return call(api.getTrainDepartures(crs, callingAt, time), RealTimeTrainResult.class);
    }

    /** Its caller (the live board's loader) passes the position latitude first. */
    @Override
    public Observable<TrainCodeResult> getTrainCode(String name, Double lat, Double lon) {
        // Forwards lat and lon in the order received.
        return call(api.findTrainStation(name, lat, lon), TrainCodeResult.class);
    }

    @Override
    public Observable<BusStopsResult> getBusStops(Double longitude, Double latitude) {
        // Sent longitude first, matching this method's own parameter order.
        return call(api.getNearbyBusStops(longitude, latitude), BusStopsResult.class);
    }

    @Override
    public Observable<NotificationsResult> getNotifications(String transport, String regionId) {
        return call(api.getNotifications(transport, regionId), NotificationsResult.class);
    }

    @Override
    public Observable<RailServiceMultiLegResult> getRailServiceMultiLeg(String serviceId) {
        // Backed by the service journey request, parsed as the multi-leg model.
        return call(api.getServiceJourney(serviceId), RailServiceMultiLegResult.class);
    }

    /** Journeys from `crs` to `callingAt` leaving after `time`. */
    @Override
    public Observable<RealTimeTrainMultiLegResult> getRealTimeTrainMultiLeg(String crs, String callingAt, String time) {
        return call(api.getDeparturesCallingAt(crs, callingAt, time), RealTimeTrainMultiLegResult.class);
    }

    /** Its caller (the bus stop board) passes the position latitude first. */
    @Override
    public Observable<BusCodeResult> getBusCode(String name, Double latitude, Double longitude, String line) {
        // latitude, longitude and line are forwarded in the order received.
        return call(api.findBusStop(name, latitude, longitude, line), BusCodeResult.class);
    }

    @Override
    public Observable<RealTimeBusResult> getRealTimeBus(String stopNo, String time) {
        return call(api.getBusDepartures(stopNo, time), RealTimeBusResult.class);
    }

    @Override
    public Observable<BusServiceResult> getBusService(String line, String direction, String operator, String time) {
        return call(api.getBusService(line, direction, operator, time), BusServiceResult.class);
    }

    /** The capacity of a run; with a train operator code, that operator's figures. */
    @Override
    public Observable<RailCapacityContainer> getRailCapacity(String uid, Date date, String toc) {
        // Formatted before any stream exists, so a null date throws straight away; for example,
        // the 5th of March is sent with month 03 and day 05. Building the formatter per call keeps
        // calls from sharing a SimpleDateFormat, which is not thread-safe.
        String runDate = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date);
        // A null toc asks for the plain capacity request; any non-null value goes to the
        // per-operator request.
        return toc == null
                ? call(api.getRailCapacity(runDate, uid), RailCapacityContainer.class)
                : call(api.getRailCapacityByToc(runDate, uid, toc), RailCapacityContainer.class);
    }

    /** A bus route from one stop: line, direction and operator are given as `line/dir/operator`. */
    @Override
    public Observable<BusServiceResult> getBusServiceDetails(String atcoCode, String route, String time) {
        // The limit of 3 keeps any further slashes in the last part, so a/b/c/d gives a, b and
        // c/d. A route with fewer than two slashes makes the indexing throw
        // ArrayIndexOutOfBoundsException when this method is called, before any stream exists.
        String[] part = route.split("/", 3);
        return call(api.getBusStopService(atcoCode, part[0], part[1], part[2], time), BusServiceResult.class);
    }

    @Override
    public Observable<BasketInfoResult> getBasketInfo() {
        return call(api.getBasket(), BasketInfoResult.class);
    }

    @Override
    public Observable<MakeReservationResult> makeReservation(int tripId, MakeReservationRequest request) {
        // tripId is forwarded as the trip number of the reservation request.
        return call(api.makeReservation(tripId, request), MakeReservationResult.class);
    }

    @Override
    public Observable<AdditionalOptionsData> getAdditionalOptions(int tripNo, AdditionalOptionItemSelections body) {
        return call(api.addAdditionalOptions(tripNo, body), AdditionalOptionsData.class);
    }

    @Override
    public Observable<PurchaseResponse> confirmBasket(BasketConfirmRequestModel request) {
        // confirmBasket and purchase both answer with PurchaseResponse but use different requests.
        return call(api.confirmBasket(request), PurchaseResponse.class);
    }

    @Override
    public Observable<TicketSummaryResult> getTicketSummary() {
        // Served by the api's getBusRegions request.
        return call(api.getBusRegions(), TicketSummaryResult.class);
    }

    @Override
    public Observable<PurchaseResponse> purchase(PurchaseRequestModel request) {
        return call(api.purchaseBasket(request), PurchaseResponse.class);
    }

    /** The live search: only stations that trains call at. */
    @Override
    public Observable<LocationSearchResult> searchLocationsByCode(String query) {
        // Differs from searchLocations only in calling the live-station search.
        return call(api.searchLiveStations(query), LocationSearchResult.class);
    }

    /** More services for the current ticket search: later or earlier, outward or return. */
    @Override
    public Observable<SelvoDorResult> getTicketOptions(boolean later, boolean outward) {
        // The booleans become the path words: later=true with outward=false sends later and
        // return, while later=false with outward=true sends earlier and outward.
        return call(api.extendTicketSearch(later ? "later" : "earlier", outward ? "outward" : "return"), SelvoDorResult.class);
    }

    @Override
    public Observable<PaymentMethodResponse> getPaymentMethods() {
        return call(api.getPaymentMethods(), PaymentMethodResponse.class);
    }

    @Override
    public Single<CoachDataResponse> getCoachData(final CoachDataRequest coachDataRequest) {
        // The seat-picking request, returned as a Single rather than an Observable.
        return call(api.pickSeats(coachDataRequest), CoachDataResponse.class);
    }

    @Override
    public Observable<TicketDetailsResult> getTicketDetails(String ticketType) {
        return call(api.getTicketDetails(ticketType), TicketDetailsResult.class);
    }

    @Override
    public Observable<ITSOSmartcardResult> getItsoSmartcard() {
        // Served by the api's getSmartcards request.
        return call(api.getSmartcards(), ITSOSmartcardResult.class);
    }

    @Override
    public Observable<TrainStationsResult> getTrainStations(double longitude, double latitude) {
        // Longitude first, as in getBusStops.
        return call(api.getNearbyStations(longitude, latitude), TrainStationsResult.class);
    }

    @Override
    public Observable<DeleteBasketResponse> deleteBasket(int tripNo) {
        return call(api.deleteBasket(tripNo), DeleteBasketResponse.class);
    }

    @Override
    public Observable<LocationSearchResult> searchLocations(String query) {
        return call(api.searchStations(query), LocationSearchResult.class);
    }

    @Override
    public Observable<PlanRouteResult> planRoute(String origin, String destination, String departureTime) {
        return call(api.planRouteByDeparture(origin, destination, departureTime), PlanRouteResult.class);
    }

    @Override
    public Observable<PlanRouteResult> planRouteWithOptions(String origin, String destination, String arrivalTime) {
        // Differs from planRoute only in using the arrival-time request.
        return call(api.planRouteByArrival(origin, destination, arrivalTime), PlanRouteResult.class);
    }

    @Override
    public Observable<LocationSearchResult> searchLocationsNearby(String query, Double lon, Double lat, String searchFieldKey) {
        // Receives lon before lat but passes lat first to searchPlaces; searchFieldKey is
        // forwarded unchanged.
        return call(api.searchPlaces(query, lat, lon, searchFieldKey), LocationSearchResult.class);
    }

    @Override
    public Observable<PlaceDetails> getPlaceDetails(String placeId) {
        return call(api.getPlaceDetails(placeId), PlaceDetails.class);
    }

    @Override
    public Observable<MeldaLinResult> searchBusRoutes(String query, Double fromLon, Double fromLat) {
        // Likewise passes fromLat before fromLon, the reverse of its own parameter order.
        return call(api.searchBusRoutes(query, fromLat, fromLon), MeldaLinResult.class);
    }

    /** The reasons a ticket may be refunded for. */
    @Override
    public Single<EmptyBackendData> getSettings() {
        return call(api.getRefundReasons(), EmptyBackendData.class);
    }

    @Override
    public Observable<BrarozaBackendResult> getBraroza() {
        return call(api.getBraroza(), BrarozaBackendResult.class);
    }

    @Override
    public Single<UnavailableDatesData> fetchUnavailableDates() {
        // Backed by getUnavailableDates, as a Single.
        return call(api.getUnavailableDates(), UnavailableDatesData.class);
    }

    @Override
    public Observable<RouteDetailsResult> getRouteDetails(String routeId) {
        return call(api.getRouteDetails(routeId), RouteDetailsResult.class);
    }

    /** The after-sale options of a booking's trip, or of one ticket when no trip is given. */
    @Override
    public Single<PostSalesOptionsBackendData> getFare(String reference, Integer tripId) {
        // A null tripId selects the per-ticket request with only the reference; otherwise the
        // reference and trip go to the trip request.
        return tripId == null
                ? call(api.getPostSalesOptionsByTicket(reference), PostSalesOptionsBackendData.class)
                : call(api.getPostSalesOptions(reference, tripId), PostSalesOptionsBackendData.class);
    }

    @Override
    public Single<NestedBackendData> updateProfile(ConfirmAwcRefundRequest request) {
        // Sent to the api's confirmRefundWl request; updateCustomer below goes to
        // confirmWorldLineRefund instead, and both parse into NestedBackendData.
        return call(api.confirmRefundWl(request), NestedBackendData.class);
    }

    @Override
    public Single<NestedBackendData> updateCustomer(ConfirmWorldLineRefundRequest request) {
        return call(api.confirmWorldLineRefund(request), NestedBackendData.class);
    }

    @Override
    public Single<GenericBackendData> getFeedback(CancelRefundRequest request) {
        // Backed by the cancelRefund request, parsed as GenericBackendData.
        return call(api.cancelRefund(request), GenericBackendData.class);
    }

    /** The reasons a journey may be changed for. */
    @Override
    public Single<EmptyBackendData> getAppSettings() {
        return call(api.getChangeJourneyReasons(), EmptyBackendData.class);
    }

    @Override
    public Single<BeginRefundBackendData> checkEligibility(BeginRefundRequest request) {
        // Backed by the api's beginRefund request.
        return call(api.beginRefund(request), BeginRefundBackendData.class);
    }

    @Override
    public Single<ServiceStatusResult> getServiceInfo(String uid, String enquiryId) {
        // uid and enquiryId are forwarded in that order to the service status request.
        return call(api.getServiceStatus(uid, enquiryId), ServiceStatusResult.class);
    }

    @Override
    public Observable<GetCustomerResponse> getCustomer() {
        return call(api.getCustomer(), GetCustomerResponse.class);
    }

    @Override
    public Observable<EvraTorDetailData> getDalriTo() {
        return call(api.getDalriTo(), EvraTorDetailData.class);
    }

    /** The wallet, naming the bookings already held so the answer can leave them out. */
    @Override
    public Single<WalletResult> getWallet(List<String> cachedBookingReferences, Long fromDate) {
        // The references are wrapped in a GetWalletBody, and fromDate is sent as its decimal
        // string, so 1234 becomes "1234"; a null fromDate is passed on as null.
        return call(api.getWallet(new GetWalletBody(cachedBookingReferences), fromDate == null ? null : String.valueOf(fromDate)), WalletResult.class);
    }

    @Override
    public Single<WalletResult> getWalletByReference(String before, String after) {
        // Forwards before and after, in that order, to the date-based wallet request.
        return call(api.getWalletByDate(before, after), WalletResult.class);
    }

    @Override
    public Observable<PostEvraTorDetailResponseData> postDalriTo(PostDalriToRequest request) {
        return call(api.postDalriTo(request), PostEvraTorDetailResponseData.class);
    }

    @Override
    public Single<JalneTecResult> getJalneTec(String ticketId) {
        // Builds the JalneTecRequest from the single ticket id.
        return call(api.addToJalneTec(new JalneTecRequest(ticketId)), JalneTecResult.class);
    }

    @Override
    public Single<AvailableJourneyUpgradesData> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest) {
        return call(api.searchUpgradeJourney(upgradeSearchRequest), AvailableJourneyUpgradesData.class);
    }

    /** The ticket and reservation of an upgrade. */
    @Override
    public Single<TicketAndReservationResult> createTicket(TicketRequest ticketRequest) {
        return call(api.createUpgradeTicket(ticketRequest), TicketAndReservationResult.class);
    }

    @Override
    public Single<TicketAndReservationResult> createReservation(TicketRequest ticketRequest) {
        // Uses the ticket-and-reservation request, while createTicket uses the upgrade ticket
        // request; both answer with the same model.
        return call(api.createTicketAndReservation(ticketRequest), TicketAndReservationResult.class);
    }

    @Override
    public Single<SeatReservationResponse> reserveSeats(SeatReservationRequest request) {
        return call(api.reserveSeat(request), SeatReservationResponse.class);
    }

    @Override
    public Single<PaymentCardsResponse> getPaymentCards() {
        return call(api.getPaymentCards(), PaymentCardsResponse.class);
    }

    @Override
    public Single<EnrollPaymentCardResponse> enrollPaymentCard() {
        return call(api.enrollPaymentCard(), EnrollPaymentCardResponse.class);
    }

    @Override
    public Single<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest request) {
        return call(api.confirmPaymentCard(request), ConfirmPaymentCardResponse.class);
    }

    /** The change-of-journey search, in the request form of the build's payment provider. */
    @Override
    public Single<SelvoDorResult> changeJourney(RalriLinRequest request) {
        // Any request that is not a RalriLinRequestPico is cast to RalriLinRequestWL. A request of
        // a third type therefore fails with ClassCastException when this method is called, before
        // any stream exists.
        return request instanceof RalriLinRequestPico
                ? call(api.searchRalriLin((RalriLinRequestPico) request), SelvoDorResult.class)
                : call(api.searchRalriLinWl((com.selridex.app.model.selvodor.RalriLinRequestWL) request), SelvoDorResult.class);
    }

    @Override
    public Single<SelvoDorResult> searchTickets(JourneyParams journeyParams) {
        return call(api.searchTickets(journeyParams), SelvoDorResult.class);
    }

    @Override
    public Observable<ElviRiaResponse> submitElviRia(final ElviRiaOptionsRequest elviRiaOptionsRequest) {
        // Goes to the api's updateDeliveryOptions request.
        return call(api.updateDeliveryOptions(elviRiaOptionsRequest), ElviRiaResponse.class);
    }

    @Override
    public Observable<ElviRiaOptionsData> getElviRiaOptions() {
        // Goes to the api's getDeliveryOptions request.
        return call(api.getDeliveryOptions(), ElviRiaOptionsData.class);
    }

    @Override
    public Observable<TicketWalletResultInfo> getTicketWallet(TicketWalletRequestModel ticketWalletRequestModel) {
        // Goes to the api's updateTicketWallet request.
        return call(api.updateTicketWallet(ticketWalletRequestModel), TicketWalletResultInfo.class);
    }

    @Override
    public Single<CarParkSearchResponse> searchCarParks(String query) {
        // The car park search and details calls are Singles whose arguments are forwarded
        // unchanged.
        return call(api.searchCarParks(query), CarParkSearchResponse.class);
    }

    @Override
    public Single<CarParkInfoResponse> getCarParkInfo(String id) {
        return call(api.getCarParkInfo(id), CarParkInfoResponse.class);
    }
}
