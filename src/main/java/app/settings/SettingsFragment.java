/*
 * Preference screen for app settings that hands display work to a SettingsView presenter and user
 * actions to preferences, analytics and navigation. Its five dependencies are filled when
 * initToolbarState runs the component's preference injection. onViewCreated then sets the title,
 * walking radius and version, and shows a navigation icon when the modal flag is set. The region
 * is shown on every resume and again after the region picker succeeds.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.southwesttrains.journeyplanner.R;

import app.config2.FlavourProvider;
import app.preferences.di.PreferenceModule;
import app.ui.ToolbarPreferenceFragment;
import app.ui.settings.SettingsView;
import feedback2.FeedbackNavigator;
import settings.SettingsActions;

public class SettingsFragment extends ToolbarPreferenceFragment implements SettingsListener {

    SettingsView presenter;
    PreferencesManager preferencesManager2;
    SettingsActions analytics;
    FeedbackNavigator searchHistory;
    FlavourProvider featureFlags2;

    /**
     * The flag goes into the fragment arguments so it is still there when onViewCreated reads it,
     * where it defaults to false if absent.
     */
    public static SettingsFragment newInstance(boolean hideActionBar) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();

        args.putBoolean("is_modal", hideActionBar);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initToolbarState() {
        // Every method below reads the injected fields, so this injection must have run before
        // onViewCreated or any listener callback.
        App.getInstance().getAppComponent()
                .plus(new PreferenceModule(this))
                .injectPreferences(this);//injects into this fragment
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(view, savedInstanceState);
        presenter.setTitle(getString(R.string.settings_title));
        // Walking distance is read from stored preferences each time the view is created, so the
        // value saved by setWalkingDistance reappears.
        presenter.setRadius(preferencesManager2.getWalkingDistance());
        presenter.showVersion(getVersionText());

        analytics.onReady();

        boolean hideActionBar = getArguments().getBoolean("is_modal", false);
        if (hideActionBar)
            presenter.showNavigationIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the shown region current after returning from other
        // screens.
        presenter.showRegion(preferencesManager2.getRegionSelected());
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClearAllSearches() {
        // Four separate stored lists are emptied: recent searches, station searches, departure
        // board stations and ticket searches.
        analytics.clearRecentSearches();
        preferencesManager2.clearRecentSearches();
        preferencesManager2.clearRecentStationSearch();
        preferencesManager2.clearRecentDepartureBoardStations();
        preferencesManager2.clearRecentTicketSearches();

        // Both checks are needed: the flag gates the bottom bar, and the cast is only valid when
        // the hosting activity is a BottomBarBaseActivity.
        if (featureFlags2.isBottomBarEnabled() && getActivity() instanceof BottomBarBaseActivity) {
            ((BottomBarBaseActivity) getActivity()).refreshCurrentTab();
        }
    }

    @Override
    public void onClearData() {
        // This callback's work is logging the feedback event and opening feedback suggestions; no
        // preferences are touched.
        analytics.openFeedback();
        searchHistory.openFeedbackSuggestions();
    }

    @Override
    public void onResetSettings() {
        // Likewise only logs a customer services event and opens the feedback form.
        analytics.openCustomerServices();
        searchHistory.openFeedbackForm();
    }

    @Override
    public void openOnboarding()
    {
        OnboardingActivity.startOnboarding(getActivity(), true, true);
    }

    @Override
    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    private String getVersionText() {
        return String.format(getString(R.string.settings_text_version), "4.50.0");
    }

    @Override
    public void setWalkingDistance(int km) {
        preferencesManager2.setWalkingDistance(km);
    }

    @Override
    public void openRegionSelection()
    {
        // Request code 130 must match the check in onActivityResult, or the newly chosen region
        // will not be shown.
        SelectRegionActivity.startForResult(this, 130);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result from that picker refreshes the region; cancels and other
        // requests go straight to the superclass.
        if (130 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.showRegion(preferencesManager2.getRegionSelected());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String getFragmentTag()
    {
        return getClass().getName();
    }
}
