/*
 * Drives the settings screen. init binds the toolbar, installs it as the activity's action bar,
 * and looks up the screen's preferences by their string keys, registering this object as click
 * listener for each one found. Clicks on the stored preferences are forwarded to the presenter,
 * except the three refresh-interval options, which go through applyRefreshInterval and then report
 * the chosen value. The presenter pushes values back through setRegion, setVersion and
 * setRefreshInterval, which read the preferences looked up in init, so init must run first.
 */
package com.selridex.main.tabs.settings.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.regions.Region;
import com.selridex.app.ui.settings.RadioButtonPreference;
import com.southwesttrains.journeyplanner.R;

import settings.SettingsPresenter;

public class SettingsPresentationImpl implements SettingsPresentation, Preference.OnPreferenceClickListener, View.OnClickListener {

    private final AppCompatActivity activity;
    private final SettingsPresenter presenter;
    private final PreferenceScreen preferenceScreen;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private Preference clearSearchesPreference;
    private Preference contactPreference;
    private Preference feedbackPreference;
    private Preference locationServicesPreference;
    private Preference regionPreference;
    private Preference versionPreference;
    private Preference viewGuidePreference;
    private RadioButtonPreference fiveMinutePreference;
    private RadioButtonPreference fifteenMinutePreference;
    private RadioButtonPreference tenMinutePreference;

    SettingsPresentationImpl(Activity activity, SettingsPresenter presenter, PreferenceScreen preferenceScreen) {
        // The activity must be an AppCompatActivity, because setSupportActionBar needs one; any
        // other Activity makes this cast throw ClassCastException.
        this.activity = (AppCompatActivity) activity;
        this.presenter = presenter;
        this.preferenceScreen = preferenceScreen;
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // Fills mToolbar from the view; this must happen before setSupportActionBar and before any
        // toolbar method is called.
        ButterKnife.bind(this, view);

        this.activity.setSupportActionBar(mToolbar);
        bindPreferences();
    }

    @Override
    public void showBackButton() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        mToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void setRegion(Region region) {
        // If the screen has no region preference, region updates are ignored. A null region shows
        // the no-region-selected text instead of a name.
        if (regionPreference != null) {
            if (region != null) {
                regionPreference.C0(region.getName());
            } else {
                regionPreference.C0(activity.getString(R.string.settings_text_no_region_selected));
            }
        }
    }

    @Override
    public void setVersion(String version) {
        versionPreference.C0(version);
    }

    @Override
    public void setRefreshInterval(int refreshInterval) {
        // false: a value coming from the presenter is only applied to the radio options and is not
        // reported back, which avoids echoing it to its source.
        applyRefreshInterval(refreshInterval, false);
    }

    private void bindPreferences() {

        // findPreference returns null for a key that is not on the screen, which is why each
        // listener registration below is guarded.
        regionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_region));
        locationServicesPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_location_services));
        viewGuidePreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_view_guide));
        feedbackPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_feedback));
        contactPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_contact));
        clearSearchesPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_clear_searches));
        versionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_version));

        // These three keys must hold RadioButtonPreference items. A preference of another type
        // under one of these keys makes the cast throw ClassCastException.
        fiveMinutePreference = (RadioButtonPreference) preferenceScreen.findPreference(activity.getString(R.string.settings_key_5_min));
        tenMinutePreference = (RadioButtonPreference) preferenceScreen.findPreference(activity.getString(R.string.settings_key_10_min));
        fifteenMinutePreference = (RadioButtonPreference) preferenceScreen.findPreference(activity.getString(R.string.settings_key_15_min));

        if (regionPreference != null) {
            regionPreference.setOnPreferenceClickListener(this);
        }

        if (locationServicesPreference != null) {
            locationServicesPreference.setOnPreferenceClickListener(this);
        }

        if (viewGuidePreference != null) {
            viewGuidePreference.setOnPreferenceClickListener(this);
        }

        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(this);
        }

        if (contactPreference != null) {
            contactPreference.setOnPreferenceClickListener(this);
        }

        if (clearSearchesPreference != null) {
            clearSearchesPreference.setOnPreferenceClickListener(this);
        }

        if (fiveMinutePreference != null) {
            fiveMinutePreference.setOnPreferenceClickListener(this);
        }

        if (tenMinutePreference != null) {
            tenMinutePreference.setOnPreferenceClickListener(this);
        }

        if (fifteenMinutePreference != null) {
            fifteenMinutePreference.setOnPreferenceClickListener(this);
        }

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The checks run in a fixed order, and the first match handles the click. Each compares
        // the result of v() on the clicked preference with that of a stored preference, skipping
        // any stored preference that was not found.
        if (regionPreference != null && preference.v().equals(regionPreference.v())) {
            presenter.onRegionClicked();
            return true;
        }

        if (locationServicesPreference != null && preference.v().equals(locationServicesPreference.v())) {
            presenter.onLocationServicesClicked();
            return true;
        }

        if (viewGuidePreference != null && preference.v().equals(viewGuidePreference.v())) {
            presenter.onViewGuideClicked();
            return true;
        }

        if (feedbackPreference != null && preference.v().equals(feedbackPreference.v())) {
            presenter.onFeedbackClicked();
            return true;
        }

        if (contactPreference != null && preference.v().equals(contactPreference.v())) {
            presenter.onContactClicked();
            return true;
        }

        if (clearSearchesPreference != null && preference.v().equals(clearSearchesPreference.v())) {
            presenter.onClearSearchesClicked();
            return true;
        }

        if (fiveMinutePreference != null && preference.v().equals(fiveMinutePreference.v())) {
            // 420, 840 and 1280 are exactly the three values that applyRefreshInterval's switch
            // matches. Passing true also sends the value to the presenter.
            applyRefreshInterval(420, true);
            return true;
        }

        if (tenMinutePreference != null && preference.v().equals(tenMinutePreference.v())) {
            applyRefreshInterval(840, true);
            return true;
        }

        if (fifteenMinutePreference != null && preference.v().equals(fifteenMinutePreference.v())) {
            applyRefreshInterval(1280, true);
            return true;
        }
        // Per the preference click listener contract, false means this listener did not handle the
        // click.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only showBackButton registers this listener, on the toolbar navigation button, so every
        // click here is treated as back.
        presenter.onBackClicked();
    }

    private void applyRefreshInterval(int refreshInterval, boolean notifyPresenter) {
        // Example: 840 passes true to K0 on the ten-minute preference and false on the other two.
        // Any other value leaves all three untouched, but it is still forwarded when
        // notifyPresenter is true.
        switch (refreshInterval) {
            case 420:
                fiveMinutePreference.K0(true);
                tenMinutePreference.K0(false);
                fifteenMinutePreference.K0(false);
                break;
            case 840:
                fiveMinutePreference.K0(false);
                tenMinutePreference.K0(true);
                fifteenMinutePreference.K0(false);
                break;
            case 1280:
                fiveMinutePreference.K0(false);
                tenMinutePreference.K0(false);
                fifteenMinutePreference.K0(true);
                break;
        }

        // Only clicks pass true here, so the presenter hears of user changes but not of values it
        // set itself.
        if (notifyPresenter) {
            presenter.onRefreshIntervalChanged(refreshInterval);
        }
    }
}
