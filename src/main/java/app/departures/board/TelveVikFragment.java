/*
 * Shows a real-time rail departure or arrival board for one station, which can be filtered to a
 * destination, and lets the user favourite that station. onCreate reads the departure and arrival
 * fields from the arguments, and a stored favourite can override them. loadBoard then either asks
 * boardLoader to look up a missing station code, or records a recent board and polls it. Results
 * and errors come back through the TelveVikView callbacks and go on to presenter2 and navigator.
 * onResume reloads the board, while onPause cancels boardLoader and writes back a favourite
 * changed while shown.
 */
package app.departures.board;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.favourites2.FavouriteStopDialogFragment;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainCode;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;

import app.dialog.ErrorDialogs;

import app.helpers.LocationUtils;
import app.helpers.OperatorChecks;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.realtime.rail.RealTimeScreenView;

import app.ui.LocationSearchActivity;

import app.telvevik.FavouriteModule;

import app.favourites.FavouriteFragmentBase;

import app.disruption.DisruptionView;
import app.departures.analytics.DepartureBoardAnalytics;
import config.ConfigManager;
import app.favourites3.FavouriteSaver;
import app.departures2.DeparturesPresenter;
import datetime.DateTimeUtils;
import app.util2.DateUtils;
import app.analytics5.AnalyticsReadyListener;
import favourite.FavouriteLocation;

public class TelveVikFragment extends FavouriteFragmentBase implements TelveVikView {
    private String departureTitle;
    private String departureCode;
    /**
     * Package-private, like the other injected fields below, so FragmentFieldInjector can assign
     * it.
     */
    DeparturesPresenter boardLoader;
    /**
     * 0 selects the departures title and departures tracking, 1 the arrivals title; it changes
     * only through setSelectedTab.
     */
    private int tabIndex = 0;
    private String departureName;
    private double departureLat;
    private double departureLng;
    private String fromNlc;
    private String arrivalName;
    private String arrivalCode;
    /**
     * Both coordinates equal to Favourite.LOCATION_INVALID plus a null arrivalCode means no
     * destination filter; refreshLocation and onViewCreated test exactly that combination.
     */
    private double arrivalLat;
    private double arrivalLng;
    private boolean timeOfDayFlag;
    /**
     * Holds the four arrival values saved by clearArrivalSelection; onBackPressHandled restores
     * only while it is non-empty, so it must be cleared after each restore.
     */
    private Bundle pendingArgs = new Bundle();
    /**
     * Null means today's board; otherwise it holds the date string built in onDateChanged.
     */
    private String travelDate;
    ConfigManager featureFlags;
    DisruptionView navigator;
    FavouriteSaver favouriteEvents;
    DepartureBoardAnalytics analytics;
    RealTimeScreenView presenter2;
    PreferencesManager preferences;
    /**
     * Set when showLocations or onTrainCodeResolved changes the favourite; onPause persists only
     * when this is true and the station is already stored as a favourite.
     */
    private boolean favouriteDirty = false;

    /**
     * Copies the favourite into argument keys that onCreate reads back one for one, so a key
     * renamed here must be renamed there as well.
     */
    public static TelveVikFragment newInstance(FavouriteLocation favourite) {
        TelveVikFragment fragment = new TelveVikFragment();
        Bundle args = new Bundle();
        args.putString("train_departure_title", favourite.getCode());
        args.putString("train_departure_code", favourite.getName());
        args.putString("train_departure_name", favourite.getAddress());
        args.putDouble("train_departure_lat", favourite.getLatitude());
        args.putDouble("train_departure_lng", favourite.getLongitude());
        args.putString("train_arrival_nlc", favourite.getTown());
        args.putString("train_arrival_name", favourite.getPostcode());
        args.putString("train_arrival_code", favourite.getKind());
        args.putDouble("train_arrival_lat", favourite.getEasting());
        args.putDouble("train_arrival_lng", favourite.getNorthing());
        args.putBoolean("train_is_tod", favourite.isPinned());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void saveFavourite(Favourite favourite) {
        this.preferences.addFavourite(favourite);
    }

    @Override
    protected void setupFragmentViews() {
        // Adds a FavouriteModule for this fragment to the app component and injects it; every
        // injected field stays null until this has run.
        App.getInstance().getAppComponent().plus(new FavouriteModule(this)).inject(this);
    }

    /**
     * Removes the destination filter: the arrival coordinates become the invalid sentinel, name
     * and code become null, the search state is shown and the board reloads unfiltered.
     * refreshLocation calls it when a destination is already set.
     */
    private void clearArrivalSelection() {
        this.presenter2.clearDisplay();
        // Keep the cleared destination so a back press can restore it.
        if (OperatorChecks.isFlavour("firstbus")) {
            this.pendingArgs.putDouble("ArrivalLat", this.arrivalLat);
            this.pendingArgs.putDouble("ArrivalLng", this.arrivalLng);
            this.pendingArgs.putString("ArrivalCode", this.arrivalCode);
            this.pendingArgs.putString("ArrivalName", this.arrivalName);
        }

        double arrivalLng;
        // The chained assignment sets arrivalLat and the local to LOCATION_INVALID, then the local
        // is copied into arrivalLng.
        this.arrivalLat = arrivalLng = Favourite.LOCATION_INVALID;
        this.arrivalLng = arrivalLng;
        this.arrivalName = null;
        this.arrivalCode = null;
        this.setupSearchState();
        this.loadBoard();
    }

    /**
     * Takes one of three paths. With no departure code, the departure name and coordinates are
     * looked up. With an arrival name but no arrival code, the arrival is looked up instead.
     * Otherwise the codes are known (the arrival code may be null) and the board is recorded and
     * polled. For example, departureCode "ABC" with arrivalName set and arrivalCode null takes the
     * second path.
     */
    private void loadBoard() {
        if (this.departureCode == null) {
            this.boardLoader.loadNearbyStations(this.departureName, this.departureLat, this.departureLng);
        } else if (this.arrivalCode == null && this.arrivalName != null) {
            this.boardLoader.loadNearbyStations(this.arrivalName, this.arrivalLat, this.arrivalLng);
        } else {
            this.saveRecentBoard(this.departureCode, this.arrivalCode, this.travelDate);
            this.refreshBoards(this.departureCode, this.arrivalCode, this.travelDate);
        }

    }

    /**
     * Used when a destination filter is set; it enables the unfiltered toggle, and any tabIndex
     * other than 0 or 1 leaves the title as it was.
     */
    private void showSelectedTab() {
        this.presenter2.setUnfilteredEnabled(true);
        this.presenter2.showAllStationsLabel();
        switch (this.tabIndex) {
            case 0:
                this.showDeparturesTitle();
                break;
            case 1:
                this.showArrivalsTitle();
        }

    }

    /**
     * Used when no destination is set; under the firstbus flavour the unfiltered toggle stays
     * disabled and no filter label is shown.
     */
    private void setupSearchState() {
        boolean isFirstBus = OperatorChecks.isFlavour("firstbus");
        this.presenter2.setUnfilteredEnabled(!isFirstBus);
        if (!isFirstBus) {
            this.presenter2.showFilterByStationLabel();
        }

        this.presenter2.showWarning(this.departureName);
    }

    @Override
    public void onFavouritesCleared() {
        super.onFavouritesCleared();
        // Applies the base class's current date and expanded state again after it clears
        // favourites.
        this.presenter2.setDateTime(this.selectedDate, this.expanded, "rail_departure_board");
    }

    @Override
    public void showLocations(FirstGroupLocationResult results) {
        // Takes the first location whose CRS equals departureCode and stores its NLC and the
        // time-of-day flag in the favourite; later matches are ignored, and with no match nothing
        // changes.
        Iterator iterator = results.getFirstGroupLocations().iterator();

        while(iterator.hasNext()) {
            FirstGroupLocation location = (FirstGroupLocation)iterator.next();
            if (location.getCrs().equals(this.departureCode)) {
                this.fromNlc = location.getNlc();
                this.favourite.setNlc(this.fromNlc);
                this.favourite.setTod(this.timeOfDayFlag);
                this.favouriteDirty = true;
                break;
            }
        }

    }

    @Override
    public void onTrainCodeResolved(TrainCode code) {
        // Fills departureCode first; if the arrival still needs a lookup, it starts that lookup
        // and returns, so the next resolved code fills arrivalCode. Trace with departureCode null,
        // arrivalName set and arrivalCode null: the first call stores the departure and requests
        // the arrival. The second call skips this block, requests locations if fromNlc is missing,
        // stores the arrival code, then records and polls the board.
        if (this.departureCode == null) {
            this.departureCode = code.getCode();
            this.favourite.setCode(this.departureCode);
            this.favouriteDirty = true;
            if (this.arrivalCode == null && this.arrivalName != null) {
                this.boardLoader.loadNearbyStations(this.arrivalName, this.arrivalLat, this.arrivalLng);
                return;
            }
        }

        if (this.fromNlc == null) {
            // The lookup key is the CRS if known, then a non-empty departure name, then the title;
            // matches come back through showLocations and supply fromNlc.
            String locationId = this.departureCode != null ? this.departureCode : (!TextUtils.isEmpty(this.departureName) ? this.departureName : this.departureTitle);
            this.boardLoader.searchLocations(locationId, LocationUtils.trainStationGroup);
        }

        if (this.arrivalCode == null && this.arrivalName != null) {
            this.arrivalCode = code.getCode();
        }

        this.saveRecentBoard(this.departureCode, this.arrivalCode, this.travelDate);
        this.refreshBoards(this.departureCode, this.arrivalCode, this.travelDate);
    }

    /**
     * Starts polling for the location board and records it as a recent board; the arrival name is
     * kept only with an arrival code, so a null code stores a departure-only entry.
     */
    private void saveRecentBoard(String departureCode, String arrivalCode, String dateString) {
        this.boardLoader.pollDeparturesForLocation(departureCode, arrivalCode, dateString);
        RecentStationDepartureBoard recent = new RecentStationDepartureBoard(this.departureName, departureCode, arrivalCode == null ? null : this.arrivalName, arrivalCode, this.fromNlc, this.timeOfDayFlag);
        this.preferences.addRecentDepartureBoardStations(recent);
    }

    @Override
    protected void refreshFavourite() {
        // Toggles favourite status. A stored favourite is removed; otherwise it is saved, the
        // dirty flag is cleared and the first-time dialog is shown. The analytics event fires in
        // both cases.
        if (this.preferences.isFavourite(this.favourite.getId())) {
            this.preferences.removeFavourite(this.favourite);
            this.updateFavouriteState(false);
        } else {
            this.favouriteEvents.save();
            this.preferences.addFavourite(this.favourite);
            // Just persisted, so onPause has nothing more to write.
            this.favouriteDirty = false;
            this.updateFavouriteState(true);
            (new FavouriteStopDialogFragment.Builder(this.getChildFragmentManager(), this, this.favourite)).setFavouritedFirstTime(true).show();
        }

        this.analytics.trackFavouriteStation();
    }

    @Override
    public void refreshLocation() {
        // With no destination chosen, opens the station search, whose result returns under request
        // code 140; otherwise it removes the current filter.
        if (this.arrivalLat == Favourite.LOCATION_INVALID && this.arrivalLng == Favourite.LOCATION_INVALID && this.arrivalCode == null) {
            this.analytics.trackFilterByStation();
            this.openStationSearch();
        } else {
            this.analytics.trackShowAllServices();
            this.clearArrivalSelection();
        }

    }

    @Override
    public void onRailError(Throwable t) {
        // Only a UserFriendlyException gets an error dialog, but every error still leaves the
        // empty state showing.
        if (t instanceof UserFriendlyException) {
            this.showErrorIfAdded((UserFriendlyException)t);
        }

        this.presenter2.showEmptyState();
    }

    @Override
    public void onDeparturesError(Throwable t) {
        if (t instanceof UserFriendlyException) {
            this.showErrorIfAdded((UserFriendlyException)t);
        }

        this.presenter2.clearDisplay();
        this.presenter2.showEmptyState();
        this.presenter2.startRefresh();
        // If the filtered board fails because the arrival never got a code, the board is still
        // recorded and polled without an arrival.
        if (this.departureCode != null && this.arrivalCode == null && this.arrivalName != null) {
            this.saveRecentBoard(this.departureCode, null, this.travelDate);
        }

    }

    @Override
    public void onDisruptionsError(Throwable t) {
        if (t instanceof UserFriendlyException) {
            this.showErrorIfAdded((UserFriendlyException)t);
        }

        this.presenter2.startRefresh();
    }

    @Override
    public void openTrainDetails(TrainDeparture train, boolean arrivals) {
        // Departures use the train's own boarding and alighting stations, and fall back to this
        // board's codes when those are null or empty. Arrivals pass arrivalCode and departureCode
        // in the opposite argument slots.
        if (!arrivals) {
            String destination = train.getAlightingStation() != null && !train.getAlightingStation().isEmpty() ? train.getAlightingStation() : this.arrivalCode;
            String origin = train.getBoardingStation() != null && !train.getBoardingStation().isEmpty() ? train.getBoardingStation() : this.departureCode;
            this.navigator.showTrainDeparture(train, origin, destination);
        } else {
            this.navigator.showTrainDeparture(train, this.arrivalCode, this.departureCode);
        }

    }

    @Override
    public void showDeparturesTitle() {
        // The title needs a destination; with no arrivalName the current text is left as it is.
        if (this.arrivalName != null) {
            this.presenter2.showWarning(this.getString(R.string.real_time_departures_title, this.departureName, this.arrivalName));
        }

    }

    @Override
    public void showArrivalsTitle() {
        if (this.arrivalName != null) {
            this.presenter2.showWarning(this.getString(R.string.real_time_arrivals_title, this.departureName, this.arrivalName));
        }

    }

    @Override
    public boolean onBackPressHandled() {
        // Restore the destination cleared by clearArrivalSelection, if any.
        if (!this.pendingArgs.isEmpty() && OperatorChecks.isFlavour("firstbus")) {
            this.presenter2.clearDisplay();
            this.arrivalLat = this.pendingArgs.getDouble("ArrivalLat");
            this.arrivalLng = this.pendingArgs.getDouble("ArrivalLng");
            this.arrivalCode = this.pendingArgs.getString("ArrivalCode");
            this.arrivalName = this.pendingArgs.getString("ArrivalName");
            // Emptied so that a second back press falls through to the base class.
            this.pendingArgs.clear();
            this.showSelectedTab();
            this.loadBoard();
            return true;
        } else {
            return super.onBackPressHandled();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof UserFriendlyException) {
            ErrorDialogs.showFragmentError(this, (UserFriendlyException)t);
        }

    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return null;
    }

    /**
     * Tab 0 is tracked as departures and any other tab as arrivals.
     */
    @Override
    protected void refreshHost() {
        // Nothing is tracked while analytics is null or this tab isn't active; a non-null
        // arrivalName selects the filtered events.
        if (this.analytics != null && this.isActiveTab()) {
            if (this.arrivalName != null) {
                if (this.tabIndex != 0) {
                    this.analytics.trackFilteredArrivalsBoard();
                } else {
                    this.analytics.trackFilteredDeparturesBoard();
                }
            } else if (this.tabIndex != 0) {
                this.analytics.trackArrivalsBoard();
            } else {
                this.analytics.trackDeparturesBoard();
            }
        }

    }

    /**
     * Request code 140 matches openStationSearch. The chosen station's title and CRS become the
     * destination.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 140 && resultCode == Activity.RESULT_OK) {
            this.presenter2.clearDisplay();
            // Reads the chosen location from the search_location extra of the returned intent.
            FirstGroupLocation location = (FirstGroupLocation)data.getParcelableExtra("search_location");
            this.arrivalName = location.getTitle();
            this.arrivalCode = location.getCrs();
            this.showSelectedTab();
            this.loadBoard();
        }

        // Runs for every result, including request 140, so the base class still receives it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideLoading() {
        this.presenter2.showLoadingState();
    }

    @Override
    public void hideDisruptions() {
        this.presenter2.stopRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys written by newInstance; getArguments() must be non-null, so the
        // fragment has to be created with those arguments.
        this.departureTitle = this.getArguments().getString("train_departure_title");
        this.departureCode = this.getArguments().getString("train_departure_code");
        this.departureName = this.getArguments().getString("train_departure_name");
        this.departureLat = this.getArguments().getDouble("train_departure_lat");
        this.departureLng = this.getArguments().getDouble("train_departure_lng");
        this.fromNlc = this.getArguments().getString("train_arrival_nlc");
        this.arrivalName = this.getArguments().getString("train_arrival_name");
        this.arrivalCode = this.getArguments().getString("train_arrival_code");
        this.arrivalLat = this.getArguments().getDouble("train_arrival_lat");
        this.arrivalLng = this.getArguments().getDouble("train_arrival_lng");
        this.timeOfDayFlag = this.getArguments().getBoolean("train_is_tod");
        // featureFlags and preferences are used here, so injection must be complete before
        // onCreate; the options menu is offered only when rail favourites are enabled.
        this.setHasOptionsMenu(featureFlags.isFavouritesRailEnabled());
        // The favourite id is the departure name when non-empty, else the title;
        // onCreateOptionsMenu uses the same rule.
        String firstId = !TextUtils.isEmpty(this.departureName) ? this.departureName : this.departureTitle;
        if (this.preferences.isFavourite(firstId)) {
            Iterator iterator = this.preferences.getFavourites().iterator();

            // A stored favourite overrides the departure details from the arguments.
            while(iterator.hasNext()) {
                Favourite favourite = (Favourite)iterator.next();
                if (favourite.getId().equals(firstId)) {
                    this.favourite = favourite;
                    this.departureCode = this.favourite.getCode();
                    this.fromNlc = this.favourite.getNlc();
                    this.departureLat = this.favourite.getLat();
                    this.departureLng = this.favourite.getLng();
                    this.timeOfDayFlag = this.favourite.isTod();
                    break;
                }
            }
        } else {
            // Not yet a favourite: builds a rail favourite from the argument values, which stays
            // unsaved until refreshFavourite adds it.
            this.favourite = new Favourite(firstId, "favourite_type_rail");
            this.favourite.setCode(this.departureCode);
            this.favourite.setNlc(this.fromNlc);
            this.favourite.setLat(this.departureLat);
            this.favourite.setLng(this.departureLng);
            this.favourite.setTod(this.timeOfDayFlag);
        }

    }

    @Override
    public void setSelectedTab(int position) {
        this.tabIndex = position;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling started by loadBoard; onResume starts it again.
        this.boardLoader.cancel();
        // Writes back NLC or code changes only for a stored favourite; for any other station the
        // changes stay in memory only.
        if (this.preferences.isFavourite(this.favourite.getId()) && this.favouriteDirty) {
            this.preferences.addFavourite(this.favourite);
            this.favouriteDirty = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, which starts the initial board load.
        this.loadBoard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter2.onViewCreated(view, savedInstanceState);
        this.presenter2.showErrorMessage(this.getString(R.string.real_time_title));
        // Any valid arrival coordinate or an arrival code means a destination is set, so the tab
        // title is shown; otherwise the search state is shown.
        if (this.arrivalLat != Favourite.LOCATION_INVALID || this.arrivalLng != Favourite.LOCATION_INVALID || this.arrivalCode != null) {
            this.showSelectedTab();
        } else {
            this.setupSearchState();
        }

        // The arrival boards flag chooses the tabbed layout; without it only the departures view
        // is shown.
        if (this.featureFlags.isArrivalBoardsEnabled()) {
            this.presenter2.showTabbedView();
        } else {
            this.presenter2.showDeparturesView();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates no menu; it only syncs the favourite icon with stored state, using the same id
        // rule as onCreate.
        String compareId = !TextUtils.isEmpty(this.departureName) ? this.departureName : this.departureTitle;
        this.updateFavouriteState(this.preferences.isFavourite(compareId));
    }

    @Override
    public void onDateChanged(Calendar date, boolean timeSet) {
        super.onDateChanged(date, timeSet);
        this.presenter2.setDate(date, timeSet);
        this.presenter2.clearDisplay();
        // Today is stored and sent as null, which matches travelDate's meaning; any other day is
        // formatted with DateUtils.utcDateTimeParser before the board is recorded and polled
        // again.
        if (DateTimeUtils.isToday(date)) {
            this.travelDate = null;
            this.saveRecentBoard(this.departureCode, this.arrivalCode, null);
        } else {
            this.travelDate = DateUtils.formatDate(date.getTime(), DateUtils.utcDateTimeParser);
            this.saveRecentBoard(this.departureCode, this.arrivalCode, this.travelDate);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_train_real_time_information, container, false);
    }

    private void openStationSearch() {
        // Request code 140 is the value onActivityResult checks for.
        LocationSearchActivity.startFromFragment(DeparturesSearchStationsActivity.class, this, 140, "departure_board", "");
    }

    /**
     * Polls the board through pollDepartures, apart from the pollDeparturesForLocation call in
     * saveRecentBoard; loadBoard and onTrainCodeResolved call both in turn.
     */
    private void refreshBoards(String departureCode, String arrivalCode, String dateString) {
        this.boardLoader.pollDepartures(departureCode, arrivalCode, dateString);
    }

    @Override
    public void showDepartures(TrainDepartures departures) {
        this.presenter2.setDeparturesData(departures);
    }

    @Override
    public void showArrivals(TrainDepartures arrivals) {
        this.presenter2.setArrivalsData(arrivals);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        // Disruptions go to navigator rather than presenter2.
        this.navigator.showDisruptions(disruptions);
    }
}
