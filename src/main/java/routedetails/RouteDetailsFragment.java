/*
 * Hosts the route details screen. It reads a route, and optionally a time, from its arguments,
 * requests the route's full details, and passes the route through the lifecycle to an injected
 * presenter. setupFragmentViews injects the dependencies and registers the fragment for permission
 * callbacks. Location permission decides whether my-location is enabled. Ticket actions store a
 * TicketJourneyData under a shared ObjectStore key and then clear filters. Journey planner,
 * live-times and disruption requests go to the navigator, and exits are tracked on destroy or when
 * the fragment is hidden.
 */
package routedetails;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.route.Step;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.TicketJourneyData;
import com.selridex.net.models.UserFriendlyException;

import app.analytics5.AnalyticsReadyListener;
import config.ConfigManager;
import app.ui.binding3.RouteDetailsBinding;
import app.di.activity.ActivityModule;
import app.dialog.ErrorDialogs;
import app.disruption.DisruptionView;
import app.analytics4.JourneyExitTracker;
import filter.OptionsView;
import app.helpers.MapUtils;
import app.helpers.ObjectStore;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.ui.BackPressHandler;
import app.ui.HostedFragment;

import java.util.Calendar;

import javax.inject.Inject;

public class RouteDetailsFragment extends HostedFragment implements RouteDetailsView, BackPressHandler, PermissionCallbacks {

    @Inject
    DisruptionView navigator;
    @Inject
    JourneyExitTracker timer;
    @Inject
    app.route.presenter.RouteDetailsView routeTracker;
    @Inject
    PermissionFlow permissionHelper;
    @Inject
    app.routedetails.RouteDetailsView presenter;
    @Inject
    OptionsView ticketNavigator;
    @Inject
    app.routedetails.presenter.RouteDetailsView stepTracker;
    @Inject
    ConfigManager featureFlags;

    private RouteDetailsBinding binding;
    /**
     * Taken from the arguments in onCreate and replaced by the loaded route in
     * onRouteDetailsLoaded.
     */
    private Route route;
    /**
     * Stays null when the fragment was made with newInstance.
     */
    private Calendar routeTime;

    /**
     * Stores no time, so openJourneyPlanner uses its untimed branch unless the caller passes a
     * dateTime.
     */
    public static RouteDetailsFragment newInstance(Route route) {
        RouteDetailsFragment routeFragment = new RouteDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("route", route);
        routeFragment.setArguments(bundle);
        return routeFragment;
    }

    /**
     * The Calendar goes into the bundle as a Serializable and is read back under the same key in
     * onCreate.
     */
    public static RouteDetailsFragment newInstanceWithTime(Route route, Calendar dateTime) {
        RouteDetailsFragment routeFragment = new RouteDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("route", route);
        bundle.putSerializable("route_time", dateTime);
        routeFragment.setArguments(bundle);
        return routeFragment;
    }

    @Override
    protected void setupFragmentViews() {
        // Injects every @Inject field. The callback registration must come after it, because
        // permissionHelper is null until then.
        App.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        permissionHelper.setCallbacks(this);
    }

    @Override
    public void checkLocationPermission() {
        // Both fine and coarse location are required. If either is missing, a request is made, and
        // a later grant comes back through onPermissionGranted.
        if (permissionHelper.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.enableMyLocation();
        } else {
            permissionHelper.requestLocationPermission();
        }
    }

    @Override
    public void openDirections(Step step) {
        stepTracker.showWalkingNavigation();

        // The intent leads from the step's departure coordinates to its arrival coordinates.
        Intent intent = MapUtils.buildWalkingIntent(
                step.getDepartureCoordinates().getLat(), step.getDepartureCoordinates().getLng(),
                step.getArrivalCoordinates().getLat(), step.getArrivalCoordinates().getLng()
        );

        startActivity(intent);
    }

    @Override
    public void openTicketPurchase() {
        stepTracker.showSearchRailTicketsForJourney();

        // Uses the route's continuous train journey, so the route attributes must contain one.
        TicketJourneyData ticketJourneyData = new TicketJourneyData(
                route.getAttributes().getContinuousTrainJourney().getDepartureTime(),
                route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation(),
                route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation()
        );

        // onStepTicketClick uses the same key, so the most recent ticket action's data overwrites
        // earlier data.
        ObjectStore.putValue("train_ticket_cta_data", ticketJourneyData);
        ticketNavigator.clearFilters();
    }

    @Override
    public void onRouteDetailsLoaded(RouteDetailsResult routeDetailsResult) {
        // Later uses of the field, such as openTicketPurchase and showRouteLines, see the loaded
        // route instead of the one from the arguments.
        route = routeDetailsResult.getData();
        presenter.setRoute(route);
    }

    @Override
    public void onStepTicketClick(Step step) {
        stepTracker.showSearchRailTicketsForLeg();

        TicketJourneyData ticketJourneyData = new TicketJourneyData(
                step.getDepartureTime(),
                step.getDepartureTrainStation(),
                step.getArrivalTrainStation()
        );

        ObjectStore.putValue("train_ticket_cta_data", ticketJourneyData);
        ticketNavigator.clearFilters();
    }

    @Override
    public void openJourneyPlanner(String startName, String startAddress, double startLatitude, double startLongitude, String endName, double endLatitude, double endLongitude, String operatorCode, Calendar dateTime) {
        // Time precedence: an explicit dateTime wins, then routeTime from the arguments, else
        // untimed. For example, a fragment from newInstanceWithTime that receives null here uses
        // routeTime.
        if (dateTime != null) {
            navigator.showTimedLocationDisruption(startName, startAddress, startLatitude, startLongitude, endName, endLatitude, endLongitude, operatorCode, dateTime);
        } else if (routeTime != null) {
            navigator.showTimedLocationDisruption(startName, startAddress, startLatitude, startLongitude, endName, endLatitude, endLongitude, operatorCode, routeTime);
        } else {
            navigator.showRouteDisruption(startName, startAddress, startLatitude, startLongitude, endName, endLatitude, endLongitude, operatorCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments must contain "route", which both factory methods set; "route_time" may be
        // absent and then reads as null.
        route = getArguments().getParcelable("route");
        routeTime = (Calendar) getArguments().getSerializable("route_time");

        // Calls the injected trackers, so injection must already have run.
        routeTracker.loadRouteDetails(route.getId());
        stepTracker.showRouteDetailsMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is attached by the fragment machinery.
        binding = RouteDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The exit is tracked before super.onDestroy, and the presenter is destroyed afterwards.
        timer.trackExit();
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; onCreateView builds a new one.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only hiding counts as an exit; becoming visible again tracks nothing.
        if (hidden) {
            timer.trackExit();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        presenter.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the helper, whose callbacks were set to this fragment in
        // setupFragmentViews.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // The presenter resumes before super, the reverse of onPause, where super runs first.
        presenter.onResume();

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into outState before the superclass saves.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated must come before displayRoute and setRoute, since those draw into the root it sets
        // up.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.displayRoute(route);
        presenter.setRoute(route);
    }

    @Override
    public void showError(Throwable throwable) {
        // Throwables of any other type are dropped without a dialog.
        if (throwable instanceof UserFriendlyException) {
            ErrorDialogs.showFragmentError(this, (UserFriendlyException) throwable);
        }
    }

    @Override
    public void showDisruptions(Route route) {
        navigator.showDisruptions(route.getAttributes().getDisruptions());
    }

    @Override
    public void showRouteLines() {
        // Draws from the route field, so after loading it uses the loaded route.
        presenter.drawRoute(route, featureFlags.isRouteDetailsStepLinesEnabled());
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        // Supplies stepTracker to the superclass as the analytics ready listener.
        return stepTracker;
    }

    @Override
    public void onPermissionGranted() {
        // Re-checking after a grant takes the granted branch and enables my-location.
        checkLocationPermission();
    }

    @Override
    public void openLiveTimes(String startName, String startAddress, double startLatitude, double startLongitude, String endName, double endLatitude, double endLongitude, boolean isTrain) {
        navigator.showLocationDisruption(startName, startAddress, startLatitude, startLongitude, endName, endLatitude, endLongitude, isTrain);
    }

    @Override
    public boolean onBackPressHandled() {
        // Returns false, so this fragment never consumes a back press.
        return false;
    }

    /**
     * On denial nothing happens, and my-location stays off.
     */
    @Override
    public void onPermissionDenied() {
    }
}
