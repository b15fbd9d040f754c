/*
 * Drives a settings preference screen for a presenter: it looks up preferences by resource key,
 * routes their clicks to presenter calls, and shows the region, version, title and
 * walking-distance state pushed back from the presenter. onViewCreated must run first, since it
 * sets the toolbar and binds the preference fields; before that call the toolbar and all
 * preference fields are null. Distance choices go through selectRadius, which keeps the three
 * radio preferences mutually exclusive. The toolbar's navigation click reports back to the
 * presenter.
 */
package app.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.selridex.app.model.regions.Region;
import com.selridex.app.ui.settings.RadioButtonPreference;
import com.southwesttrains.journeyplanner.R;

import app.settings.SettingsListener;

public class SettingsScreen implements SettingsView, Preference.OnPreferenceClickListener, View.OnClickListener {

    private final SettingsListener presenter;
    private final androidx.appcompat.app.AppCompatActivity activity;
    private final PreferenceScreen preferenceScreen;

    private Preference regionPreference;
    private Preference legalPreference;
    private Preference viewGuidePreference;
    private Preference feedbackPreference;
    private Preference contactPreference;
    private Preference clearSearchesPreference;
    private Preference versionPreference;

    private RadioButtonPreference radioPreference420;
    private RadioButtonPreference radioPreference840;
    private RadioButtonPreference radioPreference1280;
    Toolbar toolbar;

    SettingsScreen(
            Activity activity,
            SettingsListener presenter,
            PreferenceScreen preferenceScreen) {
        // The activity given must be an AppCompatActivity, or construction fails with
        // ClassCastException; setSupportActionBar later needs that type.
        this.activity = (androidx.appcompat.app.AppCompatActivity) activity;
        this.presenter = presenter;
        this.preferenceScreen = preferenceScreen;
    }

    private void bindPreferences() {
        // Each lookup returns null when the screen has no preference with that key, and the
        // listener registrations below skip such entries.
        regionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_region));
        legalPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_location_services));
        viewGuidePreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_view_guide));
        feedbackPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_feedback));
        contactPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_contact));
        clearSearchesPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_clear_searches));

        versionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_version));
        // These three preferences stand for the radius values 420, 840 and 1280 used in
        // onPreferenceClick and selectRadius.
        radioPreference420 = preferenceScreen.findPreference(activity.getString(R.string.settings_key_5_min));
        radioPreference840 = preferenceScreen.findPreference(activity.getString(R.string.settings_key_10_min));
        radioPreference1280 = preferenceScreen.findPreference(activity.getString(R.string.settings_key_15_min));

        if (regionPreference != null) regionPreference.setOnPreferenceClickListener(this);

        if (legalPreference != null) legalPreference.setOnPreferenceClickListener(this);

        if (viewGuidePreference != null) viewGuidePreference.setOnPreferenceClickListener(this);

        if (feedbackPreference != null) feedbackPreference.setOnPreferenceClickListener(this);

        if (contactPreference != null) contactPreference.setOnPreferenceClickListener(this);

        if (clearSearchesPreference != null) clearSearchesPreference.setOnPreferenceClickListener(this);

        if (radioPreference420 != null) radioPreference420.setOnPreferenceClickListener(this);

        if (radioPreference840 != null) radioPreference840.setOnPreferenceClickListener(this);

        if (radioPreference1280 != null) radioPreference1280.setOnPreferenceClickListener(this);
    }

    @Override
    public void showRegion(Region region) {
        // With no bound region preference this does nothing. A null region shows the no-region
        // text in place of a name.
        if (regionPreference != null) {
            if (region != null) {
                regionPreference.setSummary(region.getName());
            } else {
                regionPreference.setSummary(activity.getString(R.string.settings_text_no_region_selected));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        // showNavigationIcon and setTitle use the toolbar field assigned here, so they must come
        // after this method.
        activity.setSupportActionBar(toolbar);

        // Binding happens here and not in the constructor, so the preference fields stay null
        // until the view exists.
        bindPreferences();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Preferences are matched by comparing their keys, checked in this order.
        // The first match handles the click and returns true.
        if (regionPreference != null && preference.getKey().equals(regionPreference.getKey())) {
            presenter.openRegionSelection();
            return true;
        } else if (legalPreference != null && preference.getKey().equals(legalPreference.getKey())) {
            presenter.openLocationSettings();
            return true;
        } else if (viewGuidePreference != null && preference.getKey().equals(viewGuidePreference.getKey())) {
            presenter.openOnboarding();
            return true;
        } else if (feedbackPreference != null && preference.getKey().equals(feedbackPreference.getKey())) {
            presenter.onClearData();
            return true;
        } else if (contactPreference != null && preference.getKey().equals(contactPreference.getKey())) {
            presenter.onResetSettings();
            return true;
        } else if (clearSearchesPreference != null && preference.getKey().equals(clearSearchesPreference.getKey())) {
            presenter.onClearAllSearches();
            return true;
        } else if (radioPreference420 != null && preference.getKey().equals(radioPreference420.getKey())) {
            // A click on the 420 preference checks it, unchecks the other two and passes 420 to
            // presenter.setWalkingDistance.
            selectRadius(420, true);
            return true;
        } else if (radioPreference840 != null && preference.getKey().equals(radioPreference840.getKey())) {
            selectRadius(840, true);
            return true;
        } else if (radioPreference1280 != null && preference.getKey().equals(radioPreference1280.getKey())) {
            selectRadius(1280, true);
            return true;
        }
        // Returning false leaves an unmatched preference to the default click handling.
        return false;
    }

    @Override
    public void showNavigationIcon() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(this);
    }

    /**
     * Checks the radio button of the distance; only when propagating is the presenter informed, so
     * setRadius from the presenter cannot loop back.
     */
    private void selectRadius(int value, boolean shouldPropagate) {
        // Exactly one box ends up checked for 420, 840 or 1280; any other value, such as 600,
        // unchecks all three.
        radioPreference420.setChecked(value == 420);
        radioPreference840.setChecked(value == 840);
        radioPreference1280.setChecked(value == 1280);
        if (shouldPropagate)
            presenter.setWalkingDistance(value);
    }

    @Override
    public void setRadius(int value) {
        // For example, setRadius(840) checks only the 840 preference and makes no presenter call.
        selectRadius(value, false);
    }

    @Override
    public void showVersion(String versionName) {
        // Requires onViewCreated to have bound the version preference first.
        this.versionPreference.setSummary(versionName);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onClick(View v) {
        // showNavigationIcon registers this listener on the navigation button; a click there
        // reports back to the presenter.
        presenter.onBack();
    }
}
