/*
 * Asynchronous remote calls, each reporting through a Kotlin Function1 callback that receives a
 * Result wrapping the typed response. The methods return void, so the outcome arrives only through
 * the callback, and Java implementations of a callback must return Unit.INSTANCE. Request values
 * such as dates, times and the passenger count are passed as strings.
 */
package myaccount.dao;

import credentials.CommunicationPreferencesWidget;

import credentials.Credentials;

import credentials.RegisterResponse;

import app.injection2.Result;

import app.account.models.CustomerDetails;

import app.account.models.CustomerSettings;

import app.account.models.EnhancedRegistrationResponse;

import device.DeviceRegistration;

import java.util.List;

import kotlin.Pair;

import kotlin.Triple;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import oauth.OauthLinkResult;

import garvoria.model.GarvoRiaDetailResponse;

import app.prilalor.GarvoRiaListResposne;

import lookup.RailcardLookupResult;

public interface TicketApi {
    void fetchTicketList(Function1<? super Result<CustomerDetails>, Unit> callback);
    /**
     * Each list entry is a Triple of an Integer and two Strings.
     */
    void fetchJourneyList(Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> callback);
    /**
     * The passenger count is a String here, while each passengerList entry pairs an Integer with a
     * String; the last argument receives a Result of RegisterResponse.
     */
    void submitTicketRequest(
            String fromStation,
            String startDate,
            String startTime,
            String toStation,
            String endDate,
            String endTime,
            String numPassengers,
            List<Pair<Integer, String>> passengerList,
            String garvoRiaCode,
            Function1<? super Result<RegisterResponse>, Unit> onResult
    );
    void fetchSeatMap(String bookingId, String ticketId, Function1<? super Result<EnhancedRegistrationResponse>, Unit> callback);
    void fetchFareDetails(String token, Function1<? super Result<RailcardLookupResult>, Unit> callback);
    void fetchStations(Function1<? super Result<app.account.models.TitleListResponse>, Unit> callback);
    void fetchOffers(Function1<? super Result<CommunicationPreferencesWidget>, Unit> callback);
    /**
     * Like updateNotifications, this uses a Result<Unit> callback, which carries no response
     * payload beyond Unit.
     */
    void changePassword(String oldPassword, String newPassword, String confirmPassword, Function1<? super Result<Unit>, Unit> callback);
    void fetchBookingDetails(String customerId, String loginEmail, Function1<? super Result<Credentials>, Unit> callback);
    void updateNotifications(boolean notifications, String tempToken, Function1<? super Result<Unit>, Unit> callback);
    void fetchRefundOptions(String bookingReference, Function1<? super Result<DeviceRegistration>, Unit> callback);
    void fetchReservation(String outwardDate, String outwardTime, Function1<? super Result<GarvoRiaDetailResponse>, Unit> callback);
    void fetchPassengerInfo(String force, String fareRequestId, Function1<? super Result<GarvoRiaListResposne>, Unit> callback);
    /**
     * The result type is a wildcard, so callers receive an untyped Result and must cast its
     * content themselves.
     */
    void fetchPromotion(String journeyId, Function1<? super Result<?>, Unit> callback);
    void fetchTicketPdf(String ticketId, String refreshTokenUrl, Function1<? super Result<OauthLinkResult>, Unit> callback);
}
