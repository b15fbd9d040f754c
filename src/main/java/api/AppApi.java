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

import io.reactivex.o_2;
import io.reactivex.u_2;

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

public interface AppApi {

    o_2<RailServiceResult> getRailService(String serviceId);

    o_2<RealTimeTrainResult> getRealTimeTrain(String rid, String from, String to);

    o_2<RealTimeTrainResult> getRealTimeTrainDetails(String rid, String from, String to);

    o_2<TrainCodeResult> getTrainCode(String telCode, Double lon, Double lat);

    o_2<BusStopsResult> getBusStops(Double longitude, Double latitude);

    o_2<NotificationsResult> getNotifications(String origin, String destination);

    o_2<RailServiceMultiLegResult> getRailServiceMultiLeg(String serviceId);

    o_2<RealTimeTrainMultiLegResult> getRealTimeTrainMultiLeg(String rid, String from, String to);

    o_2<BusCodeResult> getBusCode(String telcode, Double longitude, Double latitude, String earlygouk);

    o_2<RealTimeBusResult> getRealTimeBus(String stopIATA, String code);

    o_2<BusServiceResult> getBusService(String operatorTLC, String serviceId, String from, String to);

    o_2<RailCapacityContainer> getRailCapacity(String rid, Date date, String crs);

    o_2<BusServiceResult> getBusServiceDetails(String rid, String from, String to);

    o_2<BasketInfoResult> getBasketInfo();

    o_2<MakeReservationResult> makeReservation(int timeout, MakeReservationRequest request);

    o_2<AdditionalOptionsData> getAdditionalOptions(int timeout, AdditionalOptionItemSelections body);

    o_2<PurchaseResponse> confirmBasket(BasketConfirmRequestModel request);

    o_2<TicketSummaryResult> getTicketSummary();

     o_2<PurchaseResponse> purchase(PurchaseRequestModel request);

    o_2<LocationSearchResult> searchLocationsByCode(String csvCodes);

    o_2<SelvoDorResult> getTicketOptions(boolean excludeRestrictions, boolean origin);

    o_2<PaymentMethodResponse> getPaymentMethods();

    u_2<CoachDataResponse> refreshSession(final CoachDataRequest coachDataRequest);

    o_2<TicketDetailsResult> getTicketDetails(String orderItemUuid);

    o_2<ITSOSmartcardResult> getItsoSmartcard();

    o_2<TrainStationsResult> getTrainStations(double longitude, double latitude);

    o_2<DeleteBasketResponse> deleteBasket(int timeout);

    o_2<LocationSearchResult> searchLocations(String query);

    o_2<PlanRouteResult> planRoute(String fromAtcoCode, String toAtcoCode, String requestDate);

    o_2<PlanRouteResult> planRouteWithOptions(String fromAtcoCode, String toAtcoCode, String requestDate);

    o_2<LocationSearchResult> searchLocationsNearby(String query, Double lon, Double lat, String type);

    o_2<PlaceDetails> getPlaceDetails(String placeId);

    o_2<MeldaLinResult> searchBusRoutes(String query, Double fromLon, Double fromLat);

    u_2<EmptyBackendData> getSettings();

    o_2<BrarozaBackendResult> getBraroza();

    u_2<UnavailableDatesData> getUnavailableDates();

    o_2<RouteDetailsResult> getRouteDetails(String orderItemUuid);

    u_2<PostSalesOptionsBackendData> getFare(String orderItemUuid, Integer timeout);

    u_2<NestedBackendData> updateProfile(ConfirmAwcRefundRequest request);

    u_2<NestedBackendData> updateCustomer(ConfirmWorldLineRefundRequest request);

    u_2<GenericBackendData> getFeedback(CancelRefundRequest request);

    u_2<EmptyBackendData> getAppSettings();

    u_2<BeginRefundBackendData> checkEligibility(BeginRefundRequest request);

    u_2<ServiceStatusResult> getServiceStatus(String orderItemUuid, String ticketValidDateTime);

    o_2<GetCustomerResponse> getCustomer();

    o_2<EvraTorDetailData> getDalriTo();

    u_2<WalletResult> getWallet(List<String> uuids, Long timeout);

    u_2<WalletResult> getWalletByReference(String receiptId, String timeout);

    o_2<PostEvraTorDetailResponseData> postDalriTo(PostDalriToRequest request);

    u_2<JalneTecResult> getJalneTec(String receiptId);

    u_2<AvailableJourneyUpgradesData> searchUpgrades(UpgradeSearchRequest upgradeSearchRequest);

    u_2<TicketAndReservationResult> createTicket(TicketRequest ticketRequest);

    u_2<TicketAndReservationResult> createReservation(TicketRequest ticketRequest);

    u_2<SeatReservationResponse> login(SeatReservationRequest request);

    u_2<PaymentCardsResponse> getPaymentCards();

    u_2<EnrollPaymentCardResponse> enrollPaymentCard();

    u_2<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest request);

    u_2<SelvoDorResult> changeJourney(RalriLinRequest request);

    u_2<SelvoDorResult> searchTickets(JourneyParams journeyParams);

    o_2<ElviRiaResponse> submitElviRia(final ElviRiaOptionsRequest elviRiaOptionsRequest);

    o_2<ElviRiaOptionsData> getElviRiaOptions();

    o_2<TicketWalletResultInfo> getTicketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    u_2<CarParkSearchResponse> searchCarParks(String carParkSearchRequest);

    u_2<CarParkInfoResponse> getCarParkInfo(String id);
}
