/*
 * Starts the Testbed activity through Robolectric and reads its views through the
 * ActivityTestbedBinding it exposes. One test checks the text and state each sample component
 * starts with. The others click components and read the toast they post or the visibility they
 * switch. Each test builds its own Testbed, so clicks in one test do not carry into another.
 */
package com.selridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityTestbedBinding;

/**
 * The widget gallery, started by an explicit intent as `am start -n` starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private Testbed startTestbed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Testbed.class);
        // setup drives the activity through create, start and resume, so its views are populated
        // before the binding is read.
        return Robolectric.buildActivity(Testbed.class, intent).setup().get();
    }

    /**
     * The view under the id must be a TextView: another type fails with a ClassCastException, and
     * a missing id with a NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void galleryShowsTheComponentsWithTheirContent() {
        ActivityTestbedBinding binding = startTestbed().getBinding();

        assertEquals("Watford Junction", text(binding.journeyCard2, R.id.primaryText));
        assertEquals("10:49", text(binding.journeyCard2, R.id.tertiaryText));
        // Route only: the times stay hidden.
        assertEquals(View.GONE, binding.journeyCard1.findViewById(R.id.tertiaryText).getVisibility());
        assertEquals("No First Class seats available", text(binding.journeyCard3, R.id.seventhText));
        assertEquals("Expired", text(binding.journeyCard5, R.id.sixthText));
        assertEquals("Cheese", text(binding.graphicHeader, R.id.headerText));
        assertEquals("+ 1", text(binding.logoChip, R.id.status_text));
        assertEquals("No Standard class tickets available", text(binding.emptyListView, R.id.detailsFooter));
        // The sample action button starts disabled.
        assertTrue(!binding.actionButton.findViewById(R.id.primaryButton).isEnabled());
    }

    @Test
    public void segmentedControlReportsTheChoiceMade() {
        ActivityTestbedBinding binding = startTestbed().getBinding();

        binding.segmentedControl.findViewById(R.id.choice_standard).performClick();
        // Only the latest toast is compared; for this click it is the unchecked message for the
        // other option.
        assertEquals("Std Premium unchecked!", ShadowToast.getTextOfLatestToast());

        binding.segmentedControlButton.performClick();
        assertEquals("Standard checked!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listItemsAndEmptyListAnswerClicks() {
        ActivityTestbedBinding binding = startTestbed().getBinding();

        binding.listItemThird.findViewById(R.id.overlayFrame).performClick();
        // The click's toast arrives through the main looper, so the looper is idled before the
        // toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Clicked Third", ShadowToast.getTextOfLatestToast());
        ViewGroup actionEnd = binding.actionLabelItem.findViewById(R.id.messageLayout);
        // The action label's message layout holds its end text as its first child.
        assertEquals(":O", ((TextView) actionEnd.getChildAt(0)).getText().toString());

        // The empty-list view replaces the content, and its primary button brings the content
        // back.
        binding.showEmptyListButton.performClick();
        assertEquals(View.GONE, binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyListView.getVisibility());
        binding.emptyListView.findViewById(R.id.primaryButton).performClick();
        assertEquals(View.VISIBLE, binding.contentLayout.getVisibility());
    }
}
