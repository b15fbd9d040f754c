/*
 * Static setters that write injected values into ToolbarPreferenceFragment's package-private
 * fields. They assign a CustomerSession to journeyNavigator, a Retrofit.Builder to
 * retrofitBuilder, FeatureFlags to analyticsTracker, a FlavourProvider to featureFlags, an
 * AnalyticsTracker to searchNavigator, a PreferencesManager to preferencesManager, a
 * ResourceProvider to tokenStore and a SchedulerProvider to sessionManager. Each call replaces any
 * earlier value.
 */
package app.ui;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.schedulers.SchedulerProvider;
import app.session.CustomerSession;
import app.analytics6.AnalyticsTracker;
import com.selridex.app.persistence.PreferencesManager;
import features.FeatureFlags;

public final class ToolbarFragmentInjector {

    public static void setJourneyNavigator(ToolbarPreferenceFragment navigator1, CustomerSession navigator) {
        navigator1.journeyNavigator = navigator;
    }

    public static void setRetrofitBuilder(ToolbarPreferenceFragment taskManager, retrofit2.Retrofit.Builder retrofitBuilder) {
        taskManager.retrofitBuilder = retrofitBuilder;
    }

    public static void setAnalyticsTracker(ToolbarPreferenceFragment flavourProvider, FeatureFlags analyticsTracker) {
        flavourProvider.analyticsTracker = analyticsTracker;
    }

    /**
     * This fills featureFlags, the FlavourProvider that onActivityResult asks through
     * isBottomBarEnabled. It must be set before any account result arrives.
     */
    public static void setFeatureFlags(ToolbarPreferenceFragment analyticsTracker, FlavourProvider flavourProvider) {
        analyticsTracker.featureFlags = flavourProvider;
    }

    public static void setSearchNavigator(ToolbarPreferenceFragment featureFlags, AnalyticsTracker navigator2) {
        featureFlags.searchNavigator = navigator2;
    }

    public static void setPreferencesManager(ToolbarPreferenceFragment flavourProvider, PreferencesManager manager) {
        flavourProvider.preferencesManager = manager;
    }

    public static void setTokenStore(ToolbarPreferenceFragment flavourProvider, ResourceProvider tokenStore) {
        flavourProvider.tokenStore = tokenStore;
    }

    public static void setSessionManager(ToolbarPreferenceFragment tokenStore, SchedulerProvider sessionManager3) {
        tokenStore.sessionManager = sessionManager3;
    }
}
