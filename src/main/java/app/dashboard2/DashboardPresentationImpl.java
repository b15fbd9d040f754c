/*
 * Drives the dashboard screen: it binds the layout, fills the saved places, saved stops, saved bus
 * routes and recent searches cards from preferences and secure storage, and switches between a
 * scrolling card list and a full map. Two flags gate the map: openMap, showSearch, the marker and
 * location updates, and onPause, onResume, onLowMemory and onDestroy each return early unless both
 * active (set by setFavouritesVisible) and locationEnabled (set by setRefreshing) are true.
 * mapOpen records the current mode, is written to the bundle under KEY_IS_MAP_OPEN and read back
 * in onViewCreated. Taps from cards, popup menus, the offer and the travel alert are forwarded to
 * the navigator, while map padding and the toggle button are recomputed from measured view heights
 * after layout.
 */
package app.dashboard2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import app.ui.binding3.DashboardBinding;
import app.helpers.DisplayUtils;
import app.log.Logger2;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;
import com.squareup.picasso.Picasso;

import config.ConfigManager;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Implements every listener the cards, the map and the view tree need, so onViewCreated can
 * register this one object with each of them.
 */
public class DashboardPresentationImpl implements DashboardView,
RecentSearchesAdapter.OnRecentSearchClickListener,
SavedStopsAdapter.Listener,
SavedPlaceItemsAdapter.OnSavedPlaceActionListener,
SavedBusRoutesAdapter.OnBusRouteActionListener,
SavedPlacesAdapter.OnFooterClickListener,
WalkingDistanceMapView.WalkingDistanceListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * True while map mode is shown; read by the toggle click, by the padding and toggle updates
     * and by hasLocationPermission.
     */
    private boolean mapOpen = false;
    /**
     * Assigned only in setFavouritesVisible; while false, the gated map calls, the padding and
     * toggle updates and onGlobalLayout return early.
     */
    private boolean active = false;
    /**
     * Set by a bus stop or train station tap and by onPause; onDestroy reads it to choose between
     * a fresh bundle and null, then clears it.
     */
    private boolean placeSearched = false;
    /**
     * Bundle handed to map.init; onViewCreated stores one only while this is still null, and
     * onDestroy replaces it.
     */
    private Bundle savedInstanceState;
    private DashboardBinding binding;
    private Context context;
    /**
     * Loaded in onViewCreated; the two slide-out animations carry listeners that finish the
     * animated open-map transition when they end.
     */
    private Animation slideInTopAnimation;
    private Animation slideOutTopAnimation;
    private Animation slideInBottomAnimation;
    private Animation slideOutBottomAnimation;
    private final SavedPlacesAdapter savedPlacesAdapter;
    private final SavedStopsAdapter favouritesAdapter;
    private final SavedBusRoutesAdapter busRoutesAdapter;
    private final PreferencesManager preferences;
    private final RecentSearchesAdapter recentSearchesAdapter;
    private final app.dashboard.DashboardView navigator;
    private final SecureStorageManager secureStorage;
    private final Picasso picasso;
    /**
     * Last value passed to setRefreshing; the second gate for map work alongside active.
     */
    private boolean locationEnabled = false;
    /**
     * Decides which cards are shown, whether the footer image appears and how many map openings
     * show the toggle's text hint.
     */
    private final ConfigManager featureFlags;

    /**
     * Only stores collaborators; no view exists until onViewCreated binds one, so every method
     * that touches binding relies on that call coming first.
     */
    public DashboardPresentationImpl(PreferencesManager preferences, SecureStorageManager secureStorage, ConfigManager featureFlags, SavedPlacesAdapter savedPlacesAdapter, SavedStopsAdapter favouritesAdapter, SavedBusRoutesAdapter busRoutesAdapter, RecentSearchesAdapter recentSearchesAdapter, app.dashboard.DashboardView navigator, Picasso picasso) {
        this.preferences = preferences;
        this.featureFlags = featureFlags;
        this.savedPlacesAdapter = savedPlacesAdapter;
        this.favouritesAdapter = favouritesAdapter;
        this.busRoutesAdapter = busRoutesAdapter;
        this.recentSearchesAdapter = recentSearchesAdapter;
        this.navigator = navigator;
        this.secureStorage = secureStorage;
        this.picasso = picasso;
    }

    /**
     * Builds a popup themed with popup_menu and anchored to the tapped row; its selection goes to
     * onFavouriteMenuItemSelected with the same favourite captured by the lambda.
     */
    private PopupMenu createFavouriteMenu(View anchor, Favourite model) {
        ContextThemeWrapper context = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnMenuItemClickListener(menuItem -> DashboardPresentationImpl.this.onFavouriteMenuItemSelected(model, menuItem));
        popupMenu.getMenuInflater().inflate(R.menu.saved_stop_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    private PopupMenu createSavedPlaceMenu(View anchor, SavedPlace model) {
        ContextThemeWrapper context = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> DashboardPresentationImpl.this.onSavedPlaceMenuItemSelected(model, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_place_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    @Override
    public void onPlaceMenuClick(View anchor, SavedPlace model) {
        // A new menu is built on each tap, so no menu state is kept between taps.
        createSavedPlaceMenu(anchor, model).show();
    }

    @Override
    public void showEmptyState() {
        // Reloads the saved places from secure storage into the adapter, which notifies the list,
        // then lets the card refresh its view state; runs at setup and after a place is removed.
        savedPlacesAdapter.setSavedPlaces(secureStorage.getSavedPlaceList());
        binding.savedPlacesCard.updateViewState();
    }

    @Override
    public void showBusStops(List<BusStopData> busStops) {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        // When either gate is closed the stops are dropped rather than queued, so the next
        // delivery after both open is the first one shown.
        binding.map.setBusStops(busStops);
    }

    public void openMap(boolean animate) {
        // If not active, do not execute
        if (!active) {
            return;
        }

        // If the location is not enabled, do not execute
        if (!locationEnabled) {
            return;
        }

        // Increment amount of times the map has been opened
        preferences.incrementCounterMapOpened();

        mapOpen = true;
        // The map stops intercepting and the scroll view stops taking touches, so gestures in map
        // mode reach the map.
        binding.map.setInterceptingEnabled(false);
        binding.nestedScrollView.setTouchable(false);
        // Hidden at once; in the animated path the slide-out end listener later sets it GONE along
        // with the cards.
        binding.searchContainer.getRoot().setVisibility(View.INVISIBLE);

        if (animate) {
            binding.searchContainer.getRoot().startAnimation(slideOutTopAnimation);
            binding.nestedScrollView.startAnimation(slideOutBottomAnimation);
        } else {
            // Without animation the end state the two slide-out listeners would reach is applied
            // directly.
            binding.openCloseMapContainer.getRoot().setVisibility(View.VISIBLE);
            binding.nestedScrollView.scrollTo(0, 0);
            binding.searchContainer.getRoot().setVisibility(View.GONE);
            binding.nestedScrollView.setVisibility(View.GONE);
        }

        // Walking distance is shown only in map mode; showSearch turns it off again.
        binding.map.setWalkingDistanceEnabled(true);
        updateMapPadding(mapOpen);
        // Posted so the recenter runs on a later pass of the UI thread, after this method's view
        // changes are applied.
        binding.map.post(this::resumeMapAfterOpen);
        navigator.showFavouriteHint();
    }

    public void initMap() {
        setMapControlsVisible(true);
        // A map that is ready or still initialising is left alone, so repeated calls from
        // setRefreshing and onViewCreated initialise it at most once per map view.
        if (!binding.map.isMapReady() && !binding.map.isInitializing()) {
            binding.map.init(savedInstanceState, preferences.getWalkingDistance(), this);
        }
    }

    @Override
    public void onRouteMenuClick(View anchor, FavouriteBusRoute model) {
        createBusRouteMenu(anchor, model).show();
    }

    private PopupMenu createBusRouteMenu(View anchor, FavouriteBusRoute model) {
        ContextThemeWrapper context = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> DashboardPresentationImpl.this.onBusRouteMenuItemSelected(model, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_bus_route_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    @Override
    public void onItemClick(View anchor, Favourite model) {
        createFavouriteMenu(anchor, model).show();
    }

    @Override
    public void showLoadingIndicator() {
        // Reloads favourite bus routes from preferences into the routes adapter and refreshes the
        // card; runs at setup and after a route is removed.
        busRoutesAdapter.setRoutes(preferences.getFavouriteBusRoutes());
        binding.savedBusRoutesCard.updateViewState();
    }

    @Override
    public void onTrainStationClicked(String placeId, LatLng latLng) {
        // Marks that the user left for a place, so onDestroy keeps a bundle for the map state.
        placeSearched = true;
        navigator.navigateToPlace(placeId, latLng);
    }

    @Override
    public void showTrainStations(List<TrainStationData> trainStations) {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.setTrainStations(trainStations);
    }

    @Override
    public void onBusStopClicked(String atcoCode, LatLng latLng) {
        placeSearched = true;
        navigator.selectLocation(atcoCode, latLng);
    }

    /**
     * Sets up the view. The global-layout listener on nestedScrollView is removed after the first
     * layout in onGlobalLayout and re-added by observeMapLayout. The one on alertView is also
     * removed in onGlobalLayout and is not re-added.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first: every later method reaches its views through this binding.
        binding = DashboardBinding.bind(view);
        binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.alertView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Kept for updateMapToggle, which reads dimensions and strings through it.
        context = binding.map.getContext();

        // Clickable but not focusable, so a tap runs onSearchBoxClicked and opens place search
        // instead of taking text focus.
        binding.openMapSearchField.searchField.setClickable(true);
        binding.openMapSearchField.searchField.setFocusable(false);
        binding.openMapSearchField.searchField.setEnabled(true);
        binding.openMapSearchField.searchField.setHint(R.string.search_hint_enter_place_name);
        binding.openMapSearchField.searchField.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search), null, null, null);

        // If saved places card is enabled
        if (featureFlags.isSavedPlacesEnabled()) {
            binding.savedPlacesCard.setVisibility(View.VISIBLE);
            binding.savedPlacesCard.setTitle(R.string.saved_places_card);
            binding.savedPlacesCard.setMoreVisible(false);
            binding.savedPlacesCard.setAdapter(savedPlacesAdapter);
            // The footer listener is also passed to the inner item adapter as its preset listener,
            // so both routes end in onFooterStateChanged.
            savedPlacesAdapter.setFooterListener(this);
            savedPlacesAdapter.setItemListener(this);
            showEmptyState();
        }

        // If favourite bus stops or favourite rail stations is enabled
        if (featureFlags.isFavouritesBusEnabled() || featureFlags.isFavouritesRailEnabled()) {
            binding.savedStopsAndStationsCard.setVisibility(View.VISIBLE);
            binding.savedStopsAndStationsCard.setTitle(R.string.saved_stops_and_stations_card);
            binding.savedStopsAndStationsCard.setEmptyMessage(R.string.saved_stops_and_stations_card_empty);
            binding.savedStopsAndStationsCard.setMoreVisible(false);
            binding.savedStopsAndStationsCard.setAdapter(favouritesAdapter);
            favouritesAdapter.setListener(this);
            hideLoading();
        }

        // If favourite bus routes is enabled
        if (featureFlags.isFavouritesBusRouteEnabled()) {
            binding.savedBusRoutesCard.setVisibility(View.VISIBLE);
            binding.savedBusRoutesCard.setTitle(R.string.saved_bus_routes_card);
            binding.savedBusRoutesCard.setEmptyMessage(R.string.saved_bus_routes_card_empty);
            binding.savedBusRoutesCard.setMoreVisible(false);
            binding.savedBusRoutesCard.setAdapter(busRoutesAdapter);
            busRoutesAdapter.setListener(this);
            showLoadingIndicator();
        }

        // If saved instance sate is present
        if (savedInstanceState != null) {
            // Restores the mode before the map is set up; false when the bundle lacks the key.
            mapOpen = savedInstanceState.getBoolean("KEY_IS_MAP_OPEN", false);
        }

        // If active
        if (active) {
            // If saved instance state does not exist
            if (this.savedInstanceState == null && savedInstanceState != null) {
                // Only the first non-null bundle is kept; later ones are ignored unless onDestroy
                // has reset the field.
                this.savedInstanceState = savedInstanceState;
            }

            // Initialise map
            initMap();

            // If saved instance state exists and map is open
            if (this.savedInstanceState != null && mapOpen) {
                // Posted so the map opens after the view is attached; the instant path needs none
                // of the animations, which are loaded only further down this method.
                view.post(this::openMapInstantly);
            }
        }

        binding.recentSearchesCard.setTitle(R.string.recent_searches);
        binding.recentSearchesCard.setEmptyMessage(R.string.recent_searches_empty);
        binding.recentSearchesCard.setMoreVisible(false);
        binding.recentSearchesCard.setAdapter(recentSearchesAdapter);
        recentSearchesAdapter.setListener(this);
        // Fills the recent searches card from preferences.
        retryLoad();

        // Load animations for use in map transition
        slideInTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_top_dashboard);
        slideOutTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_top_dashboard);
        slideInBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_bottom_dashboard);
        slideOutBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_bottom_dashboard);

        // Ending the header's slide-out reveals the toggle and slides it in from the top; this is
        // the animated counterpart of the direct visibility change in openMap(false).
        slideOutTopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger2.tag("DashboardPresentationImpl")
                        .verbose("onAnimationStart: ");
            }

            /**
             * Show the map toggle button
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.openCloseMapContainer.getRoot().setVisibility(View.VISIBLE);
                binding.openCloseMapContainer.getRoot().startAnimation(slideInTopAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger2.tag("DashboardPresentationImpl")
                        .verbose("onAnimationRepeat: ");
            }
        });

        slideOutBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger2.tag("DashboardPresentationImpl")
                        .verbose("onAnimationStart: ");
            }

            /**
             * Hide the search header and the cards
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                // Scrolls back to the top before hiding, so the cards reappear from their start
                // when showSearch makes them visible again.
                binding.nestedScrollView.scrollTo(0, 0);
                binding.searchContainer.getRoot().setVisibility(View.GONE);
                binding.nestedScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger2.tag("DashboardPresentationImpl")
                        .verbose("onAnimationRepeat: ");
            }
        });

        // The top container can only open the map, while the toggle switches both ways.
        binding.openMapTopContainer.setOnClickListener(this::onOpenMapClicked);
        binding.openCloseMapContainer.getRoot().setOnClickListener((View v) -> onMapToggleClicked(v));

        // The flag selects exactly one of the footer image and the plain spacer.
        if (featureFlags.isDashboardFooterImageEnabled()) {
            binding.footerSpace.setVisibility(View.GONE);
            binding.footerImage.setVisibility(View.VISIBLE);
        } else {
            binding.footerSpace.setVisibility(View.VISIBLE);
            binding.footerImage.setVisibility(View.GONE);
        }

        binding.openMapSearchField.searchField.setOnClickListener(this::onSearchBoxClicked);
    }

    @Override

    public void showOffers(final List<Offer> offerList) {
        // An empty list leaves the offer view untouched; otherwise only the first offer is shown.
        if (offerList.isEmpty()) {
            return;
        }

        final Offer offer = offerList.get(0);
        binding.offerView.loadImage(offer.getAttributes()
                .getImageUrl(), picasso);
        binding.offerView.setText(offer.getAttributes()
                .getText());
        // The click opens the offer only when it has a non-empty URL, per onOfferClicked.
        binding.offerView.setOnClickListener((View v) -> DashboardPresentationImpl.this.onOfferClicked(offer, v));
    }

    @Override
    public void hideLoading() {
        // Reloads stored favourites into the saved stops adapter and refreshes that card.
        favouritesAdapter.setFavourites(preferences.getFavourites());
        binding.savedStopsAndStationsCard.updateViewState();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Set that the user location is currently enabled
        locationEnabled = refreshing;

        // If not active
        if (!active) {
            return;
        }

        binding.map.setMyLocationEnabled(refreshing);

        // Turning location on shows and initialises the map; turning it off hides the map controls
        // and clears the map.
        if (locationEnabled) {
            initMap();
        } else {
            setMapControlsVisible(false);
            binding.map.clearMap();
        }
    }

    @Override
    public void centreMap(double latitude, double longitude, boolean animate) {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.onLocationUpdate(latitude, longitude, animate);
    }

    @Override
    public void showUserLocation(Location currentLocation, boolean animate) {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.onLocationChanged(currentLocation, animate);
    }

    @Override
    public void showSearch() {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        // Reverses openMap but always animates: the header and cards slide in while being made
        // visible and touchable, the toggle is hidden and padding returns to the closed layout.
        mapOpen = false;
        binding.map.post(this::resumeMapAfterClose);
        binding.map.setWalkingDistanceEnabled(false);
        binding.map.setInterceptingEnabled(true);
        binding.searchContainer.getRoot().startAnimation(slideInTopAnimation);
        binding.nestedScrollView.startAnimation(slideInBottomAnimation);
        binding.searchContainer.getRoot().setVisibility(View.VISIBLE);
        binding.openCloseMapContainer.getRoot().setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.nestedScrollView.setTouchable(true);
        updateMapPadding(mapOpen);
        navigator.resetSearch();
    }

    public void openSearch() {
        navigator.openSearchPlaces();
    }

    @Override
    public void showError(String errorMessage) {
        binding.openMapSearchField.searchField.setText(errorMessage);
    }

    @Override
    public void onRouteClick(FavouriteBusRoute favouriteBusRoute) {
        navigator.openBusRoute(favouriteBusRoute);
    }

    @Override
    public void onRemove(Favourite favourite) {
        navigator.openFavourite(favourite);
    }

    @Override
    public void onFooterStateChanged(boolean isExpanded) {
        navigator.openSavedPlaces(isExpanded);
    }

    @Override
    public void showTravelAlert(TravelAlert travelAlert) {
        if (travelAlert != null) {
            // The arrow indicator appears only when the alert carries a URL, matching
            // onTravelAlertClicked, which ignores taps without one.
            binding.alertView.setIndicatorVisible(!TextUtils.isEmpty(travelAlert.getAttributes().getUrl()));
            binding.alertView.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentContainerView.getLayoutParams();
            // Top margin for travel alert view as first item
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
            binding.contentContainerView.setLayoutParams(params);

            binding.alertView.setText(travelAlert.getAttributes().getText());
            binding.alertView.setOnClickListener((View v) -> DashboardPresentationImpl.this.onTravelAlertClicked(travelAlert, v));
        } else {
            // A null alert hides the view and gives the content container a 6 dp top margin in
            // place of the zero margin used beside an alert.
            binding.alertView.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.contentContainerView.getLayoutParams();
            // Add top margin for travel alert view becomes non-first item
            lp.setMargins(lp.leftMargin, (int) DisplayUtils.dpToPx(6.0F, binding.contentContainerView.getContext()), lp.rightMargin, lp.bottomMargin);
            binding.contentContainerView.setLayoutParams(lp);
        }
    }

    @Override
    public void onFollowingChanged(boolean following) {
        navigator.setAutoLocate(following);
    }

    @Override
    public boolean hasLocationPermission() {
        // Answers with the map-mode flag, so it is true only while the map is open.
        return mapOpen;
    }

    @Override
    public void onPlaceClick(SavedPlace place) {
        navigator.onSavedPlaceSelected(place);
    }

    @Override
    public void onDestroy() {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        // After a place tap or a pause, a fresh bundle receives the map state and is passed to
        // map.init next time; otherwise the field becomes null and null is passed on.
        if (placeSearched) {
            savedInstanceState = new Bundle();
            placeSearched = false;
        } else {
            savedInstanceState = null;
        }
        // Saved before clearMap and onDestroy, so the state is taken from the map before it is
        // torn down.
        onSaveInstanceState(savedInstanceState);
        binding.map.clearMap();
        binding.map.onDestroy();

    }

    @Override
    public void onGlobalLayout() {
        // If not active, do not execute
        if (!active)
            return;

        // View heights are zero until the first layout, so padding is computed here; both
        // listeners are removed to avoid recomputing on every pass. While inactive they stay
        // registered and fire again.
        binding.nestedScrollView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        binding.alertView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);

        updateMapPadding(mapOpen);
        // Posted so the scroll view listener is re-added on a later pass and the next layout
        // change recomputes padding again.
        binding.openCloseMapContainer.getRoot().post(this::observeMapLayout);
    }

    @Override
    public void onLowMemory() {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.onLowMemory();
    }

    @Override
    public void onPause() {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.onPause();
        // Makes a destroy that follows a pause keep a bundle with the map state.
        placeSearched = true;
    }

    @Override
    public void onResume() {
        // If not active
        if (!active) {
            return;
        }

        // If the location is not enabled
        if (!locationEnabled) {
            return;
        }

        binding.map.onResume();
        // Recentred after resuming so the map is positioned again following the pause.
        binding.map.recenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If active
        if (active) {
            // Map state is saved only while active; the map-open flag is written whenever a bundle
            // exists, for onViewCreated to read back.
            binding.map.saveState(outState);
        }

        // If saved instance state exists
        if (outState != null) {
            outState.putBoolean("KEY_IS_MAP_OPEN", mapOpen);
        }
    }

    @Override
    public void retryLoad() {
        // Reloads recent searches from preferences and refreshes the card.
        recentSearchesAdapter.setSearches(preferences.getRecentSearches());
        binding.recentSearchesCard.updateViewState();
    }

    @Override
    public void onSearchClick(RecentSearch search) {
        // Origin and destination carry each place's name and its id prefixed with place_id:, so an
        // id abc becomes place_id:abc.
        navigator.setJourneyLocations(
                new FirstGroupLocation(search.getOrigin().getAttributes().getName(), "place_id:" + search.getOrigin().getId()),
                new FirstGroupLocation(search.getDestination().getAttributes().getName(), "place_id:" + search.getDestination().getId())
        );
    }

    private void resumeMapAfterOpen() {
        binding.map.recenter();
    }

    @Override
    public void onMapCentered(LatLng mapCenterPinLocation) {
        navigator.updateMapLocation(mapCenterPinLocation);
    }

    @Override
    public void setFavouritesVisible(boolean visible) {
        // Only stores the gate; nothing is redrawn here, so the change shows on the next gated
        // call.
        active = visible;
    }

    @Override
    public void showTitle(int walkingDistance) {
        // Walking distance is passed to the map as the radius it draws.
        binding.map.setWalkingDistanceRadius(walkingDistance);
    }

    private void resumeMapAfterClose() {
        binding.map.recenter();
    }

    private void openMapInstantly() {
        openMap(false);
    }

    private void onSearchBoxClicked(View view) {
        openSearch();
    }

    /**
     * Re-registers only the scroll view; the alert view is not observed again.
     */
    private void observeMapLayout() {
        binding.nestedScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
    }

    /**
     * If map is closed then open the map
     */
    private void onOpenMapClicked(View view) {
        if (!mapOpen)
            openMap(true);
    }

    private void onMapToggleClicked(View view) {
        // In map mode the toggle returns to the cards; otherwise it opens the map with animation.
        if (mapOpen)
            showSearch();
        else
            openMap(true);
    }

    /**
     * Returns true when the item was handled so the popup treats the click as consumed; any other
     * id returns false.
     */
    private boolean onBusRouteMenuItemSelected(FavouriteBusRoute model, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRemoveFavouriteBusRoute:
                // Remove favourite bus route, update favourite bus routes loading indicator
                preferences.removeFavouriteBusRoute(model);
                // Reloads the routes card so the removed route disappears.
                showLoadingIndicator();
                return true;
            default:
                return false;
        }
    }

    private boolean onFavouriteMenuItemSelected(Favourite model, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRenameFavourite:
                navigator.showFavouriteOptions(model);
                return true;
            case R.id.actionRemoveFavourite:
                // Removal goes to preferences, then hideLoading reloads the saved stops card from
                // them.
                preferences.removeFavourite(model);
                hideLoading();
                return true;
            case R.id.actionReorderSavedPlace:
                navigator.reorderSavedStops();
                return true;
            default:
                return false;
        }
    }

    private boolean onSavedPlaceMenuItemSelected(SavedPlace place, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionEditSavedPlace:
                navigator.searchSavedPlace(place);
                return true;
            case R.id.actionRemoveSavedPlace:
                // Saved places are removed from secure storage, not preferences, then
                // showEmptyState reloads the card from it.
                secureStorage.removeSavedPlace(place);
                showEmptyState();
                return true;
            case R.id.actionReorderSavedPlace:
                navigator.reorderSavedPlaces();
                return true;
            default:
                return false;
        }
    }

    private void onOfferClicked(Offer offer, View view) {
        if (!TextUtils.isEmpty(offer.getAttributes().getUrl()))
            navigator.openOffer(offer);
    }

    private void onTravelAlertClicked(TravelAlert travelAlert, View view) {
        if (!TextUtils.isEmpty(travelAlert.getAttributes().getUrl()))
            navigator.openTravelAlert(travelAlert);
    }

    private void setMapControlsVisible(boolean visible) {
        // The top container and the map are always shown or hidden together.
        binding.openMapTopContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.map.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateMapPadding(boolean opened) {
        // If active
        if (active) {

            if (opened) {
                // Open layout: top padding clears the toolbar and the toggle, and the my-location
                // button is shown.
                int paddingTop = binding.toolbar.getRoot().getHeight() + binding.openCloseMapContainer.getRoot().getHeight();
                binding.map.setMapPadding(0, paddingTop, 0, 0);
                binding.map.setMyLocationButtonVisibility(true);
            } else {
                binding.map.setMyLocationButtonVisibility(false);
                int paddingTop = binding.toolbar.getRoot().getHeight() + binding.searchContainer.getRoot().getHeight();
                // Closed layout: the bottom padding covers everything below the open-map
                // container. Example: map 1000 px, toolbar 100, header 150, container 200 gives
                // top 250 and bottom 1000 - (250 + 200) = 550.
                int paddingBottom = binding.map.getHeight() - (paddingTop + binding.openMapTopContainer.getHeight());
                binding.map.setMapPadding(0, paddingTop, 0, paddingBottom);
            }
        }

        // Called outside the active check, but updateMapToggle applies the same check itself.
        updateMapToggle(opened);
    }

    /**
     * Update the map open/close toggle button based on user preferences:
     * - Icon
     * - Text Label
     * - Content description
     * - Position
     */
    private void updateMapToggle(boolean opened) {
        // If not active
        if (!active) {
            return;
        }

        // openMap increments the counter before this runs, so with a limit of 3, a counter
        // starting at 0 and steps of 1, the text shows on openings 1 and 2 and is hidden from the
        // third on.
        boolean displayTextHint = preferences.getCounterMapOpened() < featureFlags.getDisplayTimesTextHintOpenCloseButton();

        // Capture LayoutParams
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.openCloseMapContainer.getRoot().getLayoutParams();

        int resizeMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_small);
        int iconRes;
        int textRes;
        String contentDescriptionText;

        if (opened) {
            // Open: the toggle sits at the bottom right, one small margin in from each edge.
            params.setMargins(0, 0, resizeMargin, resizeMargin);
            contentDescriptionText = context.getString(R.string.content_description_close_map);
            iconRes = R.drawable.ic_map_close;

            if (displayTextHint)
                textRes = R.string.close_map;
            else
                textRes = R.string.open_map;
        } else {
            // Closed: the bottom margin repeats updateMapPadding's closed bottom padding plus the
            // small margin, so the toggle sits just above the area below the open-map container.
            int paddingTop = binding.toolbar.getRoot().getHeight() + binding.searchContainer.getRoot().getHeight();
            int paddingBottom = binding.map.getHeight() - (paddingTop + binding.openMapTopContainer.getHeight());
            params.setMargins(0, 0, resizeMargin, paddingBottom + resizeMargin);

            contentDescriptionText = context.getString(R.string.content_description_open_map);
            iconRes = R.drawable.ic_map_open;
            textRes = R.string.open_map;
        }

        // Reapplied on every call so the button moves with each mode change.
        binding.openCloseMapContainer.getRoot().setLayoutParams(params);

        if (displayTextHint) {
            binding.openCloseMapContainer.textOpenCloseMap.setVisibility(View.VISIBLE);
            binding.openCloseMapContainer.textOpenCloseMap.setText(context.getString(textRes));
        } else {
            binding.openCloseMapContainer.textOpenCloseMap.setVisibility(View.GONE);
        }

        binding.openCloseMapContainer.iconOpenCloseMap.setImageResource(iconRes);
        binding.openCloseMapContainer.getRoot().setContentDescription(contentDescriptionText);
    }
}
