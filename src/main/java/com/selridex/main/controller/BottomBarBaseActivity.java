/*
 * Hosts one fragment per tab in a single container, each tagged "tab_" plus its tab id, and
 * switches tabs by hiding all of them, then showing or creating the chosen one. Bottom-bar
 * callbacks arrive through the OptionsView methods at the end and pass through onTabSelected.
 * selectTab, showHome and the refresh and reset methods are the other ways in. currentTab records
 * the shown tab and is -1 when none is shown. Every change of tab is tracked and sent to the tab
 * navigator. A first launch goes to onboarding instead.
 */
package com.selridex.main.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import app.analytics.TabTrackerContract;
import app.config2.FlavourProvider;
import app.inject.module.ActivityModule;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.model.slides.WalkThroughSlides;
import app.selection.SelectionScreenView;
import app.ui.BackPressHandler;
import filter.OptionsView;
import tabs.TabNavigatorContract;

/**
 * The main screen: a bottom bar (its items decided by BottomNavPresenter) over one container per
 * tab. Each tab keeps its own screen stack; switching tabs hides one container fragment and shows
 * the other.
 */
public class BottomBarBaseActivity extends BottomBarHostActivity implements OptionsView {

    /**
     * Tab ids index TAB_FRAGMENTS and build the fragment tags, so TAB_PLAN, which is 0, is tagged
     * "tab_0".
     */
    public static final int TAB_PLAN = 0;
    public static final int TAB_TICKETS = 1;
    public static final int TAB_LIVE_TIMES = 2;
    public static final int TAB_TV = 3;
    public static final int TAB_INFO = 4;
    public static final int TAB_MORE = 5;
    public static final int TAB_SETTINGS = 6;

    static final String EXTRA_TAB = "tab";
    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * The container fragment of each tab, by tab id. A tab whose class is not part of the build
     * shows the empty container. The plan tab is the journey dashboard in a dashboard flavour, else
     * the door-to-door planner (PLAN_TAB_PLANNER).
     */
    private static final String[] TAB_FRAGMENTS = {
            "app.dashboard3.JourneyDashboardFragment",
            "app.britebex.RailSelvoDorFragment",
            "app.disruption.DisruptionViewDelegate",
            "entertainment.ui.EntertainmentFragment",
            "info.InfoTabFragment",
            "app.more.MoreTabContentFragment",
            "app.settings.SettingsTabContentFragment",
    };

    private static final String PLAN_TAB_PLANNER = "journey.results2.EvvaRoFragment";

    public SelectionScreenView bottomNavigation;

    public TabNavigatorContract tabNavigator;

    public TabTrackerContract tabTracker;

    public PreferencesManager preferencesManager;

    public FlavourProvider flavourProvider;

    /**
     * Several methods set this back to -1 so that selectTab's same-tab check does not skip a
     * rebuild.
     */
    private int currentTab = -1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BottomBarBaseActivity.class));
    }

    /**
     * Brings the running host (or a new one) to the front on the given tab.
     */
    public static void launchWithTab(Activity activity, int tab) {
        // With these flags, a running host that is under other screens has those screens cleared
        // and receives the tab through onNewIntent, instead of being created again.
        Intent intent = new Intent(activity, BottomBarBaseActivity.class)
                .putExtra(EXTRA_TAB, tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_bar);
        // Injection has to come before the onboarding check, which reads preferencesManager.
        App.getInstance().getAppComponent().plus(new ActivityModule(this)).inject(this);
        // First run: the onboarding slides come first, and onboarding launches the host again.
        if (!preferencesManager.isOnboardingSlidesViewed(WalkThroughSlides.VERSION_CODE)) {
            OnboardingActivity.startOnboarding(this, false, false);
            finish();
            return;
        }
        bottomNavigation.onViewCreated(getWindow().getDecorView(), savedInstanceState);

        // After recreation, the saved tab is restored and the fragment manager brings its
        // fragments back, so no tab is selected again. Only a fresh start selects the intent's
        // tab, which defaults to the plan tab.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, -1);
        }
        if (currentTab < 0) {
            selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_PLAN));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps later getIntent reads in step with the newest launch; an intent without
        // the tab extra leaves the shown tab alone.
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB)) {
            selectTab(intent.getIntExtra(EXTRA_TAB, TAB_PLAN));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bottomNavigation.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    public void onBackPressed() {
        // The shown tab's fragment gets the first chance to handle back. After that, any other tab
        // falls back to the plan tab, and only the plan tab leaves the activity.
        Fragment tab = getSupportFragmentManager().findFragmentByTag(tabTag(currentTab));
        if (tab instanceof BackPressHandler && ((BackPressHandler) tab).onBackPressHandled()) {
            return;
        }
        if (currentTab != TAB_PLAN) {
            selectFirstTab();
        } else {
            super.onBackPressed();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selects the tab's item in the bottom bar, which shows the tab; a tab the bar does not offer
     * (such as settings behind the More tab) is shown with the More item marked.
     */
    public void selectTab(int tab) {
        // The bar is told of the tab first. Whenever the tab changes, the menu item with id
        // TAB_MORE is then checked, if the menu has one. Choosing the tab already shown does
        // nothing more.
        bottomNavigation.onToolbarHeight(tab);
        if (currentTab != tab) {
            showTab(tab);
            MenuItem more = ((BottomNavigationView) findViewById(R.id.bottom_navigation)).getMenu().findItem(TAB_MORE);
            if (more != null) {
                more.setChecked(true);
            }
        }
    }

    @Override
    public void selectFirstTab() {
        selectTab(TAB_PLAN);
    }

    @Override
    public void refreshTabs() {
        // For example, on tickets, every tab fragment is dropped and tickets is built again; with
        // nothing shown, the plan tab is used.
        int tab = currentTab < 0 ? TAB_PLAN : currentTab;
        removeTabs(true);
        currentTab = -1;
        selectTab(tab);
    }

    public void refreshCurrentTab() {
        int tab = currentTab;
        removeTab(tab);
        // Clearing currentTab makes showTab treat the rebuilt tab as newly selected, so its
        // selection is tracked and the navigator is told again; the bar itself is not updated.
        currentTab = -1;
        showTab(tab);
    }

    /** Drops every tab's screens and goes back to the first tab. */
    public void resetTabs() {
        removeTabs(true);
        // Cleared so that selectFirstTab rebuilds the plan tab even when it was the tab shown.
        currentTab = -1;
        selectFirstTab();
    }

    /** Drops the screens (and the data they hold) of every tab but the one shown. */
    public void clearTabDataCache() {
        removeTabs(false);
    }

    @Override
    public void handleSelection(boolean showBottomBar) {
        bottomNavigation.onSearchEnabled(showBottomBar);
    }

    /** Shows the plan tab; with refresh, its screens are built again from the start. */
    public void showHome(boolean refresh) {
        showTabFromStart(TAB_PLAN, refresh);
    }

    /** Shows the tickets tab; with refresh, its screens are built again from the start. */
    public void showTicketsHome(boolean refresh) {
        showTabFromStart(TAB_TICKETS, refresh);
    }

    private void showTabFromStart(int tab, boolean refresh) {
        // Dropping the fragment makes selectTab create the tab anew. currentTab is cleared only
        // when that tab was shown, so the same-tab check does not skip it.
        if (refresh) {
            removeTab(tab);
            if (currentTab == tab) {
                currentTab = -1;
            }
        }
        selectTab(tab);
    }

    private void onTabSelected(int tab, boolean reselected) {
        // Tapping the shown tab again does nothing.
        if (!reselected || currentTab != tab) {
            showTab(tab);
        }
    }

    private void showTab(int tab) {
        // When selvoDorPending is set, the plan tab's fragment is dropped once so that it is built
        // fresh.
        if (tab == TAB_PLAN && selvoDorPending) {
            selvoDorPending = false;
            removeTab(TAB_PLAN);
        }
        int previous = currentTab;
        FragmentManager fragments = getSupportFragmentManager();
        FragmentTransaction transaction = fragments.beginTransaction();
        // Only fragments tagged "tab_" are hidden; any other fragments in the manager are left as
        // they are.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("tab_")) {
                transaction.hide(fragment);
            }
        }
        Fragment shown = fragments.findFragmentByTag(tabTag(tab));
        if (shown == null) {
            shown = createTab(tab);
            // A tab with no fragment class adds nothing, yet the other tabs stay hidden and
            // currentTab still moves to it.
            if (shown != null) {
                transaction.add(R.id.tab_container, shown, tabTag(tab));
            }
        } else {
            transaction.show(shown);
        }
        // commitNow applies the change at once, so later tag lookups see it.
        transaction.commitNow();
        currentTab = tab;
        // previous was read before the commit, so tracking sees both the old tab and the new one.
        trackTabChange(previous, tab);
    }

    private Fragment createTab(int tab) {
        // Ids outside 0 to 6, such as the 7 that setSearchEnabled sends, have no fragment.
        if (tab < 0 || tab >= TAB_FRAGMENTS.length) {
            return null;
        }
        try {
            return getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), tab == TAB_PLAN && !flavourProvider.isDashboardFlavour()
                            ? PLAN_TAB_PLANNER : TAB_FRAGMENTS[tab]);
        } catch (Fragment.InstantiationException notInBuild) {
            // The fragment factory throws this when the class can't be loaded, and the failure
            // becomes no fragment.
            return null;
        }
    }

    private void removeTab(int tab) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTag(tab));
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }

    private void removeTabs(boolean includingCurrent) {
        FragmentManager fragments = getSupportFragmentManager();
        FragmentTransaction transaction = fragments.beginTransaction();
        for (Fragment fragment : fragments.getFragments()) {
            String tag = fragment.getTag();
            // With includingCurrent false, the fragment tagged for currentTab is kept.
            if (tag != null && tag.startsWith("tab_")
                    && (includingCurrent || !tag.equals(tabTag(currentTab)))) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNow();
    }

    private void trackTabChange(int previous, int tab) {
        // Choosing the same tab again is neither tracked nor sent to the navigator.
        if (previous == tab) {
            return;
        }
        // Only plan, tickets, live times, info and settings are tracked, and a previous value of
        // -1 tracks no exit. The navigator hears of every change.
        switch (previous) {
            case TAB_PLAN: tabTracker.trackPlanExit(); break;
            case TAB_TICKETS: tabTracker.trackTicketsExit(); break;
            case TAB_LIVE_TIMES: tabTracker.trackLiveTimesExit(); break;
            case TAB_INFO: tabTracker.trackInfoExit(); break;
            case TAB_SETTINGS: tabTracker.trackSettingsExit(); break;
            default: break;
        }
        switch (tab) {
            case TAB_PLAN: tabTracker.trackPlanSelected(); break;
            case TAB_TICKETS: tabTracker.trackTicketsSelected(); break;
            case TAB_LIVE_TIMES: tabTracker.trackLiveTimesSelected(); break;
            case TAB_INFO: tabTracker.trackInfoSelected(); break;
            case TAB_SETTINGS: tabTracker.trackSettingsSelected(); break;
            default: break;
        }
        tabNavigator.navigateToTab(tab);
    }

    private static String tabTag(int tab) {
        // The "tab_" prefix lets showTab and removeTabs tell tab fragments apart from other
        // fragments; tab 2 gives "tab_2".
        return "tab_" + tab;
    }

    // One callback per bottom-bar item id (see BottomNavPresenter.updateOptions); the argument is
    // true when the shown item was tapped again.

    @Override
    public void setDateEnabled(boolean reselected) {
        onTabSelected(TAB_PLAN, reselected);
    }

    @Override
    public void setPassengerEnabled(boolean reselected) {
        onTabSelected(TAB_TICKETS, reselected);
    }

    @Override
    public void setClassEnabled(boolean reselected) {
        onTabSelected(TAB_LIVE_TIMES, reselected);
    }

    @Override
    public void setFilterEnabled(boolean reselected) {
        onTabSelected(TAB_TV, reselected);
    }

    @Override
    public void setSeatEnabled(boolean reselected) {
        onTabSelected(TAB_INFO, reselected);
    }

    @Override
    public void setExtrasEnabled(boolean reselected) {
        onTabSelected(TAB_MORE, reselected);
    }

    @Override
    public void setSortEnabled(boolean reselected) {
        onTabSelected(TAB_SETTINGS, reselected);
    }

    @Override
    public void setSearchEnabled(boolean reselected) {
        // 7 has no TAB_ constant and no class in TAB_FRAGMENTS.
        onTabSelected(7, reselected);
    }

    @Override
    public void clearFilters() {
        // Clearing the filters rebuilds every tab and returns to the plan tab.
        resetTabs();
    }
}
