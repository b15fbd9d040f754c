/*
 * Sets each of SettingsFragment's five package-visible dependency fields from outside the class,
 * one setter per field. The setters do no checks and store whatever is passed, null included. The
 * fragment reads these fields in onViewCreated, onResume and its listener callbacks, so all five
 * must be set before those run.
 */
package app.settings;

import com.selridex.app.persistence.PreferencesManager;

import app.config2.FlavourProvider;
import app.ui.settings.SettingsView;
import feedback2.FeedbackNavigator;
import settings.SettingsActions;

public final class SettingsFragmentInjector {
    public static void setAnalytics(SettingsFragment instance, SettingsActions analytics) {
        instance.analytics = analytics;
    }

    public static void setSearchHistory(SettingsFragment instance, FeedbackNavigator searchHistory) {
        instance.searchHistory = searchHistory;
    }

    public static void setFeatureFlags(SettingsFragment instance, FlavourProvider featureFlags2) {
        instance.featureFlags2 = featureFlags2;
    }

    public static void setPreferencesManager(SettingsFragment instance, PreferencesManager preferencesManager2) {
        instance.preferencesManager2 = preferencesManager2;
    }

    public static void setPresenter(SettingsFragment instance, SettingsView presenter) {
        instance.presenter = presenter;
    }
}
