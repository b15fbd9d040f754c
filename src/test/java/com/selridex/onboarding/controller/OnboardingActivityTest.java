/*
 * Drives first run against the stub backend: the onboarding slides, the region list loaded from
 * the backend, then the bottom-bar host. Activities are chained by reading the intent onboarding
 * started for a result, building that screen and feeding its result back with receiveResult. The
 * stored region is then read from onboarding's preferencesManager. idle() runs the main looper and
 * then sleeps 20 ms so background work can post its answer; awaitRow and the error test repeat it
 * for up to 10 seconds until the expected view state appears.
 */
package com.selridex.onboarding.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selridex.app.App;
import com.selridex.app.model.regions.Region;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.regions.controller.SelectRegionActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testing.StubBackend;

/** First run: the slides, then a region from the backend stub's list, then the bottom-bar host. */
@RunWith(RobolectricTestRunner.class)

public class OnboardingActivityTest {

    /**
     * Its server field is stopped in the unreachable-backend test, so each test needs its own rule
     * instance.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Test
    public void pagingThroughTheSlidesAndPickingARegionStoresItAndOpensTheHost() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        // Starts at 1 because page 0 is already showing; each page is set without a smooth scroll
        // and the looper idled so its change is handled.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            idle();
        }
        onboarding.findViewById(R.id.actionButton).performClick();

        // Peeking leaves the region screen's start in the queue; its intent is reused below to
        // build that screen and to match the result.
        Intent regionIntent = shadowOf(onboarding).peekNextStartedActivityForResult().intent;
        assertEquals(SelectRegionActivity.class.getName(), regionIntent.getComponent().getClassName());
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class, regionIntent).setup().get();
        RecyclerView list = regions.findViewById(R.id.regionList);
        // regions.json sorted by name, after the "no region" entry: Cornwall, Eastern Counties, ...
        RecyclerView.ViewHolder row = awaitRow(list, 2);
        // Position 2 is the second region after the "no region" entry at 0, that is Eastern
        // Counties after Cornwall at 1.
        assertEquals("Eastern Counties", ((TextView) row.itemView.findViewById(R.id.regionTitle)).getText().toString());
        row.itemView.findViewById(R.id.regionContainer).performClick();

        assertTrue(regions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        // Delivers the region screen's OK result to onboarding with no data intent, so onboarding
        // relies on what the region screen stored in preferences.
        shadowOf(onboarding).receiveResult(regionIntent, Activity.RESULT_OK, null);

        Region stored = onboarding.preferencesManager.getRegionSelected();
        assertEquals("Eastern Counties", stored.getName());
        assertEquals("2", stored.getId());
        assertTrue(stored.isSelected());
        assertEquals(BottomBarBaseActivity.class.getName(), lastStarted(onboarding));
        assertTrue(onboarding.isFinishing());
        // The slides count as seen, so the next start does not show them again.
        assertTrue(onboarding.slidesFactory.getSlides(false).isEmpty());
    }

    @Test
    public void skippingWithASavedRegionGoesStraightOnButTheNoRegionEntryAsksAgain() {
        ActivityController<OnboardingActivity> first = Robolectric.buildActivity(OnboardingActivity.class).setup();
        first.get().preferencesManager.saveSelectedRegion(new Region("No region", "-1"));
        first.get().findViewById(R.id.onBoardingSkipTxt).performClick();
        assertEquals(SelectRegionActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(first.get().isFinishing());

        idle(); // the skip text takes the next tap once the main thread has run (debounced)
        first.get().preferencesManager.saveSelectedRegion(new Region("Cornwall", "3"));
        first.get().findViewById(R.id.onBoardingSkipTxt).performClick();
        assertEquals(BottomBarBaseActivity.class.getName(), lastStarted(first.get()));
    }

    @Test
    public void aBackendThatCannotBeReachedShowsTheGenericServerError() {
        // Stopping the stub server makes the region request fail to connect instead of getting an
        // answer.
        backend.server.stop();
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class).setup().get();
        TextView error = regions.findViewById(R.id.selectRegionErrorMessageTextView);
        // Polls until the generic error text appears or 10 seconds pass; the assertion after the
        // loop then reports the last text shown.
        long end = System.currentTimeMillis() + 10_000;
        while (!regions.getString(R.string.server_error_generic).contentEquals(error.getText())
                && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(regions.getString(R.string.server_error_generic), error.getText().toString());
    }

    /**
     * Lays the list out at an exact 1080 by 1920 on every pass, since no window lays it out;
     * returns null if the row is still unbound after 10 seconds.
     */
    private static RecyclerView.ViewHolder awaitRow(RecyclerView list, int position) {
        long end = System.currentTimeMillis() + 10_000;
        RecyclerView.ViewHolder row = null;
        while (row == null && System.currentTimeMillis() < end) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Stays null until the regions have loaded and the layout pass has bound the given
            // position.
            row = list.findViewHolderForAdapterPosition(position);
        }
        return row;
    }

    /** The activity started most recently. */
    private static String lastStarted(Activity activity) {
        // Taking the next started intent removes it from the recorded queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The real sleep gives background threads time to post results for the next idle to
            // run.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
