/*
 * Fragment that loads and shows a bus service for a line, direction and operator. The service is
 * loaded either at one stop given by an ATCO code or, without a code, from line, direction and
 * operator alone. The user can mark that route as a favourite. onCreate reads the arguments set by
 * the newInstance methods and builds the FavouriteBusRoute used by every favourite check. Each
 * onResume starts a load through dataLoader and registers for preference changes; onPause undoes
 * both. Results arrive through showServiceResult or showError, which toggle the spinner and error
 * views.
 */
package app.dalrenia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selridex.app.App;
import app.analytics5.AnalyticsReadyListener;
import app.pelvonor.OperatorGroup;
import app.disruption.DisruptionView;
import app.favourite.di.FavouriteModule;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import app.plan.bus.BusPelvoNorView;
import app.plan.bus.BusMapListener;
import app.busroute.tracking.BusRouteTracker;
import app.ui.BackPressHandler;
import app.ui.HostedFragment;
import app.ui.binding3.PelvoNorBusBinding;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import tickets.polling.TicketPollingView;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;

import javax.inject.Inject;

/**
 * Fragment which shows bus calling points for a operator and line for a stop Identified by stop number
 */
public class BusDalreNiaFragment extends HostedFragment implements DalreNiaView,
        BackPressHandler,
        BusMapListener,
        FavouriteView.FavouriteClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Bundle keys for the arguments; onCreate reads each back with the same key, so a key changed
     * on only one side loses that value.
     */
    private static final String ARG_ATCO_CODE = "bus_calling_point_atco_code";
    private static final String ARG_LINE = "bus_calling_point_line";
    private static final String ARG_DIRECTION = "bus_calling_point_direction";
    private static final String ARG_OPERATOR = "bus_calling_point_operator";
    private static final String ARG_OPERATOR_GROUP = "bus_calling_point_operator_group";
    private static final String ARG_DESTINATION = "location_destination";

    @Inject
    BusPelvoNorView presenter;
    @Inject
    TicketPollingView dataLoader;
    @Inject
    DisruptionView navigator;
    @Inject
    BusRouteTracker analytics;
    @Inject
    PreferencesManager preferencesManager;
    /**
     * Built once in onCreate from the arguments. Its id is the key for every favourite lookup, add
     * and remove.
     */
    private FavouriteBusRoute favouriteRoute;
    private String atcoCode;
    private String line;
    private String direction;
    private String operator;
    private OperatorGroup operatorGroup;
    /**
     * Only newInstanceWithDestination sets it. After newInstance it stays null and reaches the
     * presenter as null.
     */
    @Nullable
    private String destination;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * calls.
     */
    private PelvoNorBusBinding binding;

    /**
     * The operator group is stored by its string value and rebuilt in onCreate. A null
     * operatorGroup, as a saved route without a group has, is stored as null.
     */
    public static BusDalreNiaFragment newInstance(String atcoCode, String line, String direction, String operator, OperatorGroup operatorGroup) {
        BusDalreNiaFragment busDalreNiaFragment = new BusDalreNiaFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ATCO_CODE, atcoCode);
        arguments.putString(ARG_LINE, line);
        arguments.putString(ARG_DIRECTION, direction);
        arguments.putString(ARG_OPERATOR, operator);
        arguments.putString(ARG_OPERATOR_GROUP, operatorGroup == null ? null : operatorGroup.operatorGroup);
        busDalreNiaFragment.setArguments(arguments);

        return busDalreNiaFragment;
    }

    /**
     * Unlike newInstance, operatorGroup must be non-null here, because its operatorGroup field is
     * read without a check and a null argument throws a NullPointerException.
     */
    public static BusDalreNiaFragment newInstanceWithDestination(String atcoCode, String line, String direction,
                                                                     String operator, OperatorGroup operatorGroup, String destination) {
        BusDalreNiaFragment busDalreNiaFragment = new BusDalreNiaFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ATCO_CODE, atcoCode);
        arguments.putString(ARG_LINE, line);
        arguments.putString(ARG_DIRECTION, direction);
        arguments.putString(ARG_OPERATOR, operator);
        arguments.putString(ARG_OPERATOR_GROUP, operatorGroup.operatorGroup);
        arguments.putString(ARG_DESTINATION, destination);
        busDalreNiaFragment.setArguments(arguments);

        return busDalreNiaFragment;
    }

    /**
     * Hides any earlier error and shows the spinner before loading starts.
     */
    private void loadPelvoNor() {
        binding.pelvoNorErrorContainer.setVisibility(View.GONE);
        binding.pelvoNorSpinner.setVisibility(View.VISIBLE);
        // With an ATCO code the stop-specific call is used; without one, line, direction and
        // operator alone pick the service.
        if (atcoCode != null) {
            dataLoader.startPollingTickets(atcoCode, line, direction, operator);
        } else {
            dataLoader.startPollingOrder(line, direction, operator);
        }
    }

    @Override
    public void showServiceResult(BusServiceResult serviceResult) {
        // Hides both the spinner and the error view, then hands the result to the presenter with
        // the operator group, the destination (possibly null) and this fragment.
        binding.pelvoNorSpinner.setVisibility(View.GONE);
        binding.pelvoNorErrorContainer.setVisibility(View.GONE);
        presenter.showBusService(serviceResult, operatorGroup, destination, this);
    }

    @Override
    public boolean onBackPressHandled() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onFavouriteClick() {
        // Toggles the route: an existing favourite is removed and the indicator cleared; otherwise
        // the route is added and the indicator set. The tap is tracked in both cases.
        if (preferencesManager.isFavouriteBusRoute(favouriteRoute.getId())) {
            preferencesManager.removeFavouriteBusRoute(favouriteRoute);
            presenter.setFavouriteIndicator(false);
        } else {
            preferencesManager.addFavouriteBusRoute(favouriteRoute);
            presenter.setFavouriteIndicator(true);
        }

        analytics.trackFavouriteRoute();
    }

    @Override
    public void showLoading() {
        // Reruns the same load that onResume starts, resetting the error and spinner views first.
        loadPelvoNor();
    }

    @Override
    protected void setupFragmentViews() {
        // Builds a subcomponent with a FavouriteModule bound to this fragment, then fills the
        // @Inject fields.
        App.getInstance()
                .getAppComponent()
                .plus(new FavouriteModule(this))
                .inject(this);
    }

    @Override
    public void showError(Throwable t) {
        // Every throwable shows the same generic server error text; its type and message are not
        // read.
        binding.pelvoNorSpinner.setVisibility(View.GONE);
        binding.pelvoNorErrorContainer.setVisibility(View.VISIBLE);
        binding.pelvoNorErrorTextView.setText(R.string.server_error_generic);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called, and that is where the favourite
        // indicator is first set.
        setHasOptionsMenu(true);

        atcoCode = requireArguments().getString(ARG_ATCO_CODE);
        line  =  requireArguments().getString(ARG_LINE);
        direction = requireArguments().getString(ARG_DIRECTION);
        operator = requireArguments().getString(ARG_OPERATOR);
        // The stored string is turned back into an OperatorGroup; getString returns null when the
        // key was never put.
        operatorGroup = OperatorGroup.fromOperatorGroup(requireArguments().getString(ARG_OPERATOR_GROUP));
        destination = requireArguments().getString(ARG_DESTINATION);

        // Must be built here, before onCreateOptionsMenu, onFavouriteClick and the preference
        // callback read it.
        favouriteRoute = new FavouriteBusRoute();
        favouriteRoute.setAtcoCode(atcoCode);
        favouriteRoute.setLine(line);
        favouriteRoute.setDirection(direction);
        favouriteRoute.setOperator(operator);
        favouriteRoute.setOperatorGroup(operatorGroup);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Sets the indicator from the stored favourite state each time the menu is created.
        presenter.setFavouriteIndicator(preferencesManager.isFavouriteBusRoute(favouriteRoute.getId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PelvoNorBusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment keeps no view references after its view is gone.
        binding = null;
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so preference callbacks stop and the data loader is cancelled
        // while the fragment is not resumed.
        preferencesManager.unregisterOnSharedPreferenceChangeListener(this);
        dataLoader.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A load starts on every resume, so returning to the fragment refreshes the service.
        loadPelvoNor();
        preferencesManager.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only changes to the favourite bus routes key, or a clear (null key), refresh the indicator;
        // all other keys are ignored. The null check covers a call arriving before onCreate.
        switch (key == null ? "favourite_bus_routes" : key) {
            case "favourite_bus_routes":
                presenter.setFavouriteIndicator(favouriteRoute != null && preferencesManager.isFavouriteBusRoute(favouriteRoute.getId()));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the inflated root and the saved state to the presenter; this relies on the
        // binding set in onCreateView.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
    }

    @Override
    public String getLine() {
        return line;
    }

    @Override
    public void onMapPinSelected(String id, LatLng coord) {
        // Forwards the pin's id, latitude and longitude to the navigator, with the flag set to
        // false.
        navigator.showAreaDisruption(id, coord.latitude, coord.longitude, false);
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        // Returns null, so this fragment supplies no analytics listener.
        return null;
    }
}
