/*
 * Container fragment that hosts a stack of child screens, starting with the dashboard. It opens
 * new children for route planning, route details and dated route details. The disruption and
 * notice calls of DisruptionView are forwarded unchanged to the injected delegate. On creation,
 * and again each time the fragment becomes visible, the analytics object is reset and then
 * tracked. navigator, progressView and delegate are package-private so injection can assign them;
 * onCreate dereferences progressView directly, so it must be set by then.
 */
package journey.results2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsImpl;
import app.pelvonor.OperatorGroup;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardView;
import app.di.context.ContextModule;
import app.disruption.DisruptionView;
import app.plan.route.PlanRouteFragment;
import app.shortcuts.search.ShortcutAction;
import app.ui.FragmentStackFragment;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.train.TrainDeparture;
import routedetails.RouteDetailsFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EvvaRoFragment extends FragmentStackFragment implements EvvaRoListener, DisruptionView {

    /**
     * Run before any route-planning screen is considered in showRouteBetween.
     */
    ShortcutAction navigator;
    AnalyticsImpl progressView;
    /**
     * Target of the disruption, notice and bus calls forwarded below.
     */
    DisruptionView delegate;

    public static EvvaRoFragment newInstance() {
        return new EvvaRoFragment();
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance().getAppComponent().plusContextModule(new ContextModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same reset-then-track pair as in onHiddenChanged, so creation and each return to view
        // are handled alike.
        progressView.reset();
        progressView.track();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible. The null check covers a call before
        // injection, which onCreate does not guard against.
        if (!hidden && progressView != null) {
            progressView.reset();
            progressView.track();
        }
    }

    @Override
    protected void showInitialFragment() {
        // The dashboard is always the first child pushed onto the stack.
        showDefaultContent();
    }

    public void showDefaultContent() {
        pushFragmentDefault(DashboardFragment.newInstance());
    }

    @Override
    public void refreshResults() {
        // Scans only direct children. The first DashboardFragment found has its recent searches
        // cleared and the loop stops, so at most one is cleared. The cast relies on
        // DashboardFragment implementing DashboardView.
        List<Fragment> currentFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : currentFragments) {
            if (fragment instanceof DashboardFragment) {
                ((DashboardView) fragment).clearRecentSearches();
                break;
            }
        }
    }

    @Override
    public void showRouteBetween(FirstGroupLocation from, FirstGroupLocation to) {
        // navigator runs even when a plan screen already exists and nothing is pushed.
        navigator.run();
        // Matches by class name to keep a single PlanRouteFragment. An existing one is left as it
        // is and never receives the new from and to locations.
        if (!hasFragment(PlanRouteFragment.class.getName())) {
            pushFragmentDefault(PlanRouteFragment.newInstance(from, to));
        }
    }

    @Override
    public void showRouteMap(Route route) {
        // Same details screen as showRouteForDate, but without a time.
        pushFragmentDefault(RouteDetailsFragment.newInstance(route));
    }

    @Override
    public void showRouteForDate(Route route, Calendar date) {
        // The Calendar is passed on so the details screen opens for that date and time.
        pushFragmentDefault(RouteDetailsFragment.newInstanceWithTime(route, date));
    }

    @Override
    public void showTrainArrival(String stationCode, double lat, double lon, Calendar arrival) {
        delegate.showTrainArrival(stationCode, lat, lon, arrival);
    }

    @Override
    public void showTrainDeparture(TrainDeparture departure, String originCode, String destinationCode) {
        delegate.showTrainDeparture(departure, originCode, destinationCode);
    }

    @Override
    public void showServiceNotice(String url, String title, String body, String stationCode,
                                  String scheduledTime, boolean isService) {
        delegate.showServiceNotice(url, title, body, stationCode, scheduledTime, isService);
    }

    @Override
    public void showLocationDisruption(String url, String title, double lat, double lon, String faultDesc, double routeId, double statusCode, boolean isService){
        delegate.showLocationDisruption(url, title, lat, lon, faultDesc, routeId, statusCode, isService);
    }

    @Override
    public void showStationNotice(String url, String title, String body, boolean isService) {
        delegate.showStationNotice(url, title, body, isService);
    }

    @Override
    public void showTimedLocationDisruption(String url, String title, double lat, double lon, String faultDesc,
                                            double routeId, double statusCode, String recovery, Calendar stationRef) {
        delegate.showTimedLocationDisruption(url, title, lat, lon, faultDesc, routeId, statusCode, recovery, stationRef);
    }

    @Override
    public void showRouteDisruption(String url, String title, double lat, double lon, String faultDesc,
                                    double routeId, double daysValid, String recovery) {
        delegate.showRouteDisruption(url, title, lat, lon, faultDesc, routeId, daysValid, recovery);
    }

    @Override
    public void showDatedNotice(String url, String title, Date expiryOn, String recovery) {
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        // The list is passed unchanged, so empty or null handling is up to the delegate.
        delegate.showDisruptions(disruptions);
    }

    @Override
    public void showBusPelvoNor(String departureCrs, String operator, String journeyId,
                                     String serviceIdentifier, OperatorGroup operatorGroup) {
        delegate.showBusPelvoNor(departureCrs, operator, journeyId, serviceIdentifier, operatorGroup);
    }

    @Override
    public void showBusPelvoNorDetail(String departureCrs, String operator, String journeyId,
                                           String serviceIdentifier, OperatorGroup operatorGroup, String arrivalCrs) {
        delegate.showBusPelvoNorDetail(departureCrs, operator, journeyId, serviceIdentifier, operatorGroup, arrivalCrs);
    }

    @Override
    public void showAreaDisruption(String transportModeDesc, double statusCode, double routeId, boolean isService) {
        delegate.showAreaDisruption(transportModeDesc, statusCode, routeId, isService);
    }

    @Override
    public void showPointDisruption(String transportModeCode, String transportModeDesc, double statusCode, double routeId, boolean isService) {
        delegate.showPointDisruption(transportModeCode, transportModeDesc, statusCode, routeId, isService);
    }
}
