/*
 * Shows the departure board's recent stations and turns a chosen station or service into a notice
 * from the disruption presenter. Dependencies arrive through field injection in
 * setupFragmentViews. Once the view exists, the fragment subscribes to recent-board change
 * notifications and reloads the recent stations from preferences on each one, until onDestroyView
 * unsubscribes. A station picked in the search screen comes back through onActivityResult under
 * request code 90. Screen views are tracked on create and each time the fragment is shown again.
 */
package app.departures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedListener;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;

import app.ui.binding3.DeparturesBinding;
import app.di.fragment.FragmentModule;
import app.disruption.DisruptionView;
import app.analytics5.AnalyticsReadyListener;
import elbelio.ElbeLioView;
import app.analytics.search.SearchAnalyticsView;
import tracking.ScreenViewTracker;
import app.ui.HostedFragment;
import app.ui.LocationSearchActivity;

public class DepartureBoardFragment extends HostedFragment implements DepartureBoardView, OnRecentDepartureBoardChangedListener
{
    /**
     * These package-private fields stay null until injection runs, and
     * DepartureBoardFragmentInjector holds a setter for each one.
     */
    ScreenViewTracker startupHelper;

    SearchAnalyticsView boardPresenter;

    DisruptionView searchPresenter;

    PreferencesManager preferences;

    ElbeLioView recentStationsPresenter;

    OnRecentDepartureBoardChangedNotifier recentChangedNotifier;

    private DeparturesBinding binding;

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener()
    {
        // The same object that records recent-search taps also serves as the analytics-ready
        // listener.
        return boardPresenter;
    }

    @Override
    protected void setupFragmentViews()
    {
        App.getInstance().getAppComponent().plusDepartureBoard(new FragmentModule(this)).inject(this);
    }

    public static DepartureBoardFragment newInstance()
    {
        return new DepartureBoardFragment();
    }

    @Override
    public void onStationSelected(String title, String code, String nlc, String serviceString, String serviceId, boolean isTod)
    {
        // A null serviceId means a whole station was chosen, so a station notice is shown;
        // otherwise the service's details are passed on as well. The tap is tracked in both cases.
        if (serviceId == null) {
            searchPresenter.showStationNotice(title, code, nlc, isTod);
        } else {
            searchPresenter.showServiceNotice(title, code, nlc, serviceString, serviceId, isTod);
        }
        boardPresenter.trackRecentSearchTap();
    }

    @Override
    public void openStationSearch()
    {
        // Request code 90 must match the check in onActivityResult, which reads the chosen
        // location back.
        LocationSearchActivity.startFromFragmentWithFilter(DeparturesSearchStationsActivity.class, this, 90, "departure_board", "", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 90) {
            // Only a successful result for request 90 is read, so a cancelled search shows
            // nothing; super still receives every result.
            if (resultCode == Activity.RESULT_OK) {
                final FirstGroupLocation searchLocation = data.getParcelableExtra("search_location");
                searchPresenter.showStationNotice(searchLocation.getTitle(), searchLocation.getCrs(), searchLocation.getNlc(), searchLocation.isTod());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Unlike onHiddenChanged, this call has no null check, so injection must be done before
        // onCreate.
        startupHelper.trackScreen();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        binding = DeparturesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onDestroyView()
    {
        // Pairs with subscribe in onViewCreated so that change notifications stop once the view is
        // gone.
        recentChangedNotifier.unSubscribe(this);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden && startupHelper != null) {
            startupHelper.trackScreen();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        recentChangedNotifier.subscribe(this);
        recentStationsPresenter.onViewCreated(binding.getRoot(), savedInstanceState);
        recentStationsPresenter.onTellaRixLoaded(preferences.getRecentDepartureBoardStations());
    }

    @Override
    public void notifyDataChanged()
    {
        recentStationsPresenter.onTellaRixLoaded(preferences.getRecentDepartureBoardStations());
    }
}
