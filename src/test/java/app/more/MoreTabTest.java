package app.more;

import static org.junit.Assert.assertEquals;
import static testing.StubBackend.idle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.DeviceApp;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The More tab's information and settings sections open the info page and the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class MoreTabTest {

    @Test
    public void theInformationAndSettingsSectionsOpenTheirScreens() {
        DeviceApp.markOnboarded();
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(5);
        idle();
        MoreTabContentFragment moreTab =
                (MoreTabContentFragment) host.getSupportFragmentManager().findFragmentByTag("tab_5");

        assertEquals("info.InfoFragment", openSection(moreTab, 1));
        moreTab.onBackPressHandled();
        idle();
        assertEquals("app.settings.SettingsTabContentFragment", openSection(moreTab, 2));
    }

    /** Taps the section at the position and names the screen the tab shows then. */
    private static String openSection(MoreTabContentFragment moreTab, int position) {
        RecyclerView sections = moreTab.getView().findViewById(R.id.list);
        sections.measure(0, 0);
        sections.layout(0, 0, 1000, 2000);
        sections.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Fragment top = moreTab.getChildFragmentManager().findFragmentByTag(moreTab.getCurrentTag());
        return top.getClass().getName();
    }
}
