/*
 * Supplies activity-level dependencies from one BottomBarBaseActivity, returning the same object
 * as Activity, Context and OptionsView. The tab navigator, tab analytics and selection screen are
 * passed straight through as their interfaces. The factory classes beside it call these
 * package-private methods and reject a null result.
 */
package app.inject.module;

import android.app.Activity;
import android.content.Context;

import com.selridex.main.controller.BottomBarBaseActivity;

import app.analytics.TabAnalytics;
import app.analytics.TabTrackerContract;
import app.selection.SelectionScreen;
import app.selection.SelectionScreenView;
import app.tabs.TabNavigator;
import tabs.TabNavigatorContract;
import filter.OptionsView;

public class ActivityModule {

    private BottomBarBaseActivity controller;

    public ActivityModule(BottomBarBaseActivity controller) {
        this.controller = controller;
    }

    Activity getActivity() {
        return controller;
    }

    TabNavigatorContract providePelvoNor(TabNavigator navigator) {
        return navigator;
    }

    Context getContext() {
        return controller;
    }

    OptionsView provideNavigator() {
        return controller;
    }

    TabTrackerContract provideFares(TabAnalytics analytics) {
        return analytics;
    }

    SelectionScreenView provideAlerts(SelectionScreen screen) {
        return screen;
    }
}
