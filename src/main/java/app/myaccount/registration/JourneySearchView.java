/*
 * Contract for the journey-search view. It extends BaseView and JourneySearchListenerHolder, so
 * each implementation must also accept a PhoneNumberValidation listener. The presenter drives it
 * through paired show and hide calls for progress, pickers, routes and fare options. It also sets
 * counts and stations, reports errors in several forms, and navigates, finishes or opens and
 * dismisses login.
 */
package app.myaccount.registration;

import app.styleable.BaseView;
import com.selridex.net.models.ErrorItem;
import com.selridex.net.models.FGErrorCode;
import credentials.RegisterError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public interface JourneySearchView extends BaseView, JourneySearchListenerHolder {
    void showProgress();
    void hideProgress();
    void showTimePicker();
    void hideTimePicker();
    void showNoInternet();
    void setStationSuggestions(List<String> stationName);
    void enableSearch();
    void disableSearch();
    void setOrigin(String origin);
    void setDestination(String destination);
    /**
     * Takes concrete ErrorItem entries, whereas showApiErrors takes error codes.
     */
    void showErrors(List<ErrorItem> errorCodes);
    void showDepartureError(String error);
    void openStationPicker();
    void closeStationPicker();
    void showStations(List<String> statonSearchResults);
    void showEmptyState();
    void showWarning(String warning);
    void showSwapAnimation();
    void setPassengerType(int passengerType);
    void setTravelClass(int travelClass);
    void showRestrictions();
    void showFareOptions();
    void showDatePicker();
    void showCalendar();
    void hideDatePicker();
    void showLoadingTickets();
    void showPassengerPicker();
    void showRoutes();
    void hideRoutes();
    void setAdultCount(int adultCount);
    /**
     * The int is a count of child passengers, as with setAdultCount.
     */
    void setChildCount(int i);
    void hideFareOptions();
    void setPassengerCount(int passengerCount);
    void hideSearchResults();
    void showNoResults();
    void reset();
    void finishScreen();
    void showRetry();
    void navigateToResults();
    void hideKeyboard();
    /**
     * The wildcard accepts a list of any FGErrorCode subtype without copying it to
     * List<FGErrorCode>.
     */
    void showApiErrors(List<? extends FGErrorCode> errorCodes);
    void showWarningBanner();
    void showErrorDialog();
    void dismissDialog();
    void dismissLogin();
    void showLogin();
    /**
     * Returns a Kotlin no-argument callback; the presenter invokes it to run the view's retry
     * behaviour.
     */
    Function0<Unit> getRetryAction();
    Function0<Unit> getCancelAction();
    /**
     * isOutward picks which leg the options are for, and error carries the registration error to
     * show with them.
     */
    void showJourneyOptions(boolean isOutward, RegisterError error);
}
