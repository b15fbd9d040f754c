/*
 * Drives the bottom-bar launcher under Robolectric against the backend stub rule, switches it to
 * the More tab, and then acts on that tab's views. One test taps two rows in the section list and
 * checks which fragment class ends up on the tab's child stack. The other test signs in, follows
 * the account button into the account activity, taps its log out row and confirms the dialog. It
 * then feeds the account activity's result back to the launcher. Each step that posts work is
 * followed by idle(), so the main looper runs that work before the next lookup.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.idle;
import static testing.StubBackend.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.StubBackend;
import testing.Tickets;

/**
 * The More tab's information and settings sections open the info page and the settings; its
 * toolbar's My account logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class MoreTabTest {

    /**
     * JUnit needs the rule to be a public field, and it then runs the stub's setup before each
     * test and its teardown after.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Test
    public void theInformationAndSettingsSectionsOpenTheirScreens() {
        // Set before the activity is built, because setup() runs the launcher's creation at once.
        DeviceApp.markOnboarded();
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_MORE);
        idle();
        // The More tab's fragment is found by its tag; the cast throws if some other fragment
        // holds that tag.
        MoreTabContentFragment moreTab =
                (MoreTabContentFragment) host.getSupportFragmentManager().findFragmentByTag("tab_5");

        // Positions are adapter positions: 1 is expected to show the info page and 2 the settings.
        assertEquals("info.InfoFragment", openSection(moreTab, 1));
        // Pops the info page so that the second tap starts from the section list again.
        moreTab.onBackPressHandled();
        idle();
        assertEquals("app.settings.SettingsTabContentFragment", openSection(moreTab, 2));
    }

    @Test
    public void loggingOutFromMyAccountGoesBackToTheFirstTab() {
        Tickets.INSTANCE.signIn();
        DeviceApp.markOnboarded();
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_MORE);
        idle();
        host.findViewById(R.id.my_account).performClick();
        // Robolectric records the request for a result instead of launching it, so the test builds
        // the account activity itself from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        MyAccountContainerActivity home = Robolectric.buildActivity(MyAccountContainerActivity.class, request.intent).setup().get();
        idle();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        // Robolectric does no layout pass on its own, and a RecyclerView binds rows only when laid
        // out; without this pass getChildCount would be 0 and no row would be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only rows bound inside the 4000-pixel height are children, and every one whose texts
            // include the log out label is clicked.
            if (Tickets.INSTANCE.textsOf(row).contains(home.getString(R.string.directory_logout))) row.performClick();
        }
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);

        // Delivers the account activity's result intent to the launcher as the system would; the
        // switch to the plan tab asserted below depends on this result.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(home).getResultIntent());
        idle();
        assertEquals(BottomBarBaseActivity.TAB_PLAN, host.getCurrentTab());
        assertFalse(home.sessionApi.isLoggedIn());
    }

    /** Taps the section at the position and names the screen the tab shows then. */
    private static String openSection(MoreTabContentFragment moreTab, int position) {
        RecyclerView sections = moreTab.getView().findViewById(R.id.list);
        sections.measure(0, 0);
        // Gives the list a 1000 by 2000 layout so the holder at the position exists;
        // findViewHolderForAdapterPosition returns null for an unbound row, and the click would
        // then throw.
        sections.layout(0, 0, 1000, 2000);
        sections.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The tab's current tag names the fragment now on top of its child stack, and that
        // fragment's class name is returned.
        Fragment top = moreTab.getChildFragmentManager().findFragmentByTag(moreTab.getCurrentTag());
        return top.getClass().getName();
    }
}
