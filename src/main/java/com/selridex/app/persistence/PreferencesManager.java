/*
 * Declares the app's preference store contract: the key strings and numeric constants used with
 * SharedPreferences, plus typed accessors for favourites, recent searches, ticket purchase state,
 * demo and onboarding flags and user settings. Because it extends BasePreferencesManager, every
 * implementation also offers clear() and remove(key), and remove takes the same key strings
 * declared here. isFavourite and isFavouriteBusRoute take a String id, the same form that
 * Favourite.getId and FavouriteBusRoute.getId return. The listener methods expose
 * SharedPreferences change notifications to callers.
 */
package com.selridex.app.persistence;

import android.content.SharedPreferences;

import app.ui.sectionadapter.SectionAdapterItem;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.route.RouteResultLocation;
import com.selridex.app.model.search.LastTicketSearch;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.model.RecentTicketSearch;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;
import com.selridex.main.tabs.tickets.rail.screens.telrilio.model.SearchTelriLio;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import java.util.HashMap;
import java.util.List;

public interface PreferencesManager extends BasePreferencesManager {

    /**
     * Interface fields are implicitly public static final; each String is a SharedPreferences key,
     * so changing its value leaves data stored under the old key out of reach, while renaming only
     * the constant is harmless.
     */
    String APPLIED_PROMO = "appied_promo";
    String APPLIED_GARVORIA_LIST = "applied_garvoria_list";
    String BIKE_SPACE_DEMO_VIEW_STATUS = "bike_space_demo_status";
    String BUS_LIVE_TIME_COUNTDOWN_ENABLED = "bus_live_time_countdown_enabled";
    String COLLECT_AT_STATION = "collect_at_station_data";
    String CONFIRMATION_INFO = "confirmation_info";
    String COUNTER_MAP_OPENED = "counter_map_opened";
    String DEFAULT_HOME_SAVED_PLACE_SET = "default_home_saved_place_set";
    /**
     * This is an int constant (4), not a key, unlike MIN_SEARCH_STRING_SIZE next to it.
     */
    int DEFAULT_SEARCH_STRING_SIZE = 4;
    String DEVICE_UUID = "device_uuid";
    String FAVOURITE_BUS_ROUTES = "favourite_bus_routes";
    String FAVOURITE_LOCATIONS = "favourite_locations";
    String IS_BACK_FROM_TICKET_DELIVERY = "is_back_from_ticket_delivery";
    String IS_SEAT_AND_EXTRA_EMPTY = "is_seats_and_extra_empty";
    String LAST_TICKET_SEARCH = "last_ticket_search";
    String LOAD_TICKET_ONTO_ITSO_SMARTCARD_DEMO_VIEW_STATUS = "load_ticket_onto_itso_smartcard_demo_view_status";
    /**
     * Another int constant (10) rather than a key.
     */
    int MAX_RECENT_STATIONS = 10;
    String MIN_SEARCH_STRING_SIZE = "min_se arch_string_size";
    /**
     * Ends in an underscore, unlike the other keys; the onboarding methods take a slide index
     * alongside it.
     */
    String ONBOARDING_VIEWED_SLIDES = "onboarding_viewed_slides_";
    /**
     * Payment states are ints passed to savePaymentSuccess and returned by getPaymentState: 0
     * initial, 1 success, 2 error, 4 back, 5 cancelled and 6 skip, so stored data depends on these
     * numbers staying fixed, and no constant here uses 3.
     */
    int PAYMENT_STATE_BACK = 4;
    int PAYMENT_STATE_CANCELLED = 5;
    int PAYMENT_STATE_ERROR = 2;
    int PAYMENT_STATE_INITIAL = 0;
    int PAYMENT_STATE_SKIP = 6;
    int PAYMENT_STATE_SUCCESS = 1;
    String PAYMENT_SUCCESSDED = "payment_data";
    String PLUS_BUS_DEMO_VIEW_STATUS = "plus_bus_demo_status";
    String PREF_USER_EMAIL = "user_email";
    String PREF_WALKING_DISTANCE = "walking_distance";
    String RECENT_DEPARTURE_BOARD_STATIONS = "recent_departure_board_stations";
    String RECENT_SEARCHES = "recent_searches";
    String RECENT_STATION_SEARCHES = "recent_station_searches";
    String RECENT_TICKET_SEARCHES = "recent_ticket_searches";
    String SAVED_PLACES = "saved_places";
    String SEAT_SELECTION_DEMO_VIEW_STATUS = "seat_selection_demo_status";
    String SELECTED_REGION = "selected_region";
    String SELECT_SERVICE_FILTER_MAP = "select_service_filter_map";
    String SINGLE_FARE_DEMO_VIEW_STATUS = "single_fare_demo_status";
    String STD_GUIDE_VIEWED = "std_guide_viewed";
    String TICKET_DELIVERY_DEMO_VIEW_STATUS = "ticket_delivery_demo_status";
    String TICKET_DELIVERY_ITSO_DEMO_VIEW_STATUS = "ticket_delivery_itso_demo_status";
    String TRAVEL_CARD_DEMO_VIEW_STATUS = "travel_card_demo_status";
    String UNAVAILABLE_DATES = "unavailable_dates";
    String USER_PASS = "user_pass";
    String WALLET_DEMO_VIEW_STATUS = "wallet_demo_status";

    /**
     * The Favourite methods mirror the FavouriteBusRoute ones; the interface leaves ordering and
     * duplicates to the implementation, while the Favourites and FavouriteBusRoutes containers put
     * new entries first and drop any earlier entry with the same id.
     */
    void addFavourite(Favourite favourite);

    void addFavouriteBusRoute(FavouriteBusRoute route);

    void addRecentDepartureBoardStations(RecentStationDepartureBoard station);

    void addRecentStationSearch(FirstGroupLocation location);

    /**
     * Each clear method here resets one recent list or map; clear() from BasePreferencesManager
     * wipes every key.
     */
    void clearRecentDepartureBoardStations();

    void clearRecentSearches();

    void clearRecentStationSearch();

    void clearRecentTicketSearches();

    void clearServiceFilterMap();

    PurchaseResultModel getBookingConfirmationData();

    SearchTelriLio getCollectStationSearchedLocation();

    /**
     * The count that incrementCounterMapOpened raises; no method here sets or resets it directly,
     * so only remove(COUNTER_MAP_OPENED) or clear() brings it back down.
     */
    int getCounterMapOpened();

    String getDeviceUUID();

    List<FavouriteBusRoute> getFavouriteBusRoutes();

    List<Favourite> getFavourites();

    boolean getIsBackFromElviRia();

    boolean getIsPromoApplied();

    boolean getIsSeatAndExtraEmpty();

    LastTicketSearch getLastTicketSearch();

    int getMinSearchStringSize();

    int getPaymentState();

    GarvoriaPassengerGroups[] getBraroza();

    List<RecentStationDepartureBoard> getRecentDepartureBoardStations();

    List<RecentSearch> getRecentSearches();

    SectionAdapterItem getRecentStationSearched();

    List<RecentTicketSearch> getRecentTicketSearches();

    Region getRegionSelected();

    HashMap<String, Boolean> getServiceFilterMap();

    UnavailableDatesData getUnavailableDatesData();

    /**
     * getUserEmail and saveUserEmail are both deprecated, and saveUserPassword has no matching
     * getter in this interface.
     */
    @Deprecated
    String getUserEmail();

    int getWalkingDistance();

    /**
     * setHasDefaultSavedPlace takes no argument, so through these methods the flag can only be
     * turned on; only remove or clear can turn it off.
     */
    boolean hasSetDefaultSavedPlace();

    void incrementCounterMapOpened();

    boolean isBikeSpaceDemoViewed();

    boolean isBusLiveTimeCountdownEnabled();

    boolean isFavourite(String id);

    boolean isFavouriteBusRoute(String id);

    boolean isITSOElviRiaViewed();

    boolean isLoadTicketOntoITSOSmartcardViewed();

    /**
     * Onboarding slides are tracked one index at a time, paired with
     * setOnboardingSlidesViewed(index, viewed).
     */
    boolean isOnboardingSlidesViewed(int index);

    boolean isCaltaRenDemoViewed();

    boolean isSeatSelectedDemoViewed();

    boolean isSingleSelectionFaresDemoViewed();

    boolean isStdGuideViewed();

    boolean isElviRiaViewed();

    boolean isTravelCardDemoViewed();

    boolean isWalletDemoViewed();

    /**
     * Pair each registration with unregisterOnSharedPreferenceChangeListener; SharedPreferences
     * holds listeners weakly, so a listener with no other strong reference can stop receiving
     * callbacks.
     */
    void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void removeFavourite(Favourite favourite);

    void removeFavouriteBusRoute(FavouriteBusRoute route);

    void removeBraroza();

    /**
     * Takes two list positions; the reorder methods of Favourites and FavouriteBusRoutes swap the
     * two entries rather than shifting the ones in between.
     */
    void reorderSavedStops(int fromPosition, int toPosition);

    void saveBookingConfirmationData(PurchaseResultModel purchaseResult);

    void saveTelriLioLocation(FirstGroupLocation location);

    void saveLastTicketSearch(FirstGroupLocation origin, FirstGroupLocation destination);

    void savePaymentSuccess(int paymentState);

    void saveBraroza(GarvoriaPassengerGroups[] braroza);

    void saveRecentSearch(RouteResultLocation origin, RouteResultLocation destination);

    /**
     * One overload takes origin and destination locations and the other takes a RecentTicketSearch
     * that is already built; getRecentTicketSearches returns a list of that type.
     */
    void saveRecentTicketSearch(FirstGroupLocation origin, FirstGroupLocation destination);

    void saveRecentTicketSearch(RecentTicketSearch recentTicketSearch);

    void saveSelectedRegion(Region region);

    @Deprecated
    void saveUserEmail(String email);

    void saveUserPassword(String password);

    void setBikeSpaceDemoViewStatus(boolean viewed);

    void setDeviceUUID(String uuid);

    void setHasDefaultSavedPlace();

    void setITSOElviRiaDemoStatus(boolean viewed);

    void setIsBackFromElviRia(boolean isBack);

    void setIsPromoApplied(boolean applied);

    void setIsSeatAndExtraEmpty(boolean empty);

    void setLoadTicketOntoITSOSmartcardDemoStatus(boolean viewed);

    void setOnboardingSlidesViewed(int index, boolean viewed);

    void setCaltaRenDemoViewStatus(boolean viewed);

    void setSeatSelectedDemoViewStatus(boolean viewed);

    /**
     * The map has String keys and Boolean values, the same HashMap type that getServiceFilterMap
     * returns; clearServiceFilterMap takes no replacement map.
     */
    void setServiceFilterMap(HashMap<String, Boolean> filterMap);

    void setSingleSelectionFaresDemoViewStatus(boolean viewed);

    void setStdGuideViewed(int value);

    void setElviRiaDemoStatus(boolean viewed);

    void setTravelCardDemoViewStatus(boolean viewed);

    void setUnavailableDatesData(UnavailableDatesData data);

    void setWalkingDistance(int distance);

    void setWalletDemoStatus(boolean viewed);

    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
