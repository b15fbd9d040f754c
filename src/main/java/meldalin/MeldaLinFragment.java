/*
 * Bus route search screen: a query goes to the MeldaLinPresenter, results come back through
 * onBusRoutes and are shown through the QuaneRexView presenter, and a selected route is handed to
 * a RequestSender. setupFragmentViews injects every dependency field and must run before any other
 * callback uses them. Location tracking follows the resumed state: onResume registers the fragment
 * as a location listener when permission allows, and onPause removes it.
 */
package meldalin;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics5.AnalyticsReadyListener;
import app.quanerex.search.BusServiceSection;
import app.quanerex.search.QuaneRexView;
import app.di.fragment2.FragmentModule;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.search.MeldaLinPresenter;
import app.ui.HostedFragment;
import app.ui.binding3.FragmentQuaneRexBinding;
import app.ui.sectionadapter.SectionAdapterItem;

import com.selridex.app.App;
import com.selridex.app.model.search.MeldaLinData;
import com.selridex.app.model.search.MeldaLinDataAttributes;
import com.selridex.app.model.search.MeldaLinResult;

import searchanalytics.SearchAnalytics;

import location.LocationProvider;
import location.LocationUpdateListener;

import ticketrequest.RequestSender;

import java.util.ArrayList;
import java.util.List;

public class MeldaLinFragment extends HostedFragment implements MeldaLinView, app.ui.MeldaLinView,
        PermissionCallbacks, LocationUpdateListener {

    SearchAnalytics adapter;
    MeldaLinPresenter searchHistory;
    RequestSender navigator;
    PermissionFlow locationPermissions;
    QuaneRexView presenter;
    LocationProvider locationTracker;

    private FragmentQuaneRexBinding binding;


    public static MeldaLinFragment newInstance() {
        return new MeldaLinFragment();
    }

    /**
     * Wraps all results in a single BusServiceSection, so the list always receives exactly one
     * section item.
     */
    private void showResults(final List<MeldaLinData> data) {

        List<SectionAdapterItem> items = new ArrayList<>();

        BusServiceSection section = new BusServiceSection();
        section.setItems(data);
        items.add(section);

        presenter.showServices(items);

    }

    /**
     * With both fine and coarse location granted the fragment listens only if the tracker is
     * available; without them it requests permission only when a rationale applies to either one,
     * and otherwise does nothing. The single bar evaluates both rationale checks before deciding.
     */
    private void updateLocationTracking() {
        if (locationPermissions.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (locationTracker.isAvailable()) {
                locationTracker.addListener(this);
            }
        } else if (locationPermissions.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION) |
                locationPermissions.shouldShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {

            locationPermissions.requestLocationPermission();
        }
    }


    @Override
    protected void setupFragmentViews() {
        // Injection happens here, so every dependency field stays null until this runs; callbacks
        // are registered right after because locationPermissions only exists once injected.
        App.getInstance().getAppComponent().plus(new FragmentModule(this)).inject(this);
        locationPermissions.setCallbacks(this);
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return adapter;
    }

    @Override
    public void onPermissionGranted() {
        updateLocationTracking();
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onLocationUpdate(final Location location) {

    }

    @Override
    public void onBusRoutes(final MeldaLinResult routes) {
        // A null result, null data or an empty list all count as no results; a list of three
        // routes calls showResults and then builds one section holding those three.
        if (routes != null && routes.getData() != null && routes.getData().size() > 0) {
            presenter.showResults();
            showResults(routes.getData());
        } else {
            presenter.showNoResults();
        }
    }

    @Override
    public void onSearchQuery(final String query) {

        // TextUtils.isEmpty treats null and empty queries alike, so both clear the screen through
        // hideAll instead of starting a search.
        if (!TextUtils.isEmpty(query)) {
            presenter.showLoading();
            presenter.scrollToTop();
            adapter.trackSearch();
            searchHistory.searchBusRoutes(query, true);

        } else {
            presenter.hideAll();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = FragmentQuaneRexBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view so it is not held past the view's lifetime; code
        // using binding is valid only between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        if (hidden) {
            presenter.hideKeyboard();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        // Paired with onResume, which re-adds the listener, so location updates arrive only while
        // the fragment is resumed.
        locationTracker.removeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLocationTracking();
    }

    @Override
    public void showError(final Throwable error) {
        presenter.showError();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
    }

    @Override
    public void onRouteSelected(final MeldaLinDataAttributes data) {
        adapter.trackRouteSelected();
        navigator.submitRequest(data.getLine(), data.getLineDirection(), data.getOperator(), data.getOperatorGroup());
    }
}
