/*
 * Persists app settings, favourites, recent searches and booking state in Android
 * SharedPreferences, mostly as JSON strings. Collections follow one pattern: read the key's JSON,
 * parse it into its wrapper object (or start a fresh one when the parse gives null), change it in
 * memory, serialise it again and write it back through the editor inherited from the base class.
 * Simple flags, counters and strings are read and written directly with typed getters and putters,
 * each with a fixed default. Saved places are moved into the SecureStorageManager when the object
 * is built, and the user password is handed to that manager. Every add or clear of recent
 * departure boards is announced through the notifier after the write.
 */
package com.selridex.app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.route.RouteResultLocation;
import com.selridex.app.model.search.LastTicketSearch;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.model.search.RecentSearches;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.model.train.recent.RecentStationDepartureBoards;
import com.selridex.app.persistence.model.RecentTicketSearch;
import com.selridex.app.persistence.model.RecentTicketSearches;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.RecentStationsAdapter;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationListAdapter;
import com.selridex.main.tabs.tickets.rail.screens.telrilio.model.SearchTelriLio;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.google.gson.reflect.TypeToken;
import myaccount.dao.RecentSearchesCleaner;
import app.log.Logger2;
import json.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the app's preferences store and as a RecentSearchesCleaner, so the clear methods
 * below can be reached through either interface.
 */
public class PreferencesManagerImpl extends BasePreferencesManagerImpl implements PreferencesManager, RecentSearchesCleaner {

    /**
     * Receives the migrated saved places and the user password; this class only writes to it and
     * never reads back from it.
     */
    private SecureStorageManager mSecureStorageManager;
    /**
     * Called after each write to the recent departure board list, whether the list grew or was
     * cleared.
     */
    private OnRecentDepartureBoardChangedNotifier mRecentDepartureBoardChangedNotifier;

    public PreferencesManagerImpl(Context context, OnRecentDepartureBoardChangedNotifier onRecentDepartureBoardChangedNotifier, SecureStorageManager secureStorageManager) {
        super(context);
        this.mRecentDepartureBoardChangedNotifier = onRecentDepartureBoardChangedNotifier;
        this.mSecureStorageManager = secureStorageManager;
        // The migration runs on every construction while the old key still exists, so it finishes
        // during setup before any caller can use this object.
        if (contains("saved_places")) {
            performSavedPlaceMigration();
        }
    }

    /**
     * Passes a null default so a missing key hands null to the parser.
     */
    private <T> T getFromPreferences(String key, Class<T> type) {
        return getFromPreferences(key, type, null);

    }

    /**
     * Same as the Class overload, but takes a reflective Type so parameterised types such as maps
     * can be parsed.
     */
    private <T> T getGenericFromPreferences(String key, Type type) {
        return getGenericFromPreferences(key, type, null);
    }

    /**
     * Retrieves saved places stored in the preferences, and moves them to securestorage.
     * deletes the saved place entry from preferences.
     */
    private void performSavedPlaceMigration() {
        // If the parse gives null the method returns before removing the key, so the entry stays
        // and the migration is tried again on the next construction.
        SavedPlaces savedPlaces = JsonUtils.fromJsonGeneric(mSharedPreferences.getString("saved_places", null), SavedPlaces.class);
        if (savedPlaces == null) {
            return;
        }

        // Each stored place is added to secure storage one at a time, and the preferences copy is
        // only dropped after the loop ends.
        for (SavedPlace place : savedPlaces.getSavedPlaces()) {
            mSecureStorageManager.addSavedPlace(place);
        }

        // Removing the key makes contains() false on later constructions, so the same places are
        // not added to secure storage a second time.
        remove("saved_places");
    }

    @Override
    public void addFavourite(Favourite favourite) {
        // A null favourite is ignored and nothing is written.
        if (favourite == null) return;
        Favourites favourites = JsonUtils.fromJson(mSharedPreferences.getString("favourite_locations", null), Favourites.class);
        if (favourites == null) {
            favourites = new Favourites();
        }
        favourites.addFavourite(favourite);
        String json = JsonUtils.toJson(favourites);
        mEditor.putString("favourite_locations", json).apply();
    }

    @Override
    public void addFavouriteBusRoute(FavouriteBusRoute favouriteBusRoute) {
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(mSharedPreferences.getString("favourite_bus_routes", null), FavouriteBusRoutes.class);
        if (favouriteBusRoutes == null) {
            favouriteBusRoutes = new FavouriteBusRoutes();
        }
        // A route whose id is already stored is replaced in place rather than appended, so saving
        // an edited route does not create a second entry for it.
        if(favouriteBusRoutes.containsFavouriteBusRoute(favouriteBusRoute.getId())) {
            favouriteBusRoutes.replaceFavouriteBusRoute(favouriteBusRoute);
        } else {
            favouriteBusRoutes.addFavouriteBusRoute(favouriteBusRoute);
        }

        String json = JsonUtils.toJson(favouriteBusRoutes);
        mEditor.putString("favourite_bus_routes", json).apply();
    }

    @Override
    public void addRecentDepartureBoardStations(RecentStationDepartureBoard recentStationDepartureBoard) {
        if (recentStationDepartureBoard == null) return;
        RecentStationDepartureBoards recentStationDepartureBoards = JsonUtils.fromJson(mSharedPreferences.getString("recent_departure_board_stations", null), RecentStationDepartureBoards.class);
        if (recentStationDepartureBoards == null) {
            recentStationDepartureBoards = new RecentStationDepartureBoards();
        }
        recentStationDepartureBoards.add(recentStationDepartureBoard);
        String json = JsonUtils.toJson(recentStationDepartureBoards);
        mEditor.putString("recent_departure_board_stations", json).apply();
        // apply() updates the in-memory preferences at once, so listeners that read the list in
        // response to this notification already see the new entry.
        mRecentDepartureBoardChangedNotifier.notifyDataChanged();
    }

    @Override
    public void addRecentStationSearch(FirstGroupLocation name) {
        if (name == null) {
            return;
        }
        // Starts from getRecentStationSearched(), which supplies an empty adapter when nothing is
        // stored yet.
        StationListAdapter adapter = getRecentStationSearched();
        List<FirstGroupLocation> locationList = adapter.getLocations();
        // List.remove uses equals, so a station already in the list is moved to the front instead
        // of being listed twice.
        locationList.remove(name);
        locationList.add(0, name);
        // the list is capped at the favourites count plus 11 entries
        int favouritesSize = getFavourites().size() + 10 + 1;
        // With 3 favourites the cap is 3 + 10 + 1 = 14; a list that reaches 15 after the insert is
        // cut to its first 14, dropping the oldest entry.
        adapter.setLocations(locationList.size() >= favouritesSize ? locationList.subList(0, favouritesSize) : locationList);
        String json = JsonUtils.toJson(adapter);
        mEditor.putString("recent_station_searches", json).apply();
    }

    @Override
    public StationListAdapter getRecentStationSearched() {
        // The JSON is parsed as a RecentStationsAdapter and returned through its
        // StationListAdapter type; a fresh adapter stands in when nothing is stored.
        RecentStationsAdapter recentStationsAdapter = JsonUtils.fromJson(mSharedPreferences.getString("recent_station_searches", null), RecentStationsAdapter.class);
        if (recentStationsAdapter == null) {
            recentStationsAdapter = new RecentStationsAdapter();
        }
        return recentStationsAdapter;
    }

    @Override
    public void clearRecentDepartureBoardStations() {
        // In SharedPreferences, putting a null string has the same effect as removing the key, and
        // listeners are told about the clear as well.
        mEditor.putString("recent_departure_board_stations", null).apply();
        mRecentDepartureBoardChangedNotifier.notifyDataChanged();
    }

    @Override
    public void clearRecentStationSearch() {
        mEditor.putString("recent_station_searches", null).apply();
    }

    @Override
    public List<FavouriteBusRoute> getFavouriteBusRoutes() {
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(mSharedPreferences.getString("favourite_bus_routes", null), FavouriteBusRoutes.class);
        if (favouriteBusRoutes == null) {
            favouriteBusRoutes = new FavouriteBusRoutes();
        }
        // Returns the list of a new, empty wrapper when nothing is stored, so callers get a list
        // object rather than null.
        return favouriteBusRoutes.getFavouriteBusRoutes();
    }

    @Override
    public List<Favourite> getFavourites() {
        Favourites favourites = JsonUtils.fromJson(mSharedPreferences.getString("favourite_locations", null), Favourites.class);
        if (favourites == null) {
            favourites = new Favourites();
        }
        return favourites.getFavourites();

    }

    @Override
    public GarvoriaPassengerGroups[] getBraroza() {
        // Unlike the list getters, this returns null when nothing has been saved; the TypeToken is
        // needed because the stored JSON is an array.
        String savedBraroza = mSharedPreferences.getString("applied_garvoria_list", null);
        if (savedBraroza != null) {
            return JsonUtils.fromJsonGeneric(savedBraroza, new TypeToken<GarvoriaPassengerGroups[]>() {
            }.getType());
        }
        return null;
    }

    @Override
    public List<RecentStationDepartureBoard> getRecentDepartureBoardStations() {
        RecentStationDepartureBoards recentStationDepartureBoards = JsonUtils.fromJson(mSharedPreferences.getString("recent_departure_board_stations", null), RecentStationDepartureBoards.class);
        if (recentStationDepartureBoards == null) {
            recentStationDepartureBoards = new RecentStationDepartureBoards();
        }
        return recentStationDepartureBoards.getMRecentStationDepartureBoards();
    }

    @Override
    public List<RecentSearch> getRecentSearches() {
        // Returns a new empty list when nothing is stored or the parse gives null.
        RecentSearches recentSearches = JsonUtils.fromJson(mSharedPreferences.getString("recent_searches", null), RecentSearches.class);
        if (recentSearches == null) {
            return new ArrayList<>();
        }
        return recentSearches.getSearches();

    }

    @Override
    public List<RecentTicketSearch> getRecentTicketSearches() {
        // Returns a new empty list, and logs at verbose level, when the key is missing or cannot
        // be parsed.
        RecentTicketSearches out = getFromPreferences("recent_ticket_searches", RecentTicketSearches.class);
        if (out == null) {
            Logger2.verbose("Attempted to get recent_ticket_searches but object was null.");
            return new ArrayList<>();
        }
        out.getSearches();
        return out.getSearches();

    }

    @Override
    public HashMap<String, Boolean> getServiceFilterMap() {
        // A TypeToken carries the full HashMap<String, Boolean> type that a plain Class cannot
        // express; it matches the one used in setServiceFilterMap so the map round-trips.
        HashMap<String, Boolean> selectServicesMap = getGenericFromPreferences("select_service_filter_map", new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
        if (selectServicesMap == null) {
            selectServicesMap = new HashMap<>();
        }
        return selectServicesMap;
    }

    @Override
    public UnavailableDatesData getUnavailableDatesData() {
        // Unlike the list getters there is no fallback object here, so the caller receives
        // whatever the parser returns.
        return JsonUtils.fromJson(mSharedPreferences.getString("unavailable_dates", ""), UnavailableDatesData.class);
    }

    @Override
    public boolean isFavourite(String location) {
        Favourites favourites = JsonUtils.fromJson(mSharedPreferences.getString("favourite_locations", null), Favourites.class);
        // Gives false when no favourites are stored or the location is null, before any lookup is
        // made.
        return favourites != null && location != null && favourites.containsFavourite(location);

    }

    @Override
    public boolean isFavouriteBusRoute(String busRouteId) {
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(mSharedPreferences.getString("favourite_bus_routes", null), FavouriteBusRoutes.class);
        // Gives false when no routes are stored or the id is null.
        return favouriteBusRoutes != null && busRouteId != null && favouriteBusRoutes.containsFavouriteBusRoute(busRouteId);

    }

    @Override
    public void removeFavourite(Favourite favourite) {
        Favourites favourites = JsonUtils.fromJson(mSharedPreferences.getString("favourite_locations", null), Favourites.class);
        // Nothing is written when no favourites are stored or the argument is null.
        if (favourites != null && favourite != null) {
            favourites.removeFavourite(favourite);
            String json = JsonUtils.toJson(favourites);
            mEditor.putString("favourite_locations", json).apply();
        }
    }

    @Override
    public void removeFavouriteBusRoute(FavouriteBusRoute favouriteBusRoute) {
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(mSharedPreferences.getString("favourite_bus_routes", null), FavouriteBusRoutes.class);
        if (favouriteBusRoutes != null && favouriteBusRoute != null) {
            favouriteBusRoutes.removeFavouriteBusRoute(favouriteBusRoute);
            String json = JsonUtils.toJson(favouriteBusRoutes);
            mEditor.putString("favourite_bus_routes", json).apply();
        }
    }

    @Override
    public void reorderSavedStops(int dragFrom, int dragTo) {
        // Reordering happens only when a favourites list exists; both indices are passed unchanged
        // to Favourites.reorder.
        Favourites favourites = JsonUtils.fromJson(mSharedPreferences.getString("favourite_locations", null), Favourites.class);
        if (favourites != null) {
            favourites.reorder(dragFrom, dragTo);
            mEditor.putString("favourite_locations", JsonUtils.toJson(favourites)).apply();
        }
    }

    @Override
    public void saveTelriLioLocation(FirstGroupLocation firstGroupLocation) {
        // Holds one location only: each save overwrites the previous value.
        SearchTelriLio cas = new SearchTelriLio(firstGroupLocation);
        mEditor.putString("collect_at_station_data", JsonUtils.toJson(cas)).apply();
    }

    @Override
    public void saveLastTicketSearch(FirstGroupLocation from, FirstGroupLocation to) {
        LastTicketSearch lastTicketSearch = new LastTicketSearch(from, to);
        // Keeps just the latest from/to pair, unlike the recent ticket searches, which keep a
        // list.
        mEditor.putString("last_ticket_search", JsonUtils.toJson(lastTicketSearch)).apply();
    }

    @Override
    public void saveRecentSearch(RouteResultLocation from, RouteResultLocation to) {
        RecentSearches recentSearches = JsonUtils.fromJson(mSharedPreferences.getString("recent_searches", null), RecentSearches.class);
        if (recentSearches == null) {
            recentSearches = new RecentSearches();
        }
        recentSearches.addRecentSearch(from, to);
        mEditor.putString("recent_searches", JsonUtils.toJson(recentSearches));
        // commit() writes to disk synchronously and blocks the calling thread, unlike the apply()
        // calls used elsewhere in this class.
        mEditor.commit();
    }

    @Override
    public void saveRecentTicketSearch(FirstGroupLocation from, FirstGroupLocation to) {
        RecentTicketSearch out = new RecentTicketSearch(from, to);
        // Delegates to the overload that removes duplicates and trims the list.
        saveRecentTicketSearch(out);
    }

    @Override
    public void saveSelectedRegion(Region region) {
        // The value is staged on the shared editor here and written by the apply() on the next
        // line.
        mEditor.putString("selected_region", JsonUtils.toJson(region));
        mEditor.apply();
    }

    @Override
    public void setDeviceUUID(String deviceUUID) {
        mEditor.putString("device_uuid", deviceUUID).apply();

    }

    @Override
    public void setServiceFilterMap(HashMap<String, Boolean> mFilteredServices) {
        // Uses the same TypeToken as getServiceFilterMap so a stored map reads back with the same
        // key and value types.
        setGenericToPreferences("select_service_filter_map", mFilteredServices, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
    }

    @Override
    public void setUnavailableDatesData(UnavailableDatesData unavailableDatesData) {
        mEditor.putString("unavailable_dates", JsonUtils.toJson(unavailableDatesData)).apply();
    }

    private <T> T getFromPreferences(String key, Class<T> type, String defaultValue) {
        return JsonUtils.fromJson(mSharedPreferences.getString(key, defaultValue), type);
    }

    private <T> T getGenericFromPreferences(String key, Type type, String defaultValue) {
        return JsonUtils.fromJsonGeneric(mSharedPreferences.getString(key, defaultValue), type);
    }

    @Override
    public void clearRecentSearches() {
        mEditor.remove("recent_searches").apply();
    }

    @Override
    public void clearRecentTicketSearches() {
        // commit() makes the removal synchronous, so a read straight after this call already finds
        // no list.
        mEditor.remove("recent_ticket_searches").commit();
    }

    @Override
    public void clearServiceFilterMap() {
        mEditor.remove("select_service_filter_map").apply();
    }

    @Override
    public PurchaseResultModel getBookingConfirmationData() {
        return JsonUtils.fromJson(mSharedPreferences.getString("confirmation_info", null), PurchaseResultModel.class);
    }

    @Override
    public SearchTelriLio getCollectStationSearchedLocation() {
        return JsonUtils.fromJson(mSharedPreferences.getString("collect_at_station_data", null), SearchTelriLio.class);
    }

    @Override
    public int getCounterMapOpened() {
        return mSharedPreferences.getInt("counter_map_opened", 0);
    }

    @Override
    public String getDeviceUUID() {
        return mSharedPreferences.getString("device_uuid", null);
    }

    @Override
    public boolean getIsBackFromElviRia() {
        return (mSharedPreferences.getBoolean("is_back_from_ticket_delivery", false));
    }

    @Override
    public boolean getIsPromoApplied() {
        return mSharedPreferences.getBoolean("appied_promo", false);
    }

    @Override
    public boolean getIsSeatAndExtraEmpty() {
        return mSharedPreferences.getBoolean("is_seats_and_extra_empty", false);
    }

    @Override
    public LastTicketSearch getLastTicketSearch() {
        return JsonUtils.fromJson(mSharedPreferences.getString("last_ticket_search", null), LastTicketSearch.class);
    }

    @Override
    public int getMinSearchStringSize() {
        return mSharedPreferences.getInt("min_se arch_string_size", DEFAULT_SEARCH_STRING_SIZE);
    }

    @Override
    public int getPaymentState() {
        // Holds the int last passed to savePaymentSuccess, or 0 if none was ever saved.
        return mSharedPreferences.getInt("payment_data", 0);
    }

    @Override
    public Region getRegionSelected() {
        return JsonUtils.fromJson(mSharedPreferences.getString("selected_region", null), Region.class);
    }

    @Override
    public String getUserEmail() {
        return mSharedPreferences.getString("user_email", null);
    }

    @Override
    public int getWalkingDistance() {
        // Defaults to 420 until setWalkingDistance stores a value.
        return mSharedPreferences.getInt("walking_distance", 420);
    }

    @Override
    public boolean hasSetDefaultSavedPlace() {
        return mSharedPreferences.getBoolean("default_home_saved_place_set", false);
    }

    @Override
    public void incrementCounterMapOpened() {
        // Read-modify-write on the stored counter: the first call reads the default 0 and stores
        // 1.
        int mapOpenCounter = getCounterMapOpened() + 1;
        mEditor.putInt("counter_map_opened", mapOpenCounter).apply();
    }

    @Override
    public boolean isBikeSpaceDemoViewed() {
        return mSharedPreferences.getBoolean("bike_space_demo_status", false);
    }

    @Override
    public boolean isBusLiveTimeCountdownEnabled() {
        // Defaults to true, unlike the demo flags here, which default to false.
        return mSharedPreferences.getBoolean("bus_live_time_countdown_enabled", true);
    }

    @Override
    public boolean isITSOElviRiaViewed() {
        return mSharedPreferences.getBoolean("ticket_delivery_itso_demo_status", false);
    }

    @Override
    public boolean isLoadTicketOntoITSOSmartcardViewed() {
        return mSharedPreferences.getBoolean("load_ticket_onto_itso_smartcard_demo_view_status", false);
    }

    @Override
    public boolean isOnboardingSlidesViewed(int index) {
        // Each slide has its own flag key, derived by getOnboardingSlidesKey.
        return mSharedPreferences.getBoolean(getOnboardingSlidesKey(index), false);
    }

    @Override
    public boolean isCaltaRenDemoViewed() {
        return mSharedPreferences.getBoolean("plus_bus_demo_status", false);
    }

    @Override
    public boolean isSeatSelectedDemoViewed() {
        return mSharedPreferences.getBoolean("seat_selection_demo_status", false);
    }

    @Override
    public boolean isSingleSelectionFaresDemoViewed() {
        return mSharedPreferences.getBoolean("single_fare_demo_status", false);
    }

    @Override
    public boolean isStdGuideViewed() {
        // True only after at least 2 views are counted: two calls of setStdGuideViewed(1) give 2,
        // which is above 1.
        return mSharedPreferences.getInt("std_guide_viewed", 0) > 1;
    }

    @Override
    public boolean isElviRiaViewed() {
        return mSharedPreferences.getBoolean("ticket_delivery_demo_status", false);
    }

    @Override
    public boolean isTravelCardDemoViewed() {
        return mSharedPreferences.getBoolean("travel_card_demo_status", false);
    }

    @Override
    public boolean isWalletDemoViewed() {
        return mSharedPreferences.getBoolean("wallet_demo_status", false);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener remoteConfigUpdater) {
        // The listener is attached to the same SharedPreferences this class writes, so it fires
        // for changes to any key written here.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(remoteConfigUpdater);
    }

    @Override
    public void removeBraroza() {
        mEditor.remove("applied_garvoria_list").apply();
    }

    @Override
    public void saveBookingConfirmationData(PurchaseResultModel paymentResult) {
        mEditor.putString("confirmation_info", JsonUtils.toJson(paymentResult)).apply();
    }

    @Override
    public void savePaymentSuccess(int state) {
        mEditor.putInt("payment_data", state).apply();
    }

    @Override
    public void saveBraroza(GarvoriaPassengerGroups[] myBraroza) {
        // Stored as a JSON array; getBraroza reads it back with a matching array TypeToken.
        mEditor.putString("applied_garvoria_list", JsonUtils.toJson(myBraroza)).apply();
    }

    @Override
    public void saveUserEmail(String email) {
        mEditor.putString("user_email", email).apply();
    }

    @Override
    public void saveUserPassword(String password) {
        // The password is not written to SharedPreferences; it goes only to the
        // SecureStorageManager.
        mSecureStorageManager.setUserPassword(password);
    }

    @Override
    public void setBikeSpaceDemoViewStatus(boolean status) {
        mEditor.putBoolean("bike_space_demo_status", status).apply();
    }

    @Override
    public void setHasDefaultSavedPlace() {
        // Only ever sets true; no method here resets the flag to false.
        mEditor.putBoolean("default_home_saved_place_set", true).apply();
    }

    @Override
    public void setITSOElviRiaDemoStatus(boolean status) {
        mEditor.putBoolean("ticket_delivery_itso_demo_status", status).apply();
    }

    @Override
    public void setIsBackFromElviRia(boolean isBack) {
        mEditor.putBoolean("is_back_from_ticket_delivery", isBack).apply();

    }

    @Override
    public void setIsPromoApplied(boolean isPromoApplied) {
        mEditor.putBoolean("appied_promo", isPromoApplied).apply();

    }

    @Override
    public void setIsSeatAndExtraEmpty(boolean flag) {
        mEditor.putBoolean("is_seats_and_extra_empty", flag).apply();
    }

    @Override
    public void setLoadTicketOntoITSOSmartcardDemoStatus(boolean status) {
        mEditor.putBoolean("load_ticket_onto_itso_smartcard_demo_view_status", status).apply();
    }

    @Override
    public void setOnboardingSlidesViewed(int index, boolean hasViewed) {
        mEditor.putBoolean(getOnboardingSlidesKey(index), hasViewed).apply();
    }

    @Override
    public void setCaltaRenDemoViewStatus(boolean status) {
        mEditor.putBoolean("plus_bus_demo_status", status).apply();
    }

    @Override
    public void setSeatSelectedDemoViewStatus(boolean status) {
        mEditor.putBoolean("seat_selection_demo_status", status).apply();
    }

    @Override
    public void setSingleSelectionFaresDemoViewStatus(boolean status) {
        mEditor.putBoolean("single_fare_demo_status", status).apply();
    }

    @Override
    public void setStdGuideViewed(int count) {
        // Adds to the stored count rather than replacing it, which is how isStdGuideViewed reaches
        // its threshold.
        int std_count = mSharedPreferences.getInt("std_guide_viewed", 0);
        std_count += count;
        mEditor.putInt("std_guide_viewed", std_count).apply();
    }

    @Override
    public void setElviRiaDemoStatus(boolean status) {
        mEditor.putBoolean("ticket_delivery_demo_status", status).apply();
    }

    @Override
    public void setTravelCardDemoViewStatus(boolean status) {
        mEditor.putBoolean("travel_card_demo_status", status).apply();
    }

    @Override
    public void setWalkingDistance(int distance) {
        mEditor.putInt("walking_distance", distance).apply();
    }

    @Override
    public void setWalletDemoStatus(boolean status) {
        mEditor.putBoolean("wallet_demo_status", status).apply();

    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener remoteConfigUpdater) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(remoteConfigUpdater);
    }

    @Override
    public void saveRecentTicketSearch(RecentTicketSearch search) {
        // Starts from the stored list, or null when none has been saved yet.
        RecentTicketSearches result = getFromPreferences("recent_ticket_searches", RecentTicketSearches.class);
        if (result != null) {
            // remove an equal search if the list already holds one.
            RecentTicketSearch toRemove = null;
            for (RecentTicketSearch currentSearch : result.getSearches()) {
                // Equality here is decided by compareTo returning 0, not by equals, and only the
                // first match is removed.
                if (currentSearch.compareTo(search) == 0) {
                    toRemove = currentSearch;
                    break;
                }
            }
            if (toRemove != null) {
                result.getSearches().remove(toRemove);
            }
            // add the search which we are saving to the first pos of list.
            result.getSearches().add(0, search);
        } else {
            // The first save creates a list that holds just this search.
            ArrayList<RecentTicketSearch> searches = new ArrayList<>();
            searches.add(search);
            result = new RecentTicketSearches(searches);
        }
        // keep at most 5 searches
        result.trimResult(5);
        // A full list of 5 that already holds the search stays at 5 (remove, then prepend); with
        // no match it grows to 6 and is trimmed back before writing.
        setToPreferences("recent_ticket_searches", result);

    }

    private boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }


    private String getOnboardingSlidesKey(int index) {
        // Index 2 gives the key "onboarding_viewed_slides_2".
        return "onboarding_viewed_slides_" + index;
    }

    private void setGenericToPreferences(String key, Object object, Type type) {
        // The write-side partner of getGenericFromPreferences: the explicit Type lets
        // parameterised objects be serialised with their full generic type.
        mEditor.putString(key, JsonUtils.toJsonGeneric(object, type)).apply();
    }

    private void setToPreferences(String key, Object object) {
        // Serialises with JsonUtils.toJson and no explicit Type; used for the recent ticket
        // searches list.
        mEditor.putString(key, JsonUtils.toJson(object)).apply();

    }
}
