/*
 * Shows a bus stop's departure board, optionally filtered to a line and to buses reaching a given
 * arrival stop, at live time or at a chosen time. Arguments from the factory methods are read in
 * onCreate. refresh then resolves stop codes from names and coordinates through
 * presenter.showNearbyStops, and the codes come back through onBusCodeResolved. Once the needed
 * codes are known, loadRealTime asks for departures, and results arrive through showRealTime,
 * showRealTimeEmpty or showRealTimeError. busCode, arrivalBusCode, title and routeTimeQuery are
 * the state shared along that path; onResume, showLoading and onDateTimeSelected restart it.
 */
package garridor;

import analytics.FavouriteAnalytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.favourites.FavouriteFragment;
import realtimebus.GarriDorInteractor;
import app.realtime.bus.ListItem;

import app.ui.BaseFragment;

import bustracking.BusStopTracker;

import datetime.DateTimeUtils;

import com.selridex.app.App;
import com.selridex.app.model.bus.BusCode;
import com.selridex.app.model.bus.GarriDor;
import com.selridex.app.persistence.Favourite;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesTimetable;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;

import config.ConfigManager;

import app.ui.binding3.RealTimeInformationBinding;

import app.util2.DateFormats;

import app.favourites2.FavouriteStopDialogFragment;

import di.favourites.ViewModule;

import java.util.Calendar;

import app.disruption.DisruptionView;

import app.pelvonor.OperatorGroup;

import app.departures3.DepartureView;

import busstop.BusStopController;

public class GarriDorFragment extends FavouriteFragment implements GarriDorView {
    /**
     * Built in onBusCodeResolved, so it stays null until the departure stop is resolved; setTitle
     * can receive that null before then.
     */
    private String title;
    /**
     * Null until the departure stop resolves; refresh uses it to choose between resolving and
     * loading, and once it is set onBusCodeResolved treats later codes as the arrival stop.
     */
    private String busCode;
    private Calendar routeTime;
    private String arrivalName;
    private double arrivalLat;
    private double arrivalLng;
    /**
     * Stays null when no arrival name was given and is passed through as-is to
     * showBusPelvoNorDetail.
     */
    private String arrivalBusCode;
    private String serviceNumber;
    /**
     * Only newInstanceTod sets bus_is_tod; for every other factory getBoolean returns its default
     * of false.
     */
    private boolean isTod;
    private RealTimeInformationBinding binding;
    GarriDorInteractor presentation;
    DepartureView presenter;
    DisruptionView navigator;
    BusStopTracker analytics;
    ConfigManager featureFlags;
    BusStopController favouritePrompt;
    private String busName;
    private String busLine;
    private double busLat;
    private double busLng;
    /**
     * Null means live departures; otherwise it is routeTime formatted with DateFormats.API_FORMAT.
     */
    private String routeTimeQuery;

    /**
     * The analytics flag records whether a specific time was requested; busLine and routeTimeQuery
     * may each be null.
     */
    private void loadRealTime() {
        analytics.trackRealTimeRequest(routeTimeQuery != null);
        presenter.showStopDepartures(busCode, busLine, routeTimeQuery);
    }

    /**
     * No line or arrival stop, so only the departure stop is resolved; route_time makes
     * openRouteMap use showTrainArrival.
     */
    public static BaseFragment newInstanceAtTime(String name, double lat, double lng, Calendar calendar) {
        GarriDorFragment fragment = new GarriDorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bus_name", name);
        bundle.putDouble("bus_lat", lat);
        bundle.putDouble("bus_lng", lng);
        bundle.putSerializable("route_time", calendar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No route_time is stored, so routeTime stays null and openRouteMap passes isTod to
     * showAreaDisruption.
     */
    public static BaseFragment newInstanceTod(String name, double lat, double lng, boolean isTod) {
        GarriDorFragment fragment = new GarriDorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bus_name", name);
        bundle.putDouble("bus_lat", lat);
        bundle.putDouble("bus_lng", lng);
        bundle.putBoolean("bus_is_tod", isTod);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-null arrivalName makes refresh and onBusCodeResolved resolve a second stop before
     * departures load.
     */
    public static BaseFragment newInstanceWithArrival(String name, String line, double lat, double lng,
            String arrivalName, double arrivalLat, double arrivalLng, String serviceNumber) {
        GarriDorFragment fragment = new GarriDorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bus_name", name);
        bundle.putString("bus_line", line);
        bundle.putDouble("bus_lat", lat);
        bundle.putDouble("bus_lng", lng);
        bundle.putString("bus_arrival_name", arrivalName);
        bundle.putDouble("bus_arrival_lat", arrivalLat);
        bundle.putDouble("bus_arrival_lng", arrivalLng);
        bundle.putDouble("bus_arrival_lng", arrivalLng);
        bundle.putString("bus_service_number", serviceNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstanceWithArrival plus route_time, so the board opens at that time.
     */
    public static BaseFragment newInstanceWithArrivalAtTime(String name, String line, double lat, double lng,
            String arrivalName, double arrivalLat, double arrivalLng, String serviceNumber, Calendar calendar) {
        GarriDorFragment fragment = new GarriDorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bus_name", name);
        bundle.putString("bus_line", line);
        bundle.putDouble("bus_lat", lat);
        bundle.putDouble("bus_lng", lng);
        bundle.putString("bus_arrival_name", arrivalName);
        bundle.putDouble("bus_arrival_lat", arrivalLat);
        bundle.putDouble("bus_arrival_lng", arrivalLng);
        bundle.putDouble("bus_arrival_lng", arrivalLng);
        bundle.putString("bus_service_number", serviceNumber);
        bundle.putSerializable("route_time", calendar);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Resolves the departure stop first, then the arrival stop if one was given, then loads departures.
    private void refresh() {
        // Nothing resolved yet: look up the departure stop by name and coordinates, filtered by
        // serviceNumber.
        if (busCode == null) {
            presenter.showNearbyStops(busName, busLat, busLng, serviceNumber);
        } else {
            // Departure known but an arrival was requested and not yet resolved, so departures
            // must wait for that code.
            if (arrivalBusCode == null && arrivalName != null) {
                presenter.showNearbyStops(arrivalName, arrivalLat, arrivalLng, serviceNumber);
                return;
            }
            loadRealTime();
        }
    }

    @Override
    public void showRealTimeData(ListItem listItem) {
        // Type 2 rows carry live data and type 3 rows timetable data; both expose the same line,
        // direction and operator fields, and any other type is ignored.
        int type = listItem.getViewType();
        String line;
        String lineDirection;
        String operator;
        OperatorGroup operatorGroup;
        if (type != 2) {
            if (type != 3) {
                return;
            }
            RealTimeBusDataAttributesTimetable timetable = (RealTimeBusDataAttributesTimetable) listItem.getData();
            line = timetable.getLine();
            lineDirection = timetable.getLineDirection();
            operator = timetable.getOperator();
            operatorGroup = timetable.getOperatorGroup();
        } else {
            RealTimeBusDataAttributesLive live = (RealTimeBusDataAttributesLive) listItem.getData();
            line = live.getLine();
            lineDirection = live.getLineDirection();
            operator = live.getOperator();
            operatorGroup = live.getOperatorGroup();
        }
        // Uses the departure stop's code with the tapped row's line details; arrivalBusCode is
        // null when no arrival stop was given.
        navigator.showBusPelvoNorDetail(busCode, line, lineDirection, operator, operatorGroup, arrivalBusCode);
    }

    @Override
    public void onTimeSelectorClicked() {
        super.onTimeSelectorClicked();
        // routeTime is null when the board was opened without a time.
        presentation.showTimePicker(routeTime, timePickerMode, "bus_departure_board");
    }

    @Override
    public void showError(Throwable throwable) {
        // A UserFriendlyException gets its own display first; every error, that one included, then
        // ends loading and shows the generic server message.
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyError((UserFriendlyException) throwable);
        }
        presentation.setLoading(false);
        presentation.showMessage(R.string.server_error_generic);
    }

    @Override
    protected void inject() {
        // Fills the package-visible dependency fields through the app component extended with a
        // ViewModule for this view.
        App.getInstance().getAppComponent().plus(new ViewModule(this)).inject(this);
    }

    @Override
    public void onBusCodeResolved(BusCode code) {
        // The first code to arrive is taken as the departure stop; e.g. with busLine "12" the
        // title is real_time_bus_title filled with "12" and the stop name, otherwise just the stop
        // name.
        if (busCode == null) {
            busCode = code.getCode();
            favourite.setCode(busCode);
            if (busLine != null) {
                title = String.format(getString(R.string.real_time_bus_title), busLine, code.getBusStopName());
            } else {
                title = code.getBusStopName();
            }
            // Returning here means departures load only on the next callback, the one carrying the
            // arrival code.
            if (arrivalBusCode == null && arrivalName != null) {
                presenter.showNearbyStops(arrivalName, arrivalLat, arrivalLng, serviceNumber);
                return;
            }
        }
        // Reached on a later call once busCode is set: with departure D then arrival A, the first
        // call sets busCode to D and requests A, and the second sets arrivalBusCode to A and
        // loads.
        if (arrivalBusCode == null && arrivalName != null) {
            arrivalBusCode = code.getCode();
        }
        loadRealTime();
    }

    @Override
    protected void onFavouriteClicked() {
        // Toggles the favourite; only the add path notifies favouritePrompt and opens the
        // first-time favourite dialog, and both paths are tracked.
        if (preferences.isFavourite(favourite.getId())) {
            preferences.removeFavourite(favourite);
            setFavouriteIconChecked(false);
        } else {
            favouritePrompt.onFavouriteAdded();
            preferences.addFavourite(favourite);
            setFavouriteIconChecked(true);
            new FavouriteStopDialogFragment.Builder(getChildFragmentManager(), this, favourite).setFavouritedFirstTime(true).show();
        }
        analytics.trackFavouriteToggled();
    }

    @Override
    public void showRealTimeEmpty() {
        // The empty-state message is shown only if nothing is displayed, so earlier results stay
        // visible.
        presentation.setTitle(title);
        updateLineAction();
        presentation.setLoading(false);
        if (presentation.isEmpty()) {
            presentation.showMessage(R.string.real_time_results_empty_state);
        } else {
            presentation.hideMessage();
        }
    }

    @Override
    public void showRealTime(GarriDor garriDor) {
        presentation.setTitle(title);
        presentation.setLoading(false);
        presentation.hideMessage();
        // The countdown preference decides how departure times are presented.
        presentation.showRealTime(garriDor, preferences.isBusLiveTimeCountdownEnabled());
        updateLineAction();
    }

    @Override
    public void showRealTimeError(Throwable throwable) {
        // Same pattern as the empty case: an existing board is kept and only an empty one shows
        // the error message.
        presentation.setTitle(title);
        updateLineAction();
        presentation.setLoading(false);
        if (presentation.isEmpty()) {
            presentation.showMessage(R.string.server_error_generic);
        } else {
            presentation.hideMessage();
        }
    }

    @Override
    public void showLoading() {
        // Clears any message and shows the spinner before refresh re-resolves or reloads.
        presentation.hideMessage();
        presentation.setLoading(true);
        refresh();
    }

    @Override
    public void openRouteMap() {
        analytics.trackRouteMapOpened();
        // A chosen time opens showTrainArrival at that time; without one, showAreaDisruption gets
        // the stop position and isTod.
        Calendar calendar = routeTime;
        if (calendar != null) {
            navigator.showTrainArrival(busName, busLat, busLng, calendar);
        } else {
            navigator.showAreaDisruption(busName, busLat, busLng, isTod);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assumes creation through a newInstance factory; without arguments getArguments() is null
        // and these reads throw.
        busName = getArguments().getString("bus_name");
        busLine = getArguments().getString("bus_line");
        // Missing doubles read as 0.0, e.g. arrival coordinates from newInstanceAtTime, which are
        // unused because arrivalName is null.
        busLat = getArguments().getDouble("bus_lat");
        busLng = getArguments().getDouble("bus_lng");
        arrivalName = getArguments().getString("bus_arrival_name");
        arrivalLat = getArguments().getDouble("bus_arrival_lat");
        arrivalLng = getArguments().getDouble("bus_arrival_lng");
        serviceNumber = getArguments().getString("bus_service_number");
        routeTime = (Calendar) getArguments().getSerializable("route_time");
        isTod = getArguments().getBoolean("bus_is_tod");
        // The favourite menu exists only when the bus favourites flag is on.
        setHasOptionsMenu(featureFlags.isFavouritesBusEnabled());
        favourite = new Favourite(busName, "favourite_type_bus");
        favourite.setLat(busLat);
        favourite.setLng(busLng);
        // busCode is still null in a new fragment; onBusCodeResolved sets the real code on the
        // favourite later.
        favourite.setCode(busCode);
        favourite.setTod(isTod);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The binding is kept because onViewCreated hands its root to presentation.init.
        binding = RealTimeInformationBinding.inflate(inflater, group, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The prompt is dismissed both here and whenever the fragment is hidden.
        favouritePrompt.dismiss();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            favouritePrompt.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Work started for this board is stopped while paused; onResume calls refresh to start it
        // again.
        presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If results are already displayed, title, line action and spinner are restored before
        // refreshing.
        if (!presentation.isEmpty()) {
            presentation.setTitle(title);
            updateLineAction();
            presentation.setLoading(false);
        }
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The saved-state bundle is passed on so presentation can restore itself.
        presentation.init(binding.getRoot(), bundle);
        presentation.setLoading(true);
        Calendar calendar = routeTime;
        if (calendar != null) {
            // Set here, before onResume runs refresh, so the first loadRealTime already carries
            // the chosen time.
            routeTimeQuery = DateFormats.format(calendar.getTime(), DateFormats.API_FORMAT);
            presentation.setDateTime(routeTime, true);
        }
        analytics.trackScreenOpened(busLine != null);
    }

    @Override
    public void onDateTimeSelected(Calendar calendar, boolean departAfter) {
        // Old results are cleared and the spinner shown before the new request goes out.
        super.onDateTimeSelected(calendar, departAfter);
        routeTime = calendar;
        presentation.clearResults();
        presentation.setDateTime(calendar, departAfter);
        presentation.hideMessage();
        presentation.setLoading(true);
        // A time of "now" means live departures, so no time is sent.
        if (DateTimeUtils.isSameDateTime(calendar, DateTimeUtils.now())) {
            routeTimeQuery = null;
        } else {
            // Any other time is sent, e.g. a chosen evening time becomes its API_FORMAT string.
            routeTimeQuery = DateFormats.format(calendar.getTime(), DateFormats.API_FORMAT);
        }
        // Called directly rather than through refresh, so it uses whatever busCode currently
        // holds.
        loadRealTime();
    }

    private void updateLineAction() {
        // The line action is offered only when the board was opened for a specific line.
        presentation.setLineActionVisible(busLine != null);
    }

    @Override
    protected FavouriteAnalytics getFavouriteAnalytics() {
        // The same tracker serves as this fragment's favourite analytics.
        return analytics;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The icon's checked state is read from preferences using busName.
        setFavouriteIconChecked(preferences.isFavourite(busName));
    }

    @Override
    public void saveFavourite(Favourite favourite) {
        // Stores the favourite passed in, such as one edited in the favourite dialog.
        preferences.addFavourite(favourite);
    }
}
