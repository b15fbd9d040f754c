/*
 * Runs the dashboard screen. It binds the views, fills the saved-place, saved-stop, bus-route and
 * recent-search cards from preferences, and switches a walking-distance map between a small window
 * and a full-screen state. onViewCreated must run first, because it binds the views, takes the
 * context and loads the slide animations that openMap and closeMap use. Most map calls do nothing
 * unless both the active and locationEnabled flags are set, so setActive and setLocationEnabled
 * decide whether later calls reach the map. The open state of the map is written to the instance
 * bundle and read back on recreation, so the map can reopen without animation.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.ui.alert.AlertView;
import com.selridex.app.ui.card.CardView;
import com.selridex.app.ui.map.TouchableNestedScrollView;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.app.ui.offer.OfferView;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import config.FeatureConfig;
import navigation.DashboardNavigator;
import utils.DensityUtils;

public class DashboardPresentationImpl implements DashboardPresentation,
        RecentSearchesAdapter.RecentSearchListener,
        SavedStopsAdapter.SavedStopListener,
        SavedPlacesAdapter.SavedPlaceListener,
        SavedBusRoutesAdapter.BusRouteListener,
        DecoratedSavedPlacesAdapter.DecoratedPlaceListener,
        WalkingDistanceMapView.MapListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Bundle key for mapOpen. onSaveInstanceState writes it, and onViewCreated reads it with a
     * default of false.
     */
    private static final String KEY_IS_MAP_OPEN = "KEY_IS_MAP_OPEN";
    private final FeatureConfig configuration;

    /**
     * True from a successful openMap until closeMap. It chooses which padding and button layout
     * updateMapPadding applies.
     */
    private boolean mapOpen = false;
    /**
     * Changed only through setActive. While it is false, the map, padding and button methods skip
     * their work.
     */
    private boolean active = false;
    /**
     * Set when a search is submitted, a location is selected or the screen pauses while active.
     * onDestroy reads it to decide whether to keep a new bundle for the map state, and then clears
     * it.
     */
    private boolean searchPending = false;
    /**
     * Kept even while inactive, so later calls gated on it see the latest value.
     */
    private boolean locationEnabled = false;

    /**
     * Bundle passed to the map's initialize. onViewCreated fills it from the saved instance state
     * only if it is still null, and onDestroy replaces it.
     */
    private Bundle savedState;

    /**
     * Null until onViewCreated takes it from the map view. updateOpenCloseButton reads resources
     * through it.
     */
    private Context context;

    @BindView(R.id.map)
    WalkingDistanceMapView mMapView;

    @BindView(R.id.mapWindow)
    View mMapWindowView;

    @BindView(R.id.toolbar)
    View mLogoContainer;

    @BindView(R.id.searchContainer)
    LinearLayout mSearchContainer;

    @BindView(R.id.searchFieldValueEdit)
    AppCompatEditText mSearchFieldValueEdit;

    @BindView(R.id.openCloseMapContainer)
    LinearLayout mOpenCloseMapContainer;

    @BindView(R.id.iconOpenCloseMap)
    ImageView mIconCloseMapButton;

    @BindView(R.id.textOpenCloseMap)
    TextView mTextCloseMapButton;

    @BindView(R.id.openMapTopContainer)
    View mOpenMapTopContainer;

    @BindView(R.id.nestedScrollView)
    TouchableNestedScrollView mScrollView;

    @BindView(R.id.savedPlacesCard)
    CardView mSavedPlacesCard;

    @BindView(R.id.savedStopsAndStationsCard)
    CardView mSavedStopsAndStationsCard;

    @BindView(R.id.savedBusRoutesCard)
    CardView mSavedBusRoutesCard;

    @BindView(R.id.recentSearchesCard)
    CardView mRecentSearchesCard;

    @BindView(R.id.alertView)
    AlertView mAlertView;

    @BindView(R.id.offerView)
    OfferView mOfferView;

    @BindView(R.id.footerImage)
    ImageView mFooterImage;

    @BindView(R.id.footerSpace)
    View mFooterSpace;

    @BindView(R.id.contentContainerView)
    View mContentContainerView;

    @BindView(R.id.liveTimesInfoContainer)
    View mLiveTimesContainer;

    private final PreferencesManager preferences;
    private final DecoratedSavedPlacesAdapter savedPlacesAdapter;
    private final SavedStopsAdapter savedStopsAdapter;
    private final SavedBusRoutesAdapter savedBusRoutesAdapter;
    private final RecentSearchesAdapter recentSearchesAdapter;
    private final DashboardNavigator navigator;
    private final Picasso picasso;

    /**
     * Loaded in onViewCreated, so they are null before it runs. openMap and closeMap start them
     * when the user opens or closes the map.
     */
    private Animation mSlideInTopAnimation;
    private Animation mSlideOutTopAnimation;
    private Animation mSlideInBottomAnimation;
    private Animation mSlideOutBottomAnimation;

    public DashboardPresentationImpl(final PreferencesManager preferences,
            final FeatureConfig configuration,
            final DecoratedSavedPlacesAdapter savedPlacesAdapter,
            final SavedStopsAdapter savedStopsAdapter,
            final SavedBusRoutesAdapter savedBusRoutesAdapter,
            final RecentSearchesAdapter recentSearchesAdapter,
            final DashboardNavigator navigator,
            final Picasso picasso) {

        this.preferences = preferences;
        this.configuration = configuration;
        this.savedPlacesAdapter = savedPlacesAdapter;
        this.savedStopsAdapter = savedStopsAdapter;
        this.savedBusRoutesAdapter = savedBusRoutesAdapter;
        this.recentSearchesAdapter = recentSearchesAdapter;
        this.navigator = navigator;
        this.picasso = picasso;
    }

    /**
     * Only the remove item is handled. It deletes the route from preferences and rebuilds the card
     * so the row disappears. Any other item returns false, so the popup does not consume it.
     */
    private boolean handleBusRouteMenuItem(final FavouriteBusRoute route, final MenuItem item) {
        if (item.getItemId() == R.id.actionRemoveFavouriteBusRoute) {
            preferences.removeFavouriteBusRoute(route);
            refreshBusRoutesCard();
            return true;
        }

        return false;
    }

    /**
     * Remove deletes the favourite and refreshes the stops card. Reorder and rename hand off to
     * the navigator, and unknown ids return false.
     */
    private boolean handleFavouriteMenuItem(final Favourite favourite, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionReorderSavedPlace:
                navigator.reorderFavourites();
                return true;
            case R.id.actionRemoveFavourite:
                preferences.removeFavourite(favourite);
                refreshFavouritesCard();
                return true;
            case R.id.actionRenameFavourite:
                navigator.renameFavourite(favourite);
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern as the favourite handler, but it acts on saved places and refreshes the
     * saved-places card after a removal.
     */
    private boolean handleSavedPlaceMenuItem(final SavedPlace place, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionEditSavedPlace:
                navigator.editSavedPlace(place);
                return true;
            case R.id.actionReorderSavedPlace:
                navigator.reorderSavedPlaces();
                return true;
            case R.id.actionRemoveSavedPlace:
                preferences.removeSavedPlace(place);
                refreshSavedPlacesCard();
                return true;
            default:
                return false;
        }
    }

    private void refreshMapState() {
        mMapView.refresh();
    }

    /**
     * Posted from onViewCreated when restoring an open map. Passing false skips the slide
     * animations and hides the search and scroll views at once.
     */
    private void openMapInstantly() {
        openMap(false);
    }

    /**
     * A tap on the map window can only open the map. Closing is left to the open/close button.
     */
    private void onMapWindowClick(final View v) {
        if (!mapOpen) {
            openMap(true);
        }
    }

    /**
     * Toggles between the two map states based on mapOpen.
     */
    private void onOpenCloseMapClick(final View v) {
        if (mapOpen) {
            closeMap();
        } else {
            openMap(true);
        }
    }

    /**
     * Re-adds this listener after onGlobalLayout removed it. Running it through post keeps the
     * re-add out of the layout pass that triggered the callback.
     */
    private void registerLayoutListener() {
        mScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
    }

    private void refreshMapView() {
        mMapView.refresh();
    }

    /**
     * Opens the alert only when it has a non-empty URL, which matches the action flag set in
     * showTravelAlert.
     */
    private void onTravelAlertClick(final TravelAlert travelAlert, final View v) {
        if (!TextUtils.isEmpty(travelAlert.getAttributes().getUrl())) {
            navigator.openTravelAlert(travelAlert);
        }
    }

    /**
     * Ignores taps on offers whose URL is empty.
     */
    private void onOfferClick(final Offer offer, final View v) {
        if (!TextUtils.isEmpty(offer.getAttributes().getUrl())) {
            navigator.openOffer(offer);
        }
    }

    /**
     * While active, this computes the map padding. Open: the top padding clears the toolbar and
     * the open-map top bar. Closed: the padding limits the visible map to the window, e.g. toolbar
     * 56, search 64, window 400 and map 1600 give top 120 and bottom 1600 - (120 + 400) = 1080.
     * The button update runs either way but checks active itself.
     */
    private void updateMapPadding(final boolean mapOpened) {
        if (active) {
            if (mapOpened) {
                // Only the top is padded here, because the map fills the screen below the top bar.
                final int mapTopPadding = mLogoContainer.getHeight() + mOpenMapTopContainer.getHeight();
                mMapView.setMapPadding(0, mapTopPadding, 0, 0);
                mMapView.setMyLocationButtonVisibility(true);
            } else {
                // The my-location button is hidden while the map is only shown through the window.
                mMapView.setMyLocationButtonVisibility(false);
                final int mapTopPadding = mLogoContainer.getHeight() + mSearchContainer.getHeight();
                final int mapBottomPadding = mMapView.getHeight() - (mapTopPadding + mMapWindowView.getHeight());
                mMapView.setMapPadding(0, mapTopPadding, 0, mapBottomPadding);
            }
        }

        updateOpenCloseButton(mapOpened);
    }

    /**
     * The text hint under the button shows while the stored open counter is below the configured
     * limit. With a limit of 3, it shows while the counter is 0, 1 or 2. The button's margins
     * follow the map state in the same way as the padding.
     */
    private void updateOpenCloseButton(final boolean mapOpened) {
        if (active) {
            final int mapOpenCounter = preferences.getCounterMapOpened();
            final int numberOfShowingTextBelow = configuration.getDisplayTimesTextHintOpenCloseButton();
            final boolean showTextBelowOpenCloseButton = mapOpenCounter < numberOfShowingTextBelow;

            final FrameLayout.LayoutParams openCloseMapParams =
                    (FrameLayout.LayoutParams) mOpenCloseMapContainer.getLayoutParams();
            // Base margin added on the right and bottom in both states.
            final int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_small);

            final String contentDescription;
            final int iconId;
            final int textId;

            if (mapOpened) {
                contentDescription = context.getString(R.string.content_description_close_map);
                openCloseMapParams.setMargins(0,
                                              0,
                                              margin,
                                              margin);
                iconId = R.drawable.ic_map_close;
                // When open, the hint reads close-map only while the hint is still being shown.
                textId = showTextBelowOpenCloseButton ? R.string.close_map : R.string.open_map;
            } else {
                contentDescription = context.getString(R.string.content_description_open_map);
                final int topPadding = mLogoContainer.getHeight() + mSearchContainer.getHeight();
                // Same bottom gap as the closed map padding. Adding it to the bottom margin keeps
                // the button in the corner of the map window rather than the whole map.
                final int margins = mMapView.getHeight() - (topPadding + mMapWindowView.getHeight());
                openCloseMapParams.setMargins(0,
                                              0,
                                              margin,
                                              margins + margin);
                iconId = R.drawable.ic_map_open;
                textId = R.string.open_map;
            }

            // Setting the changed params back is what makes the new margins take effect.
            mOpenCloseMapContainer.setLayoutParams(openCloseMapParams);

            if (showTextBelowOpenCloseButton) {
                mTextCloseMapButton.setVisibility(View.VISIBLE);
                mTextCloseMapButton.setText(context.getString(textId));
            } else {
                mTextCloseMapButton.setVisibility(View.GONE);
            }

            mIconCloseMapButton.setImageResource(iconId);
            mOpenCloseMapContainer.setContentDescription(contentDescription);
        }
    }

    /**
     * The window and the map view are always shown or hidden together.
     */
    private void setMapVisible(final boolean visible) {
        mMapWindowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The popup is themed through a wrapper of the anchor's context. The click listener routes
     * every item to the bus-route handler, which returns true only for items it consumes.
     */
    private PopupMenu createBusRoutePopup(final View item, final FavouriteBusRoute favouriteBusRoute) {
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(item.getContext(), R.style.popup_menu);
        final PopupMenu popup = new PopupMenu(contextThemeWrapper, item);
        popup.setOnMenuItemClickListener(menuItem ->
                handleBusRouteMenuItem(favouriteBusRoute, menuItem));
        popup.getMenuInflater().inflate(R.menu.saved_bus_route_item_options, popup.getMenu());

        return popup;
    }

    /**
     * Uses the saved-stop menu resource. Its items are handled by handleFavouriteMenuItem.
     */
    private PopupMenu createFavouritePopup(final View item, final Favourite favourite) {
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(item.getContext(), R.style.popup_menu);
        final PopupMenu popup = new PopupMenu(contextThemeWrapper, item);
        popup.setOnMenuItemClickListener(menuItem ->
                handleFavouriteMenuItem(favourite, menuItem));
        popup.getMenuInflater().inflate(R.menu.saved_stop_item_options, popup.getMenu());

        return popup;
    }

    /**
     * Uses the saved-place menu resource. Its items are handled by handleSavedPlaceMenuItem.
     */
    private PopupMenu createSavedPlacePopup(final View item, final SavedPlace savedPlace) {
        final ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(item.getContext(), R.style.popup_menu);
        final PopupMenu popup = new PopupMenu(contextThemeWrapper, item);
        popup.setOnMenuItemClickListener(menuItem ->
                handleSavedPlaceMenuItem(savedPlace, menuItem));
        popup.getMenuInflater().inflate(R.menu.saved_place_item_options, popup.getMenu());

        return popup;
    }

    @Override
    public void setSearchFieldText(final String text) {
        mSearchFieldValueEdit.setText(text);
    }

    /**
     * Makes the map visible and initializes it at most once. The loading check stops a second
     * initialize while the first is still in progress. savedState may be null, which gives a fresh
     * map, and this object receives the map's callbacks.
     */
    public void showMap() {
        setMapVisible(true);

        if (!mMapView.isInitialized() && !mMapView.isLoading()) {
            mMapView.initialize(savedState,
                                preferences.getWalkingDistance(),
                                this);
        }
    }

    @Override
    public void setLocationEnabled(final boolean locationEnabled) {
        this.locationEnabled = locationEnabled;

        if (active) {
            mMapView.setMyLocationEnabled(locationEnabled);

            if (this.locationEnabled) {
                showMap();
            } else {
                setMapVisible(false);
                mMapView.hide();
            }
        }
    }

    @Override
    public void onSearchSubmitted(final String text, final LatLng currentLatLng) {
        // Marks a pending search so onDestroy keeps map state for the return to this screen.
        searchPending = true;
        navigator.onSearchSubmitted(text, currentLatLng);
    }

    @Override
    public void onPlaceOptionSelected(final boolean add) {
        navigator.onPlaceOptionSelected(add);
    }

    @Override
    public void onRecentSearchClick(final RecentSearch item) {
        // Each end of the journey is built from its name and a "place_id:" prefix on its id, e.g.
        // id 42 gives "place_id:42".
        navigator.planJourney(
                new FirstGroupLocation(
                        item.getOrigin().getAttributes().getName(),
                        "place_id:" + item.getOrigin().getId()),
                new FirstGroupLocation(
                        item.getDestination().getAttributes().getName(),
                        "place_id:" + item.getDestination().getId()));
    }

    @Override
    public void onBusRouteClick(final FavouriteBusRoute favouriteBusRoute) {
        navigator.openBusRoute(favouriteBusRoute);
    }

    /**
     * The adapter is updated even when the card view is not bound yet. The null check lets this
     * run before or without onViewCreated binding the card.
     */
    @Override
    public void refreshBusRoutesCard() {
        savedBusRoutesAdapter.updateBusRoutes(preferences.getFavouriteBusRoutes());
        if (mSavedBusRoutesCard != null) {
            mSavedBusRoutesCard.refresh();
        }
    }

    /**
     * Does nothing unless active and location is enabled. Each successful call, including the
     * instant restore, increments the stored counter that limits the button hint. Map touch
     * interception is turned off and the scroll view is made untouchable, so gestures reach the
     * map.
     */
    public void openMap(boolean userInteraction) {
        if (active && locationEnabled) {
            preferences.incrementCounterMapOpened();
            mapOpen = true;

            mMapView.setInterceptingEnabled(false);
            mScrollView.setTouchable(false);

            // Made invisible at once. It becomes GONE either in the branch below or when the
            // slide-out animation ends.
            mSearchContainer.setVisibility(View.INVISIBLE);

            // The animated path leaves showing the top bar and hiding the views to the animation
            // end listeners set in onViewCreated.
            if (userInteraction) {
                mSearchContainer.startAnimation(mSlideOutTopAnimation);
                mScrollView.startAnimation(mSlideOutBottomAnimation);
            } else {
                mOpenMapTopContainer.setVisibility(View.VISIBLE);

                // The scroll is reset to the top before hiding, as the animation end listener also
                // does, so the content reappears from the top.
                mScrollView.scrollTo(0, 0);
                mSearchContainer.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }

            mMapView.setWalkingDistanceEnabled(true);
            // Padding is set for the open state, and the map refresh is posted to run after this
            // call returns.
            updateMapPadding(mapOpen);
            mMapView.post(this::refreshMapView);

            navigator.onMapOpened();
        }
    }

    @Override
    public void showTrainStations(final List<TrainStationData> trainStationDataList) {
        // Stations are only drawn while the map is usable. Otherwise the list is dropped.
        if (active && locationEnabled) {
            mMapView.addTrainStations(trainStationDataList);
        }
    }

    @Override
    public void refreshSavedPlacesCard() {
        savedPlacesAdapter.updatePlaces(preferences.getSavedPlaces());
        if (mSavedPlacesCard != null) {
            mSavedPlacesCard.refresh();
        }
    }

    @Override
    public void setActive(final boolean active) {
        this.active = active;
    }

    @Override
    public void onPlaceMoreOptionsClick(final View item, final SavedPlace savedPlace) {
        // Builds a new popup on each click, anchored to the tapped row.
        final PopupMenu popup = createSavedPlacePopup(item, savedPlace);
        popup.show();
    }

    @Override
    public void onFavouriteClick(final Favourite favourite) {
        navigator.openFavourite(favourite);
    }

    @Override
    public void showBusStops(final List<BusStopData> busStopDataList) {
        if (active && locationEnabled) {
            mMapView.addBusStops(busStopDataList);
        }
    }

    @Override
    public boolean isMapOpen() {
        return mapOpen;
    }

    @Override
    public void onBusRouteMoreOptionsClick(final View item, final FavouriteBusRoute favouriteBusRoute) {
        // Same as the other option menus, with the bus-route menu.
        final PopupMenu popup = createBusRoutePopup(item, favouriteBusRoute);
        popup.show();
    }

    @Override
    public void centerMap(final double latitude, final double longitude, final boolean zoom) {
        // Centering is ignored while the map is unusable.
        if (active && locationEnabled) {
            mMapView.centerOn(latitude, longitude, zoom);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        mScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
        mAlertView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this);

        context = mMapView.getContext();

        // Clickable but not focusable, so a tap runs the @OnClick handler that opens search
        // instead of showing the keyboard.
        mSearchFieldValueEdit.setClickable(true);
        mSearchFieldValueEdit.setFocusable(false);
        mSearchFieldValueEdit.setEnabled(true);
        mSearchFieldValueEdit.setHint(R.string.search_hint_enter_place_name);
        mSearchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,
                                                                                                     R.drawable.ic_search),
                                                                      null,
                                                                      null,
                                                                      null);
        if (configuration.isSavedPlacesEnabled()) {
            mSavedPlacesCard.setVisibility(View.VISIBLE);
            mSavedPlacesCard.setTitle(R.string.saved_places_card);
            mSavedPlacesCard.setMoreVisible(false);
            mSavedPlacesCard.setAdapter(savedPlacesAdapter);
            savedPlacesAdapter.setListener(this);
            savedPlacesAdapter.setSavedPlacesListener(this);
            refreshSavedPlacesCard();
        }

        if (configuration.isFavouritesBusEnabled() || configuration.isFavouritesRailEnabled()) {
            mSavedStopsAndStationsCard.setVisibility(View.VISIBLE);
            mSavedStopsAndStationsCard.setTitle(R.string.saved_stops_and_stations_card);
            mSavedStopsAndStationsCard.setEmptyMessage(R.string.saved_stops_and_stations_card_empty);
            mSavedStopsAndStationsCard.setMoreVisible(false);
            mSavedStopsAndStationsCard.setAdapter(savedStopsAdapter);
            savedStopsAdapter.setListener(this);
            refreshFavouritesCard();
        }

        if (configuration.isFavouritesBusRouteEnabled()) {
            mSavedBusRoutesCard.setVisibility(View.VISIBLE);
            mSavedBusRoutesCard.setTitle(R.string.saved_bus_routes_card);
            mSavedBusRoutesCard.setEmptyMessage(R.string.saved_bus_routes_card_empty);
            mSavedBusRoutesCard.setMoreVisible(false);
            mSavedBusRoutesCard.setAdapter(savedBusRoutesAdapter);
            savedBusRoutesAdapter.setListener(this);
            refreshBusRoutesCard();
        }

        if (savedInstanceState != null) {
            // Restores the open flag before the active branch below uses it.
            mapOpen = savedInstanceState.getBoolean(KEY_IS_MAP_OPEN, false);
        }

        if (active) {
            // An existing savedState, such as the bundle left by onDestroy, takes priority over
            // the instance state.
            if (this.savedState == null && savedInstanceState != null) {
                this.savedState = savedInstanceState;
            }

            showMap();

            // Posting the instant open defers it until this setup has finished and the next
            // message on the UI thread runs.
            if (this.savedState != null && mapOpen) {
                view.post(this::openMapInstantly);
            }
        }

        // The recent-searches card is set up regardless of feature flags.
        mRecentSearchesCard.setTitle(R.string.recent_searches);
        mRecentSearchesCard.setEmptyMessage(R.string.recent_searches_empty);
        mRecentSearchesCard.setMoreVisible(false);
        mRecentSearchesCard.setAdapter(recentSearchesAdapter);
        recentSearchesAdapter.setListener(this);
        refreshRecentSearchesCard();

        mSlideInTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_top_dashboard);
        mSlideOutTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_top_dashboard);
        mSlideInBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_bottom_dashboard);
        mSlideOutBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_bottom_dashboard);

        // Ending the slide-out of the search bar reveals the open-map top bar and slides it in.
        // This completes the animated openMap.
        mSlideOutTopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mOpenMapTopContainer.setVisibility(View.VISIBLE);
                mOpenMapTopContainer.startAnimation(mSlideInTopAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Ending the slide-out of the content resets its scroll and hides both the search bar and
        // the scroll view.
        mSlideOutBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mScrollView.scrollTo(0, 0);
                mSearchContainer.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Click listeners are set after the animations load, so the animated open path never
        // starts a null animation.
        mMapWindowView.setOnClickListener(this::onMapWindowClick);
        mOpenCloseMapContainer.setOnClickListener(this::onOpenCloseMapClick);

        // The footer image and the footer spacer are mutually exclusive.
        if (configuration.isDashboardFooterImageEnabled()) {
            mFooterSpace.setVisibility(View.GONE);
            mFooterImage.setVisibility(View.VISIBLE);
        } else {
            mFooterSpace.setVisibility(View.VISIBLE);
            mFooterImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWalkingDistanceRadius(final int distance) {
        // Passed straight to the map, with no active or location check.
        mMapView.setWalkingDistanceRadius(distance);
    }

    @Override
    public void showUserLocation(final Location location, final boolean explicitlySelected) {
        // The user's location is shown only while the map is usable.
        if (active && locationEnabled) {
            mMapView.setUserLocation(location, explicitlySelected);
        }
    }

    @Override
    public void showTravelAlert(final TravelAlert travelAlert) {
        // With an alert, the content container's top margin drops to 0, presumably so it sits
        // under the banner. Without one, the banner is hidden and the margin is set to 6dp
        // converted to pixels. The left, right and bottom margins are kept.
        if (travelAlert != null) {
            // The banner's action is enabled only when the alert has a URL, matching
            // onTravelAlertClick.
            mAlertView.setActionEnabled(!TextUtils.isEmpty(travelAlert.getAttributes().getUrl()));
            mAlertView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams contentContainerParams =
                    (FrameLayout.LayoutParams) mContentContainerView.getLayoutParams();
            contentContainerParams.setMargins(contentContainerParams.leftMargin,
                                              0,
                                              contentContainerParams.rightMargin,
                                              contentContainerParams.bottomMargin);
            mContentContainerView.setLayoutParams(contentContainerParams);

            mAlertView.setText(travelAlert.getAttributes().getText());
            mAlertView.setOnClickListener(v -> onTravelAlertClick(travelAlert, v));
        } else {
            mAlertView.setVisibility(View.GONE);
            FrameLayout.LayoutParams contentContainerParams =
                    (FrameLayout.LayoutParams) mContentContainerView.getLayoutParams();
            contentContainerParams.setMargins(contentContainerParams.leftMargin,
                                              (int) DensityUtils.dpToPx(6f, mContentContainerView.getContext()),
                                              contentContainerParams.rightMargin,
                                              contentContainerParams.bottomMargin);
            mContentContainerView.setLayoutParams(contentContainerParams);
        }
    }

    @Override
    public void closeMap() {
        if (active && locationEnabled) {
            mapOpen = false;
            // The refresh is posted, so it runs after this method has finished changing the
            // layout.
            mMapView.post(this::refreshMapState);
            mMapView.setWalkingDistanceEnabled(false);

            mMapView.setInterceptingEnabled(true);

            mSearchContainer.startAnimation(mSlideInTopAnimation);
            mScrollView.startAnimation(mSlideInBottomAnimation);

            mSearchContainer.setVisibility(View.VISIBLE);
            mOpenMapTopContainer.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mScrollView.setTouchable(true);

            updateMapPadding(mapOpen);

            navigator.onMapClosed();
        }
    }

    @Override
    public void onPlaceClick(final SavedPlace savedPlace) {
        navigator.openSavedPlace(savedPlace);
    }

    @Override
    public void refreshRecentSearchesCard() {
        // Rebuilds the adapter from the stored recent searches, then redraws the card if it is
        // bound.
        recentSearchesAdapter.updateRecentSearches(preferences.getRecentSearches());
        if (mRecentSearchesCard != null) {
            mRecentSearchesCard.refresh();
        }
    }

    @Override
    public void onLocationSelected(final String id, final LatLng latLng) {
        // Marks a pending search, as onSearchSubmitted does.
        searchPending = true;
        navigator.onLocationSelected(id, latLng);
    }

    @Override
    public void onDestroy() {
        if (active && locationEnabled) {
            if (searchPending) {
                savedState = new Bundle();
                searchPending = false;
            } else {
                savedState = null;
            }

            onSaveInstanceState(savedState);

            mMapView.hide();
            mMapView.onDestroy();
        }
    }

    @Override
    public void onGlobalLayout() {
        if (active) {
            mScrollView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
            updateMapPadding(mapOpen);
            mOpenCloseMapContainer.post(this::registerLayoutListener);
        }
    }

    @Override
    public void onLowMemory() {
        // Forwarded to the map only when it was set up under the same conditions.
        if (active && locationEnabled) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        if (active && locationEnabled) {
            mMapView.onPause();
            searchPending = true;
        }
    }

    @Override
    public void onResume() {
        // After resuming, the map is refreshed as well.
        if (active && locationEnabled) {
            mMapView.onResume();
            mMapView.refresh();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (active) {
            mMapView.saveState(outState);
        }

        if (outState != null) {
            outState.putBoolean(KEY_IS_MAP_OPEN, mapOpen);
        }
    }

    @OnClick(R.id.searchFieldValueEdit)
    public void onSearchFieldValueEditClick() {
        navigator.openSearch();
    }

    @Override
    public void showOffers(final List<Offer> offers) {
        if (offers.isEmpty()) {
            return;
        }
        final Offer offer = offers.get(0);
        mOfferView.loadImage(offer.getAttributes().getImageUrl(), picasso);
        mOfferView.setText(offer.getAttributes().getText());
        mOfferView.setOnClickListener(v -> onOfferClick(offer, v));
    }

    @Override
    public void onFavouriteMenuClick(final View item, final Favourite favourite) {
        // Builds and shows the saved-stop options popup for the tapped favourite.
        final PopupMenu popup = createFavouritePopup(item, favourite);
        popup.show();
    }

    @Override
    public void refreshFavouritesCard() {
        // Rebuilds the stops adapter from the stored favourites, then redraws the card if it is
        // bound.
        savedStopsAdapter.updateFavourites(preferences.getFavourites());
        if (mSavedStopsAndStationsCard != null) {
            mSavedStopsAndStationsCard.refresh();
        }
    }

    @Override
    public void onMapPointSelected(final LatLng latLng) {
        // A point picked on the map goes straight to the navigator.
        navigator.onMapPointSelected(latLng);
    }

    @Override
    public void setSearchEnabled(final boolean enabled) {
        // Search enabling is handled by the navigator, not by this screen's views.
        navigator.setSearchEnabled(enabled);
    }
}
