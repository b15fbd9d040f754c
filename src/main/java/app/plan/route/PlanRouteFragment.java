/*
 * Screen that takes an origin and a destination from its arguments, asks RoutePlanPresenter for
 * journeys and shows the outcome in the injected EvvaRoView. Entries titled with the
 * current-location label first pass through the permission flow and LocationProvider, and the
 * first location fix replaces them with coordinates before a search runs. Location changes, swaps,
 * picked times, a denied permission and resuming with an empty result view all lead into
 * refreshRoute, which does nothing unless both ends are set. The injected fields come from
 * setupFragmentViews, which must run before any of them is used.
 */
package app.plan.route;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics5.AnalyticsReadyListener;
import app.dialog.ErrorDialogs;
import app.di.fragment5.FragmentModule;
import app.evvaro.EvvaRoView;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.planroute.RoutePlanPresenter;
import app.ui.LocationSearchActivity;
import app.ui.BackPressHandler;
import app.ui.JourneySearchFragment;
import app.ui.binding3.FragmentRouteResultsBinding;
import app.util2.DateUtils;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;

import datetime.DateTimeUtils;
import datetime.TimePickerListener;

import journey.options.RouteOptionListener;
import journey.results2.EvvaRoListener;
import journey.tracking.JourneyPlannerTracker;

import location.LocationProvider;
import location.LocationUpdateListener;

import app.analytics.AnalyticsImpl;

import java.util.Calendar;

import javax.inject.Inject;

public class PlanRouteFragment extends JourneySearchFragment
        implements PlanRouteView, BackPressHandler, TimePickerListener, LocationUpdateListener, PermissionCallbacks {

    @Inject
    EvvaRoView loadingView;

    @Inject
    RoutePlanPresenter routeService;

    @Inject
    PreferencesManager preferences;
    @Inject
    EvvaRoListener navigator;

    @Inject
    JourneyPlannerTracker searchPresenter;

    @Inject
    LocationProvider locationProvider;

    @Inject
    PermissionFlow permissionHelper;


    /**
     * A true value makes refreshRoute call planJourney. onDateChanged stores the inverse of the
     * picker's arrive-by flag here.
     */
    private boolean arriveBy = true;
    /**
     * This stays null until a time is picked. Until then refreshRoute uses the current time and
     * onRouteSelected opens the plain route map.
     */
    private Calendar travelDate;
    @Inject
    RouteOptionListener routeTracker;
    private FragmentRouteResultsBinding binding;

    @Inject
    AnalyticsImpl analyticsTracker;

    public PlanRouteFragment() {
        // Required empty public constructor
    }

    /**
     * onCreate reads these two argument keys back with getArguments() and no null check, so the
     * fragment must be created through this method.
     */
    public static PlanRouteFragment newInstance(FirstGroupLocation origin, FirstGroupLocation destination) {
        PlanRouteFragment fragment = new PlanRouteFragment();
        Bundle args = new Bundle();
        args.putParcelable("location_origin", origin);
        args.putParcelable("location_destination", destination);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records that the system prompt was shown once; nothing saves it, so a recreated fragment
     * starts again at false.
     */
    private boolean locationPermissionRequested;

    /**
     * With permission, location either subscribes or reports location off; without it, ask on the
     * first attempt or if a rationale applies, otherwise show denied.
     */
    private void requestLocationPermission() {
        if (permissionHelper.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (locationProvider.isAvailable()) {
                // Registration lasts for one fix, because onLocationUpdate removes the listener
                // after the first update, and onDestroy also removes it.
                locationProvider.addListener(this);
            } else {
                loadingView.showLocationDisabled();
                loadingView.hideLoading();
            }
        } else if (!locationPermissionRequested
                || permissionHelper.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                | permissionHelper.shouldShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The flag is set before asking, so a later call without a rationale reaches the
            // denied branch instead of prompting again.
            locationPermissionRequested = true;
            permissionHelper.requestLocationPermission();
        } else {
            loadingView.showPermissionDenied();
            loadingView.hideLoading();
        }
    }


    @Override
    protected void setupFragmentViews(){
        App.getInstance().getAppComponent().fragmentInjector(new FragmentModule(this)).inject(this);
        // This must follow the inject() call, since permissionHelper is null until then; it routes
        // permission results back to onPermissionGranted and onPermissionDenied here.
        permissionHelper.setCallbacks(this);
    }

    @Override
    public void updateLocation(String key, FirstGroupLocation location) {
        super.updateLocation(key, location);
        refreshRoute();
    }

    @Override
    public void refreshRoute() {
        if (origin != null && destination != null) {
            loadingView.showLoading();
            loadingView.hideMessage();

            // Example: with no picked date and the default flag true, the search uses the current
            // time and goes to planJourney.
            Calendar usedTime = travelDate != null ? travelDate : DateTimeUtils.now();
            analyticsTracker.trackRouteSearch(origin.getTitle(), destination.getTitle());
            searchPresenter.trackTimeSelection(arriveBy);
            searchPresenter.trackDestinationSearch(origin.getTitle(), destination.getTitle());
            // After onDateChanged received pickerArriveBy true, this flag is false and the request
            // goes to planReturnJourney.
            if (arriveBy) {
                routeService.planJourney(origin.getValue(), destination.getValue(), DateUtils.formatDate(usedTime.getTime(), DateUtils.utcDateTimeParser));
            } else {
                routeService.planReturnJourney(origin.getValue(), destination.getValue(), DateUtils.formatDate(usedTime.getTime(), DateUtils.utcDateTimeParser));
            }
        }
    }

    @Override
    public void onPermissionDenied() {
        // Loading is hidden first, and refreshRoute then plans with origin and destination as they
        // stand, without resolving any current-location entry.
        loadingView.hideLoading();
        refreshRoute();
    }

    @Override
    public void refreshOrRequestLocation() {
        // Unlike refreshRoute, this line dereferences origin and destination without a null check,
        // so both must be set. The single | compares both titles every time, and a match on either
        // one sends the flow through location permission before any search.
        boolean requireLocation = origin.getTitle().equals(getString(R.string.current_location))
                | destination.getTitle().equals(getString(R.string.current_location));

        if (requireLocation) {
            requestLocationPermission();
        } else {
            refreshRoute();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof UserFriendlyException) {
            // Only UserFriendlyException gets a dialog, while every error clears the routes and
            // shows the error state.
            ErrorDialogs.showFragmentError(this, (UserFriendlyException) throwable);
        }

        loadingView.clearRoutes();
        loadingView.hideLoading();
        loadingView.showError();
    }

    @Override
    public void showRoutes(PlanRouteResult routeResponse) {
        loadingView.clearRoutes();
        loadingView.hideLoading();
        loadingView.showRoutes(routeResponse.getRoutes());
        // An empty result list is still displayed, but it neither records a recent search nor
        // refreshes the navigator.
        if (routeResponse.getRoutes().size() > 0) {
            preferences.saveRecentSearch(
                    routeResponse.getData().getAttributes().getOrigin(),
                    routeResponse.getData().getAttributes().getDestination());
            navigator.refreshResults();
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        if (origin.getTitle().equals(getString(R.string.current_location))) {
            // The title is kept as the current-location label, so a later refreshOrRequestLocation
            // asks for a location again instead of reusing these coordinates.
            origin = FirstGroupLocation.fromLatLng(origin.getTitle(), location.getLatitude(), location.getLongitude());
        }

        if (destination.getTitle().equals(getString(R.string.current_location))) {
            destination = FirstGroupLocation.fromLatLng(destination.getTitle(), location.getLatitude(), location.getLongitude());
        }

        // Unsubscribing right after the first fix stops later updates from triggering repeated
        // searches.
        locationProvider.removeListener(this);
        refreshRoute();
    }

    @Override
    public void swapLocations() {
        super.swapLocations();
        refreshRoute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        origin = getArguments().getParcelable("location_origin");
        destination = getArguments().getParcelable("location_destination");

        // This relies on injection having already happened, because searchPresenter is an injected
        // field.
        searchPresenter.trackJourneyOptions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRouteResultsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        routeService.cancel();
        locationProvider.removeListener(this);
        super.onDestroy();
        // The binding is cleared only after super.onDestroy(). onViewCreated reads
        // binding.getRoot(), so the binding is valid only between onCreateView and here.
        binding= null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper received this fragment as its callbacks in setupFragmentViews, so a grant or
        // denial comes back through onPermissionGranted or onPermissionDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A search runs on resume only while the results view is empty, so coming back to shown
        // routes does not query again.
        if (loadingView.isEmpty()) {
            refreshRoute();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callbacks.onViewCreated(view, savedInstanceState);
        loadingView.onViewCreated(binding.getRoot(), savedInstanceState);
        // travelDate can still be null here, and the view receives it as is along with the current
        // flag.
        loadingView.updateTime(travelDate, arriveBy);

        callbacks.showFromStation(origin.getTitle());
        callbacks.showToStation(destination.getTitle());

        // On restore, both ends are re-applied under their location keys, and each call also runs
        // refreshRoute.
        if (savedInstanceState != null) {
            updateLocation("start_location", origin);
            updateLocation("end_location", destination);
        }
    }

    @Override
    public void onRouteSelected(Route route) {
        routeTracker.trackSelection();
        // A picked time goes along with the route, and without one the navigator opens the route
        // map alone.
        if (travelDate != null) {
            navigator.showRouteForDate(route, travelDate);
        } else {
            navigator.showRouteMap(route);
        }
    }

    @Override
    public void onDateChanged(Calendar time, boolean pickerArriveBy) {
        // The picker reports arrive-by; this screen's flag (and the results view's) means leave-at.
        boolean arriveBy = !pickerArriveBy;
        // An unchanged flag and time returns early, so reopening the picker without changes does
        // not start a new search.
        if (arriveBy == this.arriveBy && DateTimeUtils.isSameTime(time, travelDate)) {
            return;
        }

        travelDate = time;
        this.arriveBy = arriveBy;
        loadingView.updateTime(time, arriveBy);
        refreshRoute();
    }

    @Override
    public void showRouteResults() {
        // The picker opens with the current travelDate and flag, and its answer comes back through
        // onDateChanged.
        loadingView.showDateTimePicker(getString(R.string.title_route_results), travelDate, arriveBy);
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return searchPresenter;
    }

    @Override
    public void onPermissionGranted() {
        // Runs the permission check again, and with permission now held it reaches the branch that
        // subscribes for location or reports it off.
        requestLocationPermission();
    }

    @Override
    public void onOriginChanged(String origin) {
        LocationSearchActivity.startFromFragment(SearchLocationsActivity.class, this, 10, "end_location", origin);
    }

    @Override
    public void onDestinationChanged(String destination) {
        LocationSearchActivity.startFromFragment(SearchLocationsActivity.class, this, 10, "start_location", destination);
    }

    @Override
    public boolean onBackPressHandled() {
        return false;
    }
}
