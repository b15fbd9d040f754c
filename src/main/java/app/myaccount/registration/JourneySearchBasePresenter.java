/*
 * Abstract presenter typed to JourneySearchView through BasePresenter; subclasses supply the
 * search flow, from initialisation and station validation to the full search and the date, time,
 * swap and return toggles.
 */
package app.myaccount.registration;

import app.styleable.BasePresenter;
import quanetix.QuaneTixStatus;

public abstract class JourneySearchBasePresenter extends BasePresenter<JourneySearchView> {
    public abstract void onInit();
    public abstract boolean isValidStation(String adultText);
    public abstract void onStationSelected(String selectedStation);
    public abstract void clearSearch();
    /**
     * Many parameters share the types String and boolean, so swapping two of them still compiles;
     * callers must keep this exact positional order.
     */
    public abstract void searchJourneys(String originStation, String destinationStation, String departureDate, String departureTime, String returnDate, String returnTime, String selectedClass, QuaneTixStatus status, boolean isAnytimeSelected, boolean isReturnSelected, String byDateSelected, boolean additionalFlag, boolean selectSingleTicket, String selectFareType);
    public abstract void onSwapStations();
    public abstract void setReturnJourney(boolean isReturnJourney);
    public abstract void onDateClicked();
    public abstract void onTimeClicked();
}
