/*
 * Declares, as a Retrofit interface with no logic of its own, the HTTP endpoints for journey
 * planning, live train and bus times, station, place and car park search, rail baskets, payment
 * cards, wallets, refunds and journey changes. Retrofit builds the implementation from the
 * annotations, and each method becomes one request whose path segments, query parameters and JSON
 * body come from its arguments. Every method returns an RxJava Single or Observable of Response,
 * so the request runs only when subscribed and callers read status and headers themselves. Several
 * methods share a URL and differ only in body type or query name.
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
import com.selridex.app.model.selvodor.RalriLinRequestPico;
import com.selridex.app.model.selvodor.RalriLinRequestWL;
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GetWalletBody;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JalneTecRequest;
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

import app.upgrade.model.AvailableJourneyUpgradesData;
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

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Response;

/**
 * Paths have no leading slash, so Retrofit resolves each against the base URL it was built with
 * and keeps any path prefix that URL carries.
 */
public interface FirstGroupApi {

    // Unavailable dates
    @GET("train/unavailabledates")
    Single<Response<UnavailableDatesData>> getUnavailableDates();

    //reserve seat
    @retrofit2.http.POST("train/seat/reservation")
    Single<Response<SeatReservationResponse>> reserveSeat(@retrofit2.http.Body SeatReservationRequest request);

    //pick seats
    @retrofit2.http.POST("train/seat/picker")
    Single<Response<CoachDataResponse>> pickSeats(@retrofit2.http.Body CoachDataRequest requestModel);

    /**
     * The service id is URL-encoded into the path, and a null path value makes Retrofit fail the
     * call instead of sending it.
     */
    @GET("train/service/{service_id}")
    io.reactivex.Observable<Response<RailServiceResult>> getRailService(@Path("service_id") String serviceId);

    //train calling points
    @GET("train/station/{service_id}/departure/{callingAt}")
    @Headers("Cache-Control: no-cache")
    io.reactivex.Observable<Response<RealTimeTrainMultiLegResult>> getDeparturesCallingAt(@Path("service_id") String serviceId, @Path("callingAt") String crs, @Query("time") String leaveAt);

    //arrivals
    @GET("train/station/{service_id}/arrival")
    @Headers("Cache-Control: no-cache")
    io.reactivex.Observable<Response<RealTimeTrainResult>> getTrainArrivals(@Path("service_id") String crs, @Query("via") String via, @Query("time") String leaveAt);

    /**
     * The no-cache header makes any HTTP cache revalidate with the server before answering, so
     * live departures are not served stale; callingAt and time are optional because Retrofit
     * leaves out a query parameter whose value is null.
     */
    @GET("train/station/{service_id}/departure")
    @Headers("Cache-Control: no-cache")
    io.reactivex.Observable<Response<RealTimeTrainResult>> getTrainDepartures(@Path("service_id") String crs, @Query("callingAt") String callingAt, @Query("time") String leaveAt);

    //search for train code by name
    @GET("train/station/find")
    io.reactivex.Observable<Response<TrainCodeResult>> findTrainStation(@Query("name") String name, @Query("lat") Double latitude, @Query("lng") Double longitude);

    /**
     * The request carries no path, query or body values of its own; deleteBasket and the basket
     * sub-paths below address the same train/basket resource.
     */
    @GET("train/basket")
    io.reactivex.Observable<Response<BasketInfoResult>> getBasket();

    //search for bus code by name
    @GET("bus/stop/find")
    io.reactivex.Observable<Response<BusCodeResult>> findBusStop(@Query("name") String name, @Query("lat") Double latitude, @Query("lng") Double longitude, @Query("line") String busLine);

    //RT bus departures
    @GET("bus/stop/{bus_number}/departure")
    @Headers("Cache-Control: no-cache")
    io.reactivex.Observable<Response<RealTimeBusResult>> getBusDepartures(@Path("bus_number") String stopNo, @Query("time") String leaveAt);

    /**
     * Line, direction and operator fill path segments and must not be null, while a null time is
     * dropped from the query; getBusStopService asks for the same route under a named stop.
     */
    @GET("bus/stop/route/{line}/{dir}/{operator}")
    io.reactivex.Observable<Response<BusServiceResult>> getBusService(@Path("line") String busLine, @Path("dir") String direction, @Path("operator") String operator, @Query("time") String time);

    /**
     * The path train/ticket/wallet takes three verbs here: this PUT updates from a
     * TicketWalletRequestModel body, getWalletByDate reads it with GET and getWallet posts a body
     * to it.
     */
    @Headers("Content-Type: application/json")
    @PUT("train/ticket/wallet")
    io.reactivex.Observable<Response<TicketWalletResultInfo>> updateTicketWallet(@retrofit2.http.Body TicketWalletRequestModel ticketWalletRequestModel);

    /**
     * Latitude and longitude are boxed Doubles, so a caller without a location can pass null and
     * Retrofit omits both parameters while still sending the line text.
     */
    @GET("bus/route/search")
    io.reactivex.Observable<Response<MeldaLinResult>> searchBusRoutes(@Query("line") String srch, @Query("lat") Double latitude, @Query("lng") Double longitude);

    /**
     * The int trip number is written into the path as decimal text, and the add-on selections are
     * serialized as the JSON body.
     */
    @retrofit2.http.POST("train/basket/addons/{tripno}")
    io.reactivex.Observable<Response<AdditionalOptionsData>> addAdditionalOptions(@Path("tripno") int tripno, @retrofit2.http.Body AdditionalOptionItemSelections selection);

    /**
     * This and getChangeJourneyReasons both parse into EmptyBackendData, so both reason lists
     * arrive in the same wrapper shape.
     */
    @GET("train/ticket/refund/reasons")
    Single<Response<EmptyBackendData>> getRefundReasons();

    /**
     * Multi-leg counterpart of getRailService: the same service id under the journey segment
     * yields a RailServiceMultiLegResult.
     */
    @GET("train/service/journey/{service_id}")
    io.reactivex.Observable<Response<RailServiceMultiLegResult>> getServiceJourney(@Path("service_id") String serviceId);

    @GET("train/ticket/changejourney/reasons")
    Single<Response<EmptyBackendData>> getChangeJourneyReasons();

    /**
     * The trip id is an int, so zero or negative values go into the path unchanged; the
     * reservation details travel in the body.
     */
    @retrofit2.http.POST("train/ticket/{tripId}/reservation")
    io.reactivex.Observable<Response<MakeReservationResult>> makeReservation(@Path("tripId") int tripId, @retrofit2.http.Body MakeReservationRequest request);

    /**
     * Takes a CancelRefundRequest body and returns GenericBackendData, alongside beginRefund and
     * the two confirm methods under train/ticket/refund.
     */
    @retrofit2.http.POST("train/ticket/refund/cancel")
    Single<Response<GenericBackendData>> cancelRefund(@retrofit2.http.Body CancelRefundRequest request);

    /**
     * searchRalriLin and searchRalriLinWl post to the same URL; the declared parameter type alone
     * decides which request model is serialized, so the caller chooses the variant.
     */
    @retrofit2.http.POST("train/ticket/changejourney/search")
    Single<Response<SelvoDorResult>> searchRalriLin(@retrofit2.http.Body RalriLinRequestPico request);

    /**
     * Both variants yield SelvoDorResult, the same type returned by searchTickets and
     * extendTicketSearch.
     */
    @retrofit2.http.POST("train/ticket/changejourney/search")
    Single<Response<SelvoDorResult>> searchRalriLinWl(@retrofit2.http.Body RalriLinRequestWL request);

    /**
     * Both uid and enquiry id are required path segments; a null in either fails the call before
     * any request is made.
     */
    @GET("train/service/status/{uid}/{enquiryId}")
    Single<Response<ServiceStatusResult>> getServiceStatus(@Path("uid") String uid, @Path("enquiryId") String enquiryId);

    /**
     * purchaseBasket and confirmBasket both return PurchaseResponse but take different bodies: a
     * PurchaseRequestModel here, a BasketConfirmRequestModel there.
     */
    @retrofit2.http.POST("train/basket/purchase")
    io.reactivex.Observable<Response<PurchaseResponse>> purchaseBasket(@retrofit2.http.Body PurchaseRequestModel model);

    /**
     * Query order is longitude then latitude, the reverse of the find and search methods; both are
     * Doubles, so the compiler cannot catch swapped arguments.
     */
    @GET("bus/stop/nearby")
    io.reactivex.Observable<Response<BusStopsResult>> getNearbyBusStops(@Query("lng") Double longitude, @Query("lat") Double latitude);

    /**
     * Same longitude-first argument order as getNearbyBusStops.
     */
    @GET("train/station/nearby")
    io.reactivex.Observable<Response<TrainStationsResult>> getNearbyStations(@Query("lng") Double longitude, @Query("lat") Double latitude);

    /**
     * planRouteByDeparture and planRouteByArrival hit the same path and differ only in sending the
     * time as departureTime or arrivalTime; leaving at a time uses this one, arriving by a time
     * the other.
     */
    @GET("route/search?")
    io.reactivex.Observable<Response<PlanRouteResult>> planRouteByDeparture(@Query("origin") String origin,
                                                   @Query("destination") String destination,
                                                   @Query("departureTime") String departureTime);

    @GET("route/search?")
    io.reactivex.Observable<Response<PlanRouteResult>> planRouteByArrival(@Query("origin") String origin,
                                                 @Query("destination") String destination,
                                                 @Query("arrivalTime") String arrivalTime);

    /**
     * The route id is a single path segment, percent-encoded by Retrofit, so characters such as a
     * slash cannot add extra segments.
     */
    @GET("route/{routeId}")
    io.reactivex.Observable<Response<RouteDetailsResult>> getRouteDetails(@Path("routeId") String routeId);

    /**
     * One request per ticket type code, which is placed in the path.
     */
    @GET("train/ticket/details/{ticket_type}")
    io.reactivex.Observable<Response<TicketDetailsResult>> getTicketDetails(@Path("ticket_type") String ticketType);

    /**
     * No arguments; like getBasket and getDeliveryOptions, it reads a resource under the
     * train/basket path.
     */
    @GET("train/basket/paymentmethods")
    @Headers("Content-Type: application/json")
    io.reactivex.Observable<Response<PaymentMethodResponse>> getPaymentMethods();

    /**
     * Deletes by trip number under the path getBasket reads; the int is written as decimal text.
     */
    @retrofit2.http.DELETE("train/basket/{tripno}")
    io.reactivex.Observable<Response<DeleteBasketResponse>> deleteBasket(@retrofit2.http.Path("tripno") int tripno);

    // Get notifications for the given transport type
    @retrofit2.http.GET("notifications/{transport}")
    io.reactivex.Observable<Response<NotificationsResult>> getNotifications(@retrofit2.http.Path("transport") String transport, @retrofit2.http.Query("regionId") String regionId);

    //ticket extension
    @GET("train/ticket/search/extend")
    io.reactivex.Observable<Response<SelvoDorResult>> extendTicketSearch(@Query("timeDirection") String timeDirection, @Query("serviceDirection") String serviceDirection);

    /**
     * The journey parameters go as the JSON body; extendTicketSearch sends only time and service
     * direction queries and returns the same SelvoDorResult type.
     */
    @retrofit2.http.POST("train/ticket/search")
    Single<Response<SelvoDorResult>> searchTickets(@retrofit2.http.Body JourneyParams params);

    /**
     * With encoded = true Retrofit inserts the before and after values as given without escaping,
     * so text with reserved characters such as '+' or ':' must be encoded by the caller; a null
     * drops that bound.
     */
    @GET("train/ticket/wallet")
    Single<Response<WalletResult>> getWalletByDate(@Query(value = "before", encoded = true) String value, @Query(value = "after", encoded = true) String value2);

    /**
     * Same path as getWalletByDate but POST with a body, and fromDate is escaped normally by
     * Retrofit.
     */
    @retrofit2.http.POST("train/ticket/wallet")
    Single<Response<WalletResult>> getWallet(@retrofit2.http.Body GetWalletBody body, @retrofit2.http.Query("fromDate") String fromDate);

    @GET("braroza")
    io.reactivex.Observable<Response<BrarozaBackendResult>> getBraroza();

    //get look up station code

    @GET("train/station/live/search/{search}")
    io.reactivex.Observable<Response<LocationSearchResult>> searchLiveStations(@Path("search") String search);

    /**
     * searchLiveStations and this method take the same text but use the live/search and search
     * paths; the text is a path segment, so spaces and slashes are percent-encoded instead of
     * splitting the path.
     */
    @GET("train/station/search/{search}")
    io.reactivex.Observable<Response<LocationSearchResult>> searchStations(@Path("search") String search);

    @GET("place/details/{placeId}")
    io.reactivex.Observable<Response<PlaceDetails>> getPlaceDetails(@Path("placeId") String placeId);

    /**
     * getPostSalesOptions and getPostSalesOptionsByTicket expand the same path template; this one
     * also sends tripid, which is always present because a primitive int cannot be null.
     */
    @retrofit2.http.GET("train/ticket/postsalesoptions/{bookingReference}")
    Single<Response<PostSalesOptionsBackendData>> getPostSalesOptions(@retrofit2.http.Path("bookingReference") String bookingReference, @retrofit2.http.Query("tripid") int tripid);

    @GET("carpark/search/{query-text}")
    Single<Response<CarParkSearchResponse>> searchCarParks(@Path("query-text") String search);

    @GET("carpark/info/{site-id}")
    Single<Response<CarParkInfoResponse>> getCarParkInfo(@Path("site-id") String carParkId);

    /**
     * The search text is a required path segment, while latitude, longitude and searchFieldKey are
     * each left off the query string when null.
     */
    @GET("place/search/{search}")
    io.reactivex.Observable<Response<LocationSearchResult>> searchPlaces(@Path("search") String search, @Query("lat") Double latitude, @Query("lng") Double longitude, @Query("searchFieldKey") String searchFieldKey);

    /**
     * Capacity for one service on one run date; getRailCapacityByToc adds a third toc_code segment
     * to the same path.
     */
    @GET("train/service/capacity/{run_date}/{uid}")
    io.reactivex.Observable<Response<RailCapacityContainer>> getRailCapacity(@Path("run_date") String run_date, @Path("uid") String uid);

    @GET("train/service/capacity/{run_date}/{uid}/{toc_code}")
    io.reactivex.Observable<Response<RailCapacityContainer>> getRailCapacityByToc(@Path("run_date") String run_date, @Path("uid") String uid, @Path("toc_code") String toc_code);

    //train basket delivery options
    @retrofit2.http.GET("train/basket/deliveryoptions")
    io.reactivex.Observable<Response<ElviRiaOptionsData>> getDeliveryOptions();

    /**
     * Posts an ElviRiaOptionsRequest to the same path that getDeliveryOptions reads with GET, and
     * returns an ElviRiaResponse.
     */
    @retrofit2.http.POST("train/basket/deliveryoptions")
    io.reactivex.Observable<Response<ElviRiaResponse>> updateDeliveryOptions(@retrofit2.http.Body ElviRiaOptionsRequest request);

    /**
     * No arguments; the enrol and confirm calls below sit under the same payment-cards path.
     */
    @Headers("Content-Type: application/json")
    @retrofit2.http.GET("train/customer/payment-cards")
    Single<Response<PaymentCardsResponse>> getPaymentCards();

    /**
     * Reads seasonuserdetails under the customer path, while postDalriTo writes seasonuserdetails
     * under the basket path, so the two touch different resources.
     */
    @retrofit2.http.GET("train/customer/seasonuserdetails")
    io.reactivex.Observable<Response<EvraTorDetailData>> getDalriTo();

    @retrofit2.http.POST("train/basket/seasonuserdetails")
    io.reactivex.Observable<Response<PostEvraTorDetailResponseData>> postDalriTo(@retrofit2.http.Body PostDalriToRequest detailRequestModel);

    //Get availableJourneyUpgrades details
    @retrofit2.http.POST("train/ticket/upgradejourney/search")
    Single<Response<AvailableJourneyUpgradesData>> searchUpgradeJourney(@retrofit2.http.Body UpgradeSearchRequest request);

    /**
     * beginRefund returns BeginRefundBackendData; the refund confirm URL accepts either of two
     * request models, one per confirm method, and both return NestedBackendData.
     */
    @retrofit2.http.POST("train/ticket/refund/begin")
    Single<Response<BeginRefundBackendData>> beginRefund(@retrofit2.http.Body BeginRefundRequest request);

    @retrofit2.http.POST("train/ticket/refund/confirm")
    Single<Response<NestedBackendData>> confirmRefundWl(@retrofit2.http.Body ConfirmAwcRefundRequest confirmRefundRequest);

    @retrofit2.http.POST("train/ticket/refund/confirm")
    Single<Response<NestedBackendData>> confirmWorldLineRefund(@retrofit2.http.Body ConfirmWorldLineRefundRequest confirmRefundRequest);

    @retrofit2.http.POST("train/basket/confirm")
    io.reactivex.Observable<Response<PurchaseResponse>> confirmBasket(@retrofit2.http.Body BasketConfirmRequestModel model);

    /**
     * Here the path segment holds a ticket id instead of a booking reference, and no tripid query
     * is sent.
     */
    @GET("train/ticket/postsalesoptions/{ticket-id}")
    Single<Response<PostSalesOptionsBackendData>> getPostSalesOptionsByTicket(@Path("ticket-id") String ticketId);

    /**
     * Java parameter names differ from the placeholders: service_id fills {line} and leave_at
     * fills time, so the annotation names, not the Java names, decide where each value goes.
     */
    @GET("bus/stop/{atco_code}/route/{line}/{dir}/{operator}")
    io.reactivex.Observable<Response<BusServiceResult>> getBusStopService(@Path("atco_code") String atco_code, @Path("line") String service_id, @Path("dir") String dir, @Path("operator") String operator, @Query("time") String leave_at);

    @retrofit2.http.GET("bus/regions")
    io.reactivex.Observable<Response<TicketSummaryResult>> getBusRegions();

    /**
     * POST with no body argument, so Retrofit sends an empty request body.
     */
    @Headers("Content-Type: application/json")
    @retrofit2.http.POST("train/customer/payment-cards/enrol")
    Single<Response<EnrollPaymentCardResponse>> enrollPaymentCard();

    /**
     * Unlike enrollPaymentCard, this sends a ConfirmPaymentCardRequest body.
     */
    @Headers("Content-Type: application/json")
    @retrofit2.http.POST("train/customer/payment-cards/confirm")
    Single<Response<ConfirmPaymentCardResponse>> confirmPaymentCard(@retrofit2.http.Body ConfirmPaymentCardRequest request);

    @GET("train/customer")
    io.reactivex.Observable<Response<GetCustomerResponse>> getCustomer();

    @retrofit2.http.GET("train/customer/smartcards")
    io.reactivex.Observable<Response<ITSOSmartcardResult>> getSmartcards();

    /**
     * createTicketAndReservation and createUpgradeTicket share the TicketRequest body and
     * TicketAndReservationResult response but post to different paths.
     */
    @retrofit2.http.POST("train/ticketandreservation")
    Single<Response<TicketAndReservationResult>> createTicketAndReservation(@retrofit2.http.Body TicketRequest request);

    /**
     * Posts to a sub-path of train/ticket/wallet, separate from the wallet read and update calls
     * above.
     */
    @retrofit2.http.POST("train/ticket/wallet/google")
    Single<Response<JalneTecResult>> addToJalneTec(@retrofit2.http.Body JalneTecRequest request);

    @retrofit2.http.POST("train/ticket/upgradejourney/ticketandreservation")
    Single<Response<TicketAndReservationResult>> createUpgradeTicket(@retrofit2.http.Body TicketRequest request);
}
