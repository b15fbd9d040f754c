package myaccount.dao;

import credentials.CommunicationPreferencesWidget;

import app.injection2.Result;

import app.account.models.CustomerDetails;

import app.account.models.EnhancedRegistrationResponse;

import java.util.List;

import kotlin.Pair;

import kotlin.Triple;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Callback-based session API; each result arrives through the given Function1.
 */
public interface CustomerSessionApi {
    void clearSession();
    void fetchTicketList(Function1<? super Result<CustomerDetails>, Unit> param0);
    void fetchJourneyList(Function1<? super Result<? extends List<Triple<Integer, String, String>>>, Unit> param0);
    /**
     * The parameters are positional strings matching TicketApi.submitTicketRequest in order,
     * ending with the passenger list and a final string.
     */
    void submitTicketRequest(String param0, String param1, String param2, String param3, String param4, String param5, String param6, List<Pair<Integer, String>> param7, String param8, Function1<? super Result<? extends Object>, Unit> param9);
    void fetchSeatMap(String param0, String param1, Function1<? super Result<EnhancedRegistrationResponse>, Unit> param2);
    void fetchFareDetails(String param0, Function1<? super Result<? extends Object>, Unit> param1);
    void fetchStations(Function1<? super Result<? extends Object>, Unit> param0);
    void fetchOffers(Function1<? super Result<CommunicationPreferencesWidget>, Unit> param0);
    void changePassword(String param0, String param1, String param2, Function1<? super Result<Unit>, Unit> param3);
    void fetchBookingDetails(String param0, String param1, Function1<? super Result<? extends Object>, Unit> param2);
    void updateNotifications(boolean param0, String param1, Function1<? super Result<Unit>, Unit> param2);
    void fetchPassengerInfo(String param0, String param1, Function1<? super Result<? extends Object>, Unit> param2);
    void fetchPromotion(String param0, Function1<? super Result<? extends Object>, Unit> param1);
    void fetchReceipt(String param0, Function1<? super Result<? extends Object>, Unit> param1);
    void refreshSession(Function1<? super Result<? extends Object>, Unit> param0);
    String getCustomerId();
    String getLoginEmail();
    void fetchStoredToken(Function1<? super String, Unit> param0);
    boolean isLoggedIn();
    boolean isEnhancedTokenMigrated();
    void setEnhancedTokenMigrated(boolean param0);
    /**
     * Emits session state changes as a Flow of booleans.
     */
    Flow<Boolean> observeSessionState();
    void linkAccount(String param0, String param1, Function1<? super Result<? extends Object>, Unit> param2);
}
