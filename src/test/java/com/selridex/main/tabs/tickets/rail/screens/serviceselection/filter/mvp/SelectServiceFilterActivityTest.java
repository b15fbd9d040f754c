/*
 * Drives the filter screen under Robolectric and checks two things: what it leaves in the app's
 * preferences, and its activity result. Each test toggles the direct-trains switch found by
 * directTrains. It then leaves through either the action button or the toolbar icon that
 * navigationIcon finds. filters reads the stored map back through the application.
 */
package com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.southwesttrains.journeyplanner.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The train service filter: a switch turned on and "show trains" keeps the filters for the service
 * list and answers OK; the close icon drops the change and answers cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class SelectServiceFilterActivityTest {

    @Test
    public void aFilterTurnedOnIsKeptForTheServiceList() {
        SelectServiceFilterActivity screen = Robolectric.buildActivity(SelectServiceFilterActivity.class).setup().get();
        Button showTrains = screen.findViewById(R.id.btnAction);
        assertEquals(screen.getString(R.string.select_service_filter_button_text), showTrains.getText().toString());

        directTrains(screen).performClick();
        showTrains.performClick();

        HashMap<String, Boolean> filters = filters(screen);
        assertEquals(Boolean.TRUE, filters.get(screen.getString(R.string.filter_key_direct_trains)));
        // First class was never touched, yet the map must hold it as FALSE rather than leave it
        // out, or this assertEquals fails.
        assertEquals(Boolean.FALSE, filters.get(screen.getString(R.string.filter_key_first_class)));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheFilterKeepsTheFiltersAsTheyWere() {
        SelectServiceFilterActivity screen = Robolectric.buildActivity(SelectServiceFilterActivity.class).setup().get();

        directTrains(screen).performClick();
        navigationIcon(screen.findViewById(R.id.selectServiceFilterToolbar)).performClick();

        // Checked as not TRUE rather than as FALSE, so the test passes whether the key is stored
        // as false or is absent.
        assertFalse(Boolean.TRUE.equals(filters(screen)
                .get(screen.getString(R.string.filter_key_direct_trains))));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * Toolbar shows its navigation icon as an ImageButton child, so the first such child is taken
     * as the close icon. With none, the test fails with an AssertionError.
     */
    public static View navigationIcon(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation icon");
    }

    /** The filters as the service list reads them from the app's preferences. */
    private static HashMap<String, Boolean> filters(Activity screen) {
        // A new manager is built over the application on each call, with its other two arguments
        // null. It is read only after the screen has finished.
        return new PreferencesManagerImpl(screen.getApplication(), null, null).getServiceFilterMap();
    }

    private static SwitchPreferenceCompat directTrains(SelectServiceFilterActivity screen) {
        // Idling the main looper first runs pending fragment work, so findFragmentById sees the
        // preference fragment. A null result would throw at findPreference below.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat preferences = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(R.id.selectServiceFilterPreferences);
        return preferences.findPreference(screen.getString(R.string.filter_key_direct_trains));
    }
}
