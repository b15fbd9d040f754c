package com.selridex.demopage.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.southwesttrains.journeyplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The one-time demo page, started with the extras DemoPageActivity.start puts in (as the bike
 * space screen starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class DemoPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<DemoPageActivity> startBikeSpaceDemo() {
        Intent intent = new Intent(app, DemoPageActivity.class)
                .putExtra("position", 2)
                .putExtra("demo_logo", R.drawable.bike_space_demo)
                .putExtra("demo_title", R.string.bike_space_demo_title)
                .putExtra("demo_subtitle", R.string.bike_space_demo_mid_title)
                .putExtra("demo_main_text", R.string.bike_space_demo_body)
                .putExtra("demo_show_toolbar", true);
        return Robolectric.buildActivity(DemoPageActivity.class, intent).setup();
    }

    private PreferencesManager preferences() {
        return new PreferencesManagerImpl(app, null, null);
    }

    @Test
    public void showsTheDemoAndRecordsItAsSeen() {
        assertFalse(preferences().isBikeSpaceDemoViewed());
        DemoPageActivity activity = startBikeSpaceDemo().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(app.getString(R.string.bike_space_demo_title), toolbar.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.demo_page_title).getVisibility());
        assertEquals(app.getString(R.string.bike_space_demo_mid_title),
                ((TextView) activity.findViewById(R.id.demo_page_mid_title)).getText().toString());
        assertEquals(app.getString(R.string.bike_space_demo_body),
                ((TextView) activity.findViewById(R.id.demo_page_body)).getText().toString());

        activity.findViewById(R.id.button_ok_i_understand).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        assertTrue(preferences().isBikeSpaceDemoViewed());
        assertFalse(preferences().isCaltaRenDemoViewed());
    }

    @Test
    public void closingTheDemoAlsoRecordsItButCancels() {
        DemoPageActivity activity = startBikeSpaceDemo().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(preferences().isBikeSpaceDemoViewed());
    }
}
