/*
 * Drives the launcher activity under Robolectric with the DeviceApp application. Without the
 * onboarded mark, the launcher finishes and starts onboarding; once DeviceApp.markOnboarded() has
 * run, it opens on the plan tab with a five-item bottom bar. Deep links go through
 * DeepLinkHandlerActivity first. followDeepLink builds that handler, checks that it finished and
 * returns the intent it started. That intent is either fed into a new launcher (tab hosts) or
 * inspected as a browser view intent.
 */
package com.selridex.main.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.deeplink.DeepLinkHandlerActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomBarBaseActivityTest {

    @Test
    public void theFirstStartShowsTheOnboardingSlidesInstead() {
        // No markOnboarded() call here, so the launcher is expected to bail out during setup
        // rather than show tabs.
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();

        assertTrue(host.isFinishing());
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void startsOnThePlanTabWithTheTabsTheFlagsAllow() {
        DeviceApp.markOnboarded();
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        BottomNavigationView bar = host.findViewById(R.id.bottom_navigation);

        assertEquals(BottomBarBaseActivity.TAB_PLAN, host.getCurrentTab());
        // The bar's selected item id and the host's current tab share one numbering: plan is 0 in
        // both.
        assertEquals(0, bar.getSelectedItemId());
        // This build's flavour has no More-only bar: plan, tickets, live times, TV, then More.
        Menu menu = bar.getMenu();
        assertEquals(5, menu.size());
        int[] ids = {0, 1, 2, 3, 5};
        // Each step selects an item through the bar itself and checks that the host followed, so
        // any mismatch between a menu id and a tab constant fails at the first wrong index.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], menu.getItem(i).getItemId());
            bar.setSelectedItemId(ids[i]);
            assertEquals(ids[i], host.getCurrentTab());
        }
    }

    @Test
    public void aDeepLinkToATabHostLandsOnThatTab() {
        DeviceApp.markOnboarded();
        String[] hosts = {"plan", "tickets", "livetimes", "info", "settings"};
        // Tabs 4 and 6 are not among the bar's menu ids checked above, so the info and settings
        // hosts are checked only through the tab number, not through a bar item.
        int[] tabs = {0, 1, 2, 4, 6};
        for (int i = 0; i < hosts.length; i++) {
            Intent next = followDeepLink("railtickets://" + hosts[i]);
            BottomBarBaseActivity host =
                    Robolectric.buildActivity(BottomBarBaseActivity.class, next).setup().get();
            // The host name is the assertion message, so a failure names which link landed on the
            // wrong tab.
            assertEquals(hosts[i], tabs[i], host.getCurrentTab());
        }
    }

    @Test
    public void aDeepLinkToAnyOtherHostOpensTheBrowser() {
        DeviceApp.markOnboarded();
        Intent next = followDeepLink("https://www.operator.example/offers");

        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://www.operator.example/offers"), next.getData());
    }

    private static Intent followDeepLink(String url) {
        Intent intent = new Intent(App.getInstance(), DeepLinkHandlerActivity.class).putExtra("url", url);
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, intent).setup().get();
        // The handler is expected to finish once it has routed the link. getNextStartedActivity
        // then reads the intent it started, which is null if it started none.
        assertTrue(handler.isFinishing());
        return shadowOf(handler).getNextStartedActivity();
    }
}
