/*
 * Drives the plan-tab dashboard screen. It tracks the device location, keeps a journey origin and
 * destination, and sends taps on favourites, stops, offers, alerts and saved places to presenters
 * or to other activities. Collaborators are filled in by the injection run in setupFragmentViews,
 * which must happen before any lifecycle method uses them. Location fixes go from the
 * LocationProvider into onLocationUpdate, which fills in a "current location" origin and recentres
 * the nearby stops unless a place search has set the searching flag. Activity results for request
 * codes 120, 160, 170 and 180 are handled in onActivityResult, and preference changes are observed
 * only between onResume and onPause.
 */
package app.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.analytics5.AnalyticsReadyListener;
import app.analytics2.PlanAnalyticsEvents;
import config.ConfigManager;
import app.dialog.ErrorDialogs;
import app.favourites2.FavouriteSaveListener;
import app.favourites2.FavouriteStopDialogFragment;
import app.helpers.OperatorChecks;
import app.injection.fragment.FragmentModule;
import journey.results2.EvvaRoListener;
import location.LocationProvider;
import location.LocationUpdateListener;
import app.map.presenter.MapView;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.evronex.EvroNexExitEvents;
import app.analytics.AnalyticsImpl;
import app.ui.BackPressHandler;
import app.ui.JourneySearchFragment;
import app.ui.LocationSearchActivity;
import app.ui.binding3.DashboardBinding;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.PlaceDetailsLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.selridex.reorder.controller.ReorderSavedStopsActivity;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;

/**
 * Dashboard screen of the plan tab.
 */
public class DashboardFragment extends JourneySearchFragment
        implements
        DashboardView,
        BackPressHandler,
        LocationUpdateListener,
        PermissionCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener,
        FavouriteSaveListener
{
    /**
     * When true, every accepted location fix reloads the nearby stops around the user. A
     * successful place search (request 160) or setAutoLocate(false) turns it off, and then
     * updateMapLocation does the centring instead.
     */
    private boolean autoLocate = true;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    private DashboardBinding binding;
    // Whether the user has requested a search.
    private boolean searching = false;
    /**
     * Injected collaborators. They are package-private so that DashboardFragmentInjector, in the
     * same package, can assign them directly, and they stay null until setupFragmentViews runs the
     * injection.
     */
    LocationProvider locationTracker;
    PermissionFlow permissionHelper;
    EvvaRoListener journeyPresenter;
    MapView stopsPresenter;
    app.dashboard2.DashboardView dashboardPresenter;
    PreferencesManager preferences;
    AnalyticsImpl mapManager;
    PlanAnalyticsEvents analytics4;
    SecureStorageManager savedPlacesStorage;
    ConfigManager featureFlags;
    EvroNexExitEvents searchState;

    /**
     * Re-applies the origin and destination held by the superclass. A "current location" origin is
     * shown again in the from field. Once both ends exist the route is requested, and if the
     * destination is the current-location entry it becomes the origin and the destination is
     * cleared. Titles are compared with the localised string, so any place whose title equals that
     * string is treated the same way.
     */
    private void refreshJourney()
    {
        if(origin != null && origin.getTitle().equals(getString(R.string.current_location)))
        {
            callbacks.showFromStation(origin.getTitle());
        }

        if(origin != null && destination != null)
        {
            journeyPresenter.showRouteBetween(origin, destination);

            if(destination.getTitle().equals(getString(R.string.current_location)))
            {
                // A new location is built from the destination's title and value rather than
                // reusing the destination object.
                origin = new FirstGroupLocation(destination.getTitle(), destination.getValue());
                callbacks.showFromStation(origin.getTitle());
                destination = null;
            }
                // Runs whenever both ends were set, whether or not the swap above happened.
                resetToCurrentLocation();
        }
    }

    /**
     * Chooses arguments by app flavour. The "firstbus" flavour passes "bus" with the selected
     * region id; any other flavour passes "train" with a null region. A region whose id is "-1"
     * counts as no selection, so that case sends ("bus", null).
     */
    private void refreshStops()
    {
        final String stopType;
        String regionId = null;
        if(OperatorChecks.isFlavour("firstbus"))
        {
            stopType = "bus";
            if(preferences.getRegionSelected() != null && !preferences.getRegionSelected().getId().equals("-1"))
            {
                regionId = preferences.getRegionSelected().getId();
            }
        }
        else
        {
            stopType = "train";
        }

        stopsPresenter.showNotifications(stopType, regionId);
    }

    /**
     * Requests both nearby bus stops and nearby stations for the same point. It is called on each
     * fix while autoLocate is on, from updateMapLocation while it is off, and after a place
     * search.
     */
    private void centreMapOn(final LatLng latLng)
    {
        stopsPresenter.showNearbyBusStops(latLng);
        stopsPresenter.showNearbyStations(latLng);
    }

    /**
     * Seeds a preset HOME saved place that carries only a label, once per install as tracked by a
     * preference flag. The flag is set only after the place is stored, so if storing throws, the
     * seeding is tried again on the next view creation.
     */
    private void ensureDefaultHomePlace()
    {
        if(!preferences.hasSetDefaultSavedPlace())
        {
            final SavedPlace homePlace;
            homePlace = new SavedPlace.Builder()
                    .label(getString(R.string.saved_places_default_home_preset_label))
                    .category(SavedPlaceCategory.HOME)
                    .preset(true)
                    .build();

            savedPlacesStorage.addSavedPlace(homePlace);
            preferences.setHasDefaultSavedPlace();
        }
    }

    /**
     * Registers for fixes only when the provider reports it is available; otherwise no fixes
     * arrive and the caller's refreshing state is left as is. onPause removes the listener, which
     * is why onResume calls this again.
     */
    private void startLocationTracking()
    {
        if(locationTracker.isAvailable())
        {
            locationTracker.addListener(this);
        }
    }

    /**
     * Picks a departure screen from the favourite's data in a fixed order. A bus favourite always
     * opens the area view. Otherwise valid coordinates open the point view, a non-null code opens
     * the station notice, and anything else only writes a debug log. For example, a rail favourite
     * whose latitude equals Favourite.LOCATION_INVALID but which has a code goes to
     * showStationNotice. getType() must not return null, since equals is called on it.
     */
    @Override
    public void openFavourite(Favourite favourite)
    {
        final String type = favourite.getType();

        // Both coordinates must differ from the sentinel; one invalid coordinate is enough to skip
        // the point view.
        final boolean hasCoordinates =
                favourite.getLat() != Favourite.LOCATION_INVALID &&
                        favourite.getLng() != Favourite.LOCATION_INVALID;

        if(type.equals("favourite_type_bus"))
        {
            analytics4.trackBusDeparturesLinkTapped();
            journeyPresenter.showAreaDisruption(
                    favourite.getId(),
                    favourite.getLat(),
                    favourite.getLng(),
                    false
            );
        }
        else if(hasCoordinates)
        {
            analytics4.trackRailDeparturesLinkTapped();
            journeyPresenter.showPointDisruption(
                    favourite.getId(),
                    favourite.getNlc(),
                    favourite.getLat(),
                    favourite.getLng(),
                    favourite.isTod()
            );
        }
        else if(favourite.getCode() != null)
        {
            journeyPresenter.showStationNotice(
                    favourite.getId(),
                    favourite.getCode(),
                    favourite.getNlc(),
                    favourite.isTod()
            );
        }
        else
        {
            timber.log.Timber.d("Failed to open train departure board: invalid data.");
        }
    }

    /**
     * Only centres when autoLocate is off, because with it on onLocationUpdate already centres on
     * every fix.
     */
    @Override
    public void updateMapLocation(final LatLng latLng)
    {
        if(!autoLocate)
        {
            centreMapOn(latLng);
        }
    }

    @Override
    public void openBusRoute(FavouriteBusRoute route)
    {
        analytics4.trackBusRouteLinkTapped();
        journeyPresenter.showBusPelvoNor(route.getAtcoCode(),
                route.getLine(),
                route.getDirection(),
                route.getOperator(),
                route.getOperatorGroup()
        );

    }

    @Override
    public void openOffer(Offer offer)
    {
        analytics4.trackMarketingBannerView();
        // Hands the offer's URL to whichever app handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(offer.getAttributes().getUrl()));
        startActivity(i);
    }

    @Override
    public void navigateToPlace(String placeName, LatLng latLng)
    {
        analytics4.trackRailStationPinTapped();
        // Passes the place name where openFavourite passes a favourite id, with no NLC and false
        // for the last flag.
        journeyPresenter.showPointDisruption(placeName, null, latLng.latitude, latLng.longitude, false);
    }

    @Override
    protected void setupFragmentViews()
    {
        // Fills every injected field through the app component, using a module built on this
        // fragment; the permission helper is configured only after this, because it is one of
        // those fields.
        App.getInstance().getAppComponent()
                .plus(new FragmentModule(this))
                .inject(this);

        permissionHelper.setCallbacks(this);
    }

    @Override
    public void setJourneyLocations(FirstGroupLocation origin, FirstGroupLocation destination)
    {
        journeyPresenter.showRouteBetween(origin, destination);
        analytics4.trackRecentJourneysTapped();
    }

    /**
     * Mirrors the granted branch of onViewCreated: show refreshing, then listen for location.
     * onPermissionDenied turns refreshing off again.
     */
    @Override
    public void onPermissionGranted()
    {
        dashboardPresenter.setRefreshing(true);
        startLocationTracking();
    }

    @Override
    public void openSearchPlaces()
    {
        analytics4.trackSearchPlaceNearMeMapView();

        // Request code 160 comes back to onActivityResult, where the chosen place moves the map
        // and switches off auto-locate.
        LocationSearchActivity.startFromFragment(
                SearchPlacesActivity.class,
                this,
                160,
                "search_type_place",
                ""
        );
    }

    @Override
    public void resetSearch()
    {
        // Clearing the flag lets onLocationUpdate act on fixes again; autoLocate is not turned
        // back on here.
        searching = false;

        searchState.trackExit();

        analytics4.trackNearbyMapClosed();
    }

    @Override
    public void selectLocation(String id, LatLng latLng)
    {
        analytics4.trackBusStopPinTapped();

        // Display area disruption
        journeyPresenter.showAreaDisruption(id, latLng.latitude, latLng.longitude, false);
    }

    /**
     * Does nothing while a place search is active. The first fix with no origin sets a "current
     * location" origin. When the journey map feature is off, the listener is removed at that
     * point, so later fixes stop until onResume registers again. Every accepted fix updates the
     * user marker and, with autoLocate on, reloads nearby stops around it.
     */
    @Override
    public void onLocationUpdate(final Location location)
    {
        if(!searching)
        {
            if(origin == null)
            {
                String title = getString(R.string.current_location);
                callbacks.showFromStation(title);
                origin = FirstGroupLocation.fromLatLng(title, location.getLatitude(), location.getLongitude());
                if(!featureFlags.isJourneyMapEnabled())
                {
                    locationTracker.removeListener(this);
                }
            }
            dashboardPresenter.showUserLocation(location, false);

            if(autoLocate)
            {
                centreMapOn(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    @Override
    public void onLocationError(final Throwable throwable)
    {
        // Dialogs are shown only to an activity that exists and is not finishing; errors other
        // than UnsupportedLocationError are dropped without any message.
        final Activity activity = getActivity();
        if(activity != null && !activity.isFinishing())
        {
            if(throwable instanceof UnsupportedLocationError)
            {
                ErrorDialogs.showTermsDialog(activity);
            }
        }
    }

    @Override
    public void onSavedPlaceSelected(final SavedPlace selectedPlace)
    {
        // A complete saved place becomes the journey end, and the route is refreshed at once. An
        // incomplete one sends the user to fill it in through request 120.
        if(selectedPlace.isComplete())
        {
            analytics4.trackAddQuickPlanLocation();

            updateLocation("end_location", selectedPlace.getAddress());
            refreshJourney();
        }
        else
        {
            // Categories are compared by categoryId rather than by reference.
            if(selectedPlace.getCategory().categoryId == SavedPlaceCategory.HOME.categoryId)
            {
                analytics4.trackSetHomeTapped();
            }

            // Navigate through the entering data stage
            searchSavedPlace(selectedPlace);
        }
    }

    @Override
    public boolean onBackPressHandled()
    {
        // Consumes the back press only when location permission is held, by returning the
        // presenter to its search state; returning false leaves back handling to the caller.
        if(dashboardPresenter.hasLocationPermission())
        {
            dashboardPresenter.showSearch();
            return true;
        }

        return false;
    }

    @Override
    public void openSavedPlaces(final boolean isUnionFlag)
    {
        analytics4.trackPlanFavouriteJourneyTapped();

        // With the flag set, the first stored saved place is opened for editing, so the list must
        // be non-empty or get(0) throws. Without it, a blank place is started. Both use request
        // code 120.
        if(isUnionFlag)
        {
            final List<SavedPlace> savedPlaces = savedPlacesStorage.getSavedPlaceList();
            SearchSavedPlacesActivity.startForSavedPlace(this, 120, savedPlaces.get(0));
        }
        else
        {
            SearchSavedPlacesActivity.startForNewPlace(this, 120);
        }
    }

    @Override
    public void reorderSavedPlaces()
    {
        analytics4.trackReorderCustomPlacesView();
        ReorderSavedPlacesActivity.startForResult(this, 180);
    }

    @Override
    public void onNotificationsLoaded(final NotificationsResult result)
    {
        // result.getData() must be non-null; the alert and offers are passed on as received.
        dashboardPresenter.showTravelAlert(result.getData().getTravelAlert());
        dashboardPresenter.showOffers(result.getData().getOffers());
    }

    @Override
    public void openTravelAlert(TravelAlert travelAlert)
    {
        final Activity activity = getActivity();
        if(activity != null && !activity.isFinishing())
        {
            analytics4.trackNexusAlphaDetailsView();

            // Request code 41 has no case in this class's onActivityResult, so only the superclass
            // sees its result.
            InternalUrlWebViewActivity.launch(
                    activity,
                    41,
                    travelAlert.getAttributes().getUrl(),
                    getString(R.string.internal_web_view_default_title)
            );
        }
    }

    @Override
    public void reorderSavedStops()
    {
        analytics4.trackReorderStopsView();
        ReorderSavedStopsActivity.startForResult(this, 170);
    }

    @Override
    public void showFavouriteOptions(Favourite favourite)
    {
        // Analytics are tracked only for bus and rail favourites, but the dialog is built even for
        // a null favourite or another type. A non-null favourite must have a non-null type, since
        // a switch on a null String throws.
        if(favourite != null)
        {
            final String type = favourite.getType();
            switch(type)
            {
                case "favourite_type_bus":
                    analytics4.trackRenameBusStop();
                    break;
                case "favourite_type_rail":
                    analytics4.trackRenameRailStation();
                    break;
            }
        }
        new FavouriteStopDialogFragment.Builder(getChildFragmentManager(), this, favourite).show();
    }

    @Override
    public void showFavouriteHint()
    {
        analytics4.trackNearbyMapOpened();
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data)
    {
        // The super call runs first so the superclass sees every result, including codes not
        // matched below. In every case, results other than RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode)
        {
            case 160:
                if(resultCode == Activity.RESULT_OK)
                {
                    // Setting searching stops later location fixes from moving anything, and
                    // turning off autoLocate keeps the map on the chosen place. data must be
                    // non-null and carry a "place_location" parcelable.
                    searching = true;
                    autoLocate = false;

                    dashboardPresenter.showError(data.getStringExtra("search_text"));

                    final PlaceDetailsLocation location;
                    location = data.getParcelableExtra("place_location");
                    // The map is moved first, and then the nearby stops are reloaded for the same
                    // point.
                    dashboardPresenter.centreMap(
                            location.getLatitude(),
                            location.getLongitude(),
                            true
                    );

                    centreMapOn(new LatLng(
                            location.getLatitude(),
                            location.getLongitude()
                    ));
                }
                break;

            case 120:
                if(resultCode == Activity.RESULT_OK)
                {
                    // The saved place comes back through SavedPlaceExtrasSingleton rather than the
                    // Intent extras. A null builder means nothing is stored, but the presenter is
                    // still refreshed.
                    final SavedPlaceExtrasSingleton singleton = SavedPlaceExtrasSingleton.INSTANCE;
                    final SavedPlace.Builder builder = singleton.getOnActivityResultBuilder();
                    if(builder != null)
                    {
                        final SavedPlace place = builder.build();

                        if(place.isPreset())
                        {
                            // A filled-in preset is stored as a regular saved place.
                            place.setPreset(false);
                        }

                        savedPlacesStorage.addSavedPlace(place);
                    }
                    dashboardPresenter.showEmptyState();
                }
                break;

            case 180:
                if(resultCode == Activity.RESULT_OK)
                {
                    dashboardPresenter.showEmptyState();
                }

                break;

            case 170:
                if(resultCode == Activity.RESULT_OK)
                {
                    dashboardPresenter.hideLoading();
                }

                break;


            default:
                //Intentionally Empty
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.binding = DashboardBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is torn down while the view still exists, before the binding is dropped
        // and before super.
        dashboardPresenter.onDestroy();
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(final boolean hidden)
    {
        super.onHiddenChanged(hidden);

        // Reloads stop data each time the fragment is shown again, because a hide/show switch does
        // not trigger onResume.
        if(!hidden)
        {
            refreshStops();
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        dashboardPresenter.onLowMemory();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        dashboardPresenter.onPause();
        // Undoes the two registrations made in onResume, so no preference or location callbacks
        // reach a paused fragment.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        locationTracker.removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission helper, which was given this fragment as its
        // callback target in setupFragmentViews.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Location listening needs both permissions; without them it waits for
        // onPermissionGranted. The journey and the stops are refreshed on every resume.
        if(hasLocationPermission())
        {
            startLocationTracking();
        }
        preferences.registerOnSharedPreferenceChangeListener(this);

        dashboardPresenter.onResume();
        refreshJourney();
        refreshStops();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The presenter writes its state into the bundle before the superclass writes its own.
        dashboardPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key)
    {
        // The key argument can be null when preferences are cleared on newer Android versions; such
        // a call is ignored, as switching on a null String would throw.
        if(key == null)
        {
            return;
        }
        // Each key maps to a single presenter call; any other key falls through with no action.
        switch(key)
        {
            // Locations (last few searches).
            case "recent_searches":
                dashboardPresenter.retryLoad();
                break;

            case "favourite_locations":
                dashboardPresenter.hideLoading();
                break;

            case "favourite_bus_routes":
                dashboardPresenter.showLoadingIndicator();
                break;

            case "walking_distance":
                dashboardPresenter.showTitle(preferences.getWalkingDistance());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The default HOME place is seeded before the presenter binds to the root view. With
        // permission, refreshing starts at once. Without it, the request is posted on the view
        // with a 500 ms delay, so it runs later on the main thread.
        ensureDefaultHomePlace();

        dashboardPresenter.onViewCreated(binding.getRoot(), savedInstanceState);
        dashboardPresenter.setFavouritesVisible(featureFlags.isJourneyMapEnabled());

        // Auto refresh if possible
        if(hasLocationPermission())
        {
            dashboardPresenter.setRefreshing(true);
            startLocationTracking();
        }
        else
        {
            // Ask for the location permission shortly after the view is shown.
            view.postDelayed(this::requestLocation, 500);
        }
    }

    private boolean hasLocationPermission()
    {
        // Both fine and coarse location must be granted; holding only coarse counts as no
        // permission.
        return permissionHelper.hasAllPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    private void requestLocation()
    {
        permissionHelper.requestLocationPermission();
    }

    public static DashboardFragment newInstance()
    {
        return new DashboardFragment();
    }

    @Override
    public void onGetTrainStationsFailed(Throwable throwable)
    {
        timber.log.Timber.tag("DashboardFragment").d("onGetTrainStationsFail: ");
    }

    @Override
    public void searchSavedPlace(final SavedPlace savedPlace)
    {
        SearchSavedPlacesActivity.startForSavedPlace(this, 120, savedPlace);
    }

    @Override
    public void showTrainStations(TrainStationsResult trainStationsResult)
    {
        dashboardPresenter.showTrainStations(trainStationsResult.getData());
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener()
    {
        return analytics4;
    }

    @Override
    public void onOriginChanged(String origin)
    {
        // Opens the location search under request code 10, passing the "end_location" key and the
        // current text; onDestinationChanged does the same with "start_location". This class's
        // switch has no case for 10, so only super.onActivityResult handles the choice.
        LocationSearchActivity.startFromFragment(
                SearchLocationsActivity.class,
                this,
                10,
                "end_location",
                origin
        );
    }

    @Override
    public void onGetBusStopsFailed(final Throwable throwable)
    {
        timber.log.Timber.tag("DashboardFragment").d("onGetBusStopsFail: ");
    }

    @Override
    public void onPermissionDenied()
    {
        dashboardPresenter.setRefreshing(false);
    }

    @Override
    public void setAutoLocate(boolean autoLocate)
    {
        // Read by updateMapLocation and onLocationUpdate; see the field for what switches it.
        this.autoLocate = autoLocate;
    }

    @Override
    public void onDestinationChanged(String destination)
    {
        LocationSearchActivity.startFromFragment(
                SearchLocationsActivity.class,
                this,
                10,
                "start_location",
                destination
        );
    }

    @Override
    public void clearRecentSearches()
    {
        // Uses the same presenter call as a "recent_searches" preference change.
        dashboardPresenter.retryLoad();
    }

    @Override
    public void onBusStopsLoaded(final BusStopsResult result)
    {
        dashboardPresenter.showBusStops(result.getData());
    }

    @Override
    public void saveFavourite(final Favourite favourite)
    {
        // The favourite is stored in preferences only; the presenter is not told here.
        preferences.addFavourite(favourite);
    }
}
