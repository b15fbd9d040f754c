/*
 * Dagger factory that builds a new StationSearchFragment on every get(), pulling one value from
 * each of its eight providers per call. Seven values go to the constructor. The PermissionFlow is
 * set afterwards through BaseSearchBinder.setLocationChecker, and the instance is returned only
 * once both steps are done. create only stores the providers and resolves none of them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.BaseSearchBinder;
import app.permissions.PermissionFlow;
import com.selridex.app.persistence.PreferencesManager;
import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.ui.sectionadapter.SectionedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationSearchFragmentFactory implements Factory<StationSearchFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<LocationSearchView> screenProvider;

    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    private final Provider<InputBinding> resultsProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<SectionedAdapter> adapterProvider;

    private final Provider<PreferencesManager> preferencesProvider;

    /**
     * Supplies the PermissionFlow handed to BaseSearchBinder.setLocationChecker rather than a
     * constructor argument.
     */
    private final Provider<PermissionFlow> analyticsProvider;

    public StationSearchFragmentFactory(Provider<Context> contextProvider,
            Provider<LocationSearchView> screenProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<InputBinding> resultsProvider, Provider<Activity> activityProvider,
            Provider<SectionedAdapter> adapterProvider,
            Provider<PreferencesManager> preferencesProvider,
            Provider<PermissionFlow> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.screenProvider = screenProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.resultsProvider = resultsProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static StationSearchFragment newInstance(Provider<Context> contextProvider,
            Provider<LocationSearchView> screenProvider,
            Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<InputBinding> resultsProvider, Provider<Activity> activityProvider,
            Provider<SectionedAdapter> adapterProvider,
            Provider<PreferencesManager> preferencesProvider,
            Provider<PermissionFlow> analyticsProvider) {
        // Providers are resolved here, left to right in constructor parameter order, once per
        // build.
        StationSearchFragment instance = new StationSearchFragment(contextProvider.get(), screenProvider.get(), layoutManagerProvider.get(), resultsProvider.get(), activityProvider.get(), adapterProvider.get(), preferencesProvider.get());
        // Set after construction, so the fragment's constructor runs before the location checker
        // is present.
        BaseSearchBinder.setLocationChecker(instance, analyticsProvider.get());
        return instance;
    }

    public static StationSearchFragmentFactory create(Provider<Context> contextProvider,
            Provider<LocationSearchView> screenProvider,
            Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<InputBinding> resultsProvider, Provider<Activity> activityProvider,
            Provider<SectionedAdapter> adapterProvider,
            Provider<PreferencesManager> preferencesProvider,
            Provider<PermissionFlow> analyticsProvider) {
        // No provider is called here; resolution waits until get or newInstance.
        return new StationSearchFragmentFactory(contextProvider, screenProvider, layoutManagerProvider, resultsProvider, activityProvider, adapterProvider, preferencesProvider, analyticsProvider);
    }

    @Override
    public StationSearchFragment get() {
        // Delegates with the stored providers, so each get() yields a separate fragment.
        return newInstance(contextProvider, screenProvider, layoutManagerProvider, resultsProvider, activityProvider, adapterProvider, preferencesProvider, analyticsProvider);
    }
}
