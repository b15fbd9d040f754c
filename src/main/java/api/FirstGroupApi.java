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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams;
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

import summary.TicketSummaryResult;

import io.reactivex.u_2;

import r50.f_2;
import r50.k_2;
import r50.p_2;
import r50.s_2;
import r50.t_2;

import retrofit2.o_2;

/**
 * Endpoint paths are relative to the client's base address. Several methods share a path and
 * differ only in body or parameter types, so renaming a path may affect more than one method.
 */
public interface FirstGroupApi {

    // Unavailable dates
    @f_2("train/unavailabledates")
    u_2<o_2<UnavailableDatesData>> getUnavailableDates();

    //reserve seat
    @r50.o_2("train/seat/reservation")
    u_2<o_2<SeatReservationResponse>> reserveSeat(@r50.a_2 SeatReservationRequest request);

    //pick seats
    @r50.o_2("train/seat/picker")
    u_2<o_2<CoachDataResponse>> pickSeats(@r50.a_2 CoachDataRequest requestModel);

    @f_2("train/service/{service_id}")
    io.reactivex.o_2<o_2<RailServiceResult>> getRailService(@s_2("service_id") String serviceId);

    //train calling points
    @f_2("train/station/{service_id}/departure/{callingAt}")
    @k_2("Cache-Control: no-cache")
    io.reactivex.o_2<o_2<RealTimeTrainMultiLegResult>> getDeparturesCallingAt(@s_2("service_id") String serviceId, @s_2("callingAt") String crs);

    //arrivals
    @f_2("train/station/{service_id}/arrival")
    @k_2("Cache-Control: no-cache")
    io.reactivex.o_2<o_2<RealTimeTrainResult>> getTrainArrivals(@s_2("service_id") String crs, @t_2("via") String via, @t_2("time") String leaveAt);

    @f_2("train/station/{service_id}/departure")
    @k_2("Cache-Control: no-cache")
    io.reactivex.o_2<o_2<RealTimeTrainResult>> getTrainDepartures(@s_2("service_id") String crs, @t_2("callingAt") String callingAt, @t_2("time") String leaveAt);

    //search for train code by name
    @f_2("train/station/find")
    io.reactivex.o_2<o_2<TrainCodeResult>> findTrainStation(@t_2("name") String name, @t_2("lat") Double latitude, @t_2("lng") Double longitude);

    @f_2("train/basket")
    io.reactivex.o_2<o_2<BasketInfoResult>> getBasket();

    //search for bus code by name
    @f_2("bus/stop/find")
    io.reactivex.o_2<o_2<BusCodeResult>> findBusStop(@t_2("name") String name, @t_2("lat") Double latitude, @t_2("lng") Double longitude, @t_2("line") String busLine);

    //RT bus departures
    @f_2("bus/stop/{bus_number}/departure")
    @k_2("Cache-Control: no-cache")
    io.reactivex.o_2<o_2<RealTimeBusResult>> getBusDepartures(@s_2("bus_number") String stopNo, @t_2("time") String leaveAt);

    @f_2("bus/stop/route/{line}/{dir}/{operator}")
    io.reactivex.o_2<o_2<BusServiceResult>> getBusService(@s_2("line") String busLine, @s_2("dir") String direction, @s_2("operator") String operator, @t_2("time") String time);

    @k_2("Content-Type: application/json")
    @p_2("train/ticket/wallet")
    io.reactivex.o_2<o_2<TicketWalletResultInfo>> updateTicketWallet(@r50.a_2 TicketWalletRequestModel ticketWalletRequestModel);

    @f_2("bus/route/search")
    io.reactivex.o_2<o_2<MeldaLinResult>> searchBusRoutes(@t_2("line") String srch, @t_2("lat") Double latitude, @t_2("lng") Double longitude);

    @r50.o_2("train/basket/addons/{tripno}")
    io.reactivex.o_2<o_2<AdditionalOptionsData>> addAdditionalOptions(@s_2("tripno") int tripno, @r50.a_2 AdditionalOptionItemSelections selection);

    @f_2("train/ticket/refund/reasons")
    u_2<o_2<EmptyBackendData>> getRefundReasons();

    @f_2("train/service/journey/{service_id}")
    io.reactivex.o_2<o_2<RailServiceMultiLegResult>> getServiceJourney(@s_2("service_id") String serviceId);

    @f_2("train/ticket/changejourney/reasons")
    u_2<o_2<EmptyBackendData>> getChangeJourneyReasons();

    @r50.o_2("train/ticket/{tripId}/reservation")
    io.reactivex.o_2<o_2<MakeReservationResult>> makeReservation(@s_2("tripId") int tripId, @r50.a_2 MakeReservationRequest request);

    @r50.o_2("train/ticket/refund/cancel")
    u_2<o_2<GenericBackendData>> cancelRefund(@r50.a_2 CancelRefundRequest request);

    @r50.o_2("train/ticket/changejourney/search")
    u_2<o_2<SelvoDorResult>> searchRalriLin(@r50.a_2 RalriLinRequestPico request);

    @r50.o_2("train/ticket/changejourney/search")
    u_2<o_2<SelvoDorResult>> searchRalriLinWl(@r50.a_2 RalriLinRequestWL request);

    @f_2("train/service/status/{uid}/{enquiryId}")
    u_2<o_2<ServiceStatusResult>> getServiceStatus(@s_2("uid") String uid, @s_2("enquiryId") String enquiryId);

    @r50.o_2("train/basket/purchase")
    io.reactivex.o_2<o_2<PurchaseResponse>> purchaseBasket(@r50.a_2 PurchaseRequestModel model);

    @f_2("bus/stop/nearby")
    io.reactivex.o_2<o_2<BusStopsResult>> getNearbyBusStops(@t_2("lng") Double longitude, @t_2("lat") Double latitude);

    @f_2("train/station/nearby")
    io.reactivex.o_2<o_2<TrainStationsResult>> getNearbyStations(@t_2("lng") Double longitude, @t_2("lat") Double latitude);

    @f_2("route/search?")
    io.reactivex.o_2<o_2<PlanRouteResult>> planRouteByDeparture(@t_2("origin") String origin,
                                                   @t_2("destination") String destination,
                                                   @t_2("departureTime") String departureTime);

    @f_2("route/search?")
    io.reactivex.o_2<o_2<PlanRouteResult>> planRouteByArrival(@t_2("origin") String origin,
                                                 @t_2("destination") String destination,
                                                 @t_2("arrivalTime") String arrivalTime);

    @f_2("route/{routeId}")
    io.reactivex.o_2<o_2<RouteDetailsResult>> getRouteDetails(@s_2("routeId") String routeId);

    @f_2("train/ticket/details/{ticket_type}")
    io.reactivex.o_2<o_2<TicketDetailsResult>> getTicketDetails(@s_2("ticket_type") String ticketType);

    @f_2("train/basket/paymentmethods")
    @k_2("Content-Type: application/json")
    io.reactivex.o_2<o_2<PaymentMethodResponse>> getPaymentMethods();

    @r50.b_2("train/basket/{tripno}")
    io.reactivex.o_2<o_2<DeleteBasketResponse>> deleteBasket(@r50.s_2("tripno") int tripno);

    // Get notifications for the given transport type
    @r50.f_2("notifications/{transport}")
    io.reactivex.o_2<o_2<NotificationsResult>> getNotifications(@r50.s_2("transport") String transport, @r50.t_2("regionId") String regionId);

    //ticket extension
    @f_2("train/ticket/search/extend")
    io.reactivex.o_2<o_2<SelvoDorResult>> extendTicketSearch(@t_2("timeDirection") String timeDirection, @t_2("serviceDirection") String serviceDirection);

    @r50.o_2("train/ticket/search")
    u_2<o_2<SelvoDorResult>> searchTickets(@r50.a_2 JourneyBaseParams params);

    @f_2("train/ticket/wallet")
    u_2<o_2<WalletResult>> getWalletByDate(@t_2(value = "before", encoded = true) String value, @t_2(value = "after", encoded = true) String value2);

    @r50.o_2("train/ticket/wallet")
    u_2<o_2<WalletResult>> getWallet(@r50.a_2 GetWalletBody body, @r50.t_2("fromDate") String fromDate);

    @f_2("braroza")
    io.reactivex.o_2<o_2<BrarozaBackendResult>> getBraroza();

    //get look up station code

    @f_2("train/station/live/search/{search}")
    io.reactivex.o_2<o_2<LocationSearchResult>> searchLiveStations(@s_2("search") String search);

    @f_2("train/station/search/{search}")
    io.reactivex.o_2<o_2<LocationSearchResult>> searchStations(@s_2("search") String search);

    @f_2("place/details/{placeId}")
    io.reactivex.o_2<o_2<PlaceDetails>> getPlaceDetails(@s_2("placeId") String placeId);

    @r50.f_2("train/ticket/postsalesoptions/{bookingReference}")
    u_2<o_2<PostSalesOptionsBackendData>> getPostSalesOptions(@r50.s_2("bookingReference") String bookingReference, @r50.t_2("tripid") int tripid);

    @f_2("carpark/search/{query-text}")
    u_2<o_2<CarParkSearchResponse>> searchCarParks(@s_2("query-text") String search);

    @f_2("carpark/info/{site-id}")
    u_2<o_2<CarParkInfoResponse>> getCarParkInfo(@s_2("site-id") String carParkId);

    @f_2("place/search/{search}")
    io.reactivex.o_2<o_2<LocationSearchResult>> searchPlaces(@s_2("search") String search, @t_2("lat") Double latitude, @t_2("lng") Double longitude, @t_2("searchFieldKey") String searchFieldKey);

    @f_2("train/service/capacity/{run_date}/{uid}")
    io.reactivex.o_2<o_2<RailCapacityContainer>> getRailCapacity(@s_2("run_date") String run_date, @s_2("uid") String uid);

    @f_2("train/service/capacity/{run_date}/{uid}/{toc_code}")
    io.reactivex.o_2<o_2<RailCapacityContainer>> getRailCapacityByToc(@s_2("run_date") String run_date, @s_2("uid") String uid, @s_2("toc_code") String toc_code);

    //train basket delivery options
    @r50.f_2("train/basket/deliveryoptions")
    io.reactivex.o_2<o_2<ElviRiaOptionsData>> getDeliveryOptions();

    @r50.o_2("train/basket/deliveryoptions")
    io.reactivex.o_2<o_2<ElviRiaResponse>> updateDeliveryOptions(@r50.a_2 ElviRiaOptionsRequest request);

    @k_2("Content-Type: application/json")
    @r50.f_2("train/customer/payment-cards")
    u_2<o_2<PaymentCardsResponse>> getPaymentCards();

    @r50.f_2("train/customer/seasonuserdetails")
    io.reactivex.o_2<o_2<EvraTorDetailData>> getDalriTo();

    @r50.o_2("train/basket/seasonuserdetails")
    io.reactivex.o_2<o_2<PostEvraTorDetailResponseData>> postDalriTo(@r50.a_2 PostDalriToRequest detailRequestModel);

    //Get availableJourneyUpgrades details
    @r50.o_2("train/ticket/upgradejourney/search")
    u_2<o_2<AvailableJourneyUpgradesData>> searchUpgradeJourney(@r50.a_2 UpgradeSearchRequest request);

    @r50.o_2("train/ticket/refund/begin")
    u_2<o_2<BeginRefundBackendData>> beginRefund(@r50.a_2 BeginRefundRequest request);

    @r50.o_2("train/ticket/refund/confirm")
    u_2<o_2<NestedBackendData>> confirmRefundWl(@r50.a_2 ConfirmAwcRefundRequest confirmRefundRequest);

    @r50.o_2("train/ticket/refund/confirm")
    u_2<o_2<NestedBackendData>> confirmWorldLineRefund(@r50.a_2 ConfirmWorldLineRefundRequest confirmRefundRequest);

    @r50.o_2("train/basket/confirm")
    io.reactivex.o_2<o_2<PurchaseResponse>> confirmBasket(@r50.a_2 BasketConfirmRequestModel model);

    @f_2("train/ticket/postsalesoptions/{ticket-id}")
    u_2<o_2<PostSalesOptionsBackendData>> getPostSalesOptionsByTicket(@s_2("ticket-id") String ticketId);

    @f_2("bus/stop/{atco_code}/route/{line}/{dir}/{operator}")
    io.reactivex.o_2<o_2<BusServiceResult>> getBusStopService(@s_2("atco_code") String atco_code, @s_2("line") String service_id, @s_2("dir") String dir, @s_2("operator") String operator, @t_2("time") String leave_at);

    @r50.f_2("bus/regions")
    io.reactivex.o_2<o_2<TicketSummaryResult>> getBusRegions();

    @k_2("Content-Type: application/json")
    @r50.o_2("train/customer/payment-cards/enrol")
    u_2<o_2<EnrollPaymentCardResponse>> enrollPaymentCard();

    @k_2("Content-Type: application/json")
    @r50.o_2("train/customer/payment-cards/confirm")
    u_2<o_2<ConfirmPaymentCardResponse>> confirmPaymentCard(@r50.a_2 ConfirmPaymentCardRequest request);

    @f_2("train/customer")
    io.reactivex.o_2<o_2<GetCustomerResponse>> getCustomer();

    @r50.f_2("train/customer/smartcards")
    io.reactivex.o_2<o_2<ITSOSmartcardResult>> getSmartcards();

    @r50.o_2("train/ticketandreservation")
    u_2<o_2<TicketAndReservationResult>> createTicketAndReservation(@r50.a_2 TicketRequest request);

    @r50.o_2("train/ticket/wallet/google")
    u_2<o_2<JalneTecResult>> addToJalneTec(@r50.a_2 JalneTecRequest request);

    @r50.o_2("train/ticket/upgradejourney/ticketandreservation")
    u_2<o_2<TicketAndReservationResult>> createUpgradeTicket(@r50.a_2 TicketRequest request);
}
