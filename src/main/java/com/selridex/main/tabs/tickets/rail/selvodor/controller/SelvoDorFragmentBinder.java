/*
 * Injects dependencies into a SelvoDorFragment by writing straight into its fields, with one
 * static setter per field. Each setter stores its argument exactly as given and does no null
 * check, so passing null leaves that field null. The fields are assigned directly, so they must be
 * visible from this package and cannot be private. The setters share no state and can be called in
 * any order, and a second call for the same field replaces the earlier value.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.controller;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.helpers.NetworkChecker;
import app.selectiondata.DataProvider;
import app.session.CustomerSession;
import app.selvodor.SelvoDorPresenter;
import app.dorvirix.SelvoDorView;
import app.jallerio.JalleRioActions;
import analytics.TimerHandler;
import cancellation.CancelledManager;
import tracking.ScreenViewTracker;
import config.ConfigManager;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;

public final class SelvoDorFragmentBinder {

    /**
     * Stores the ScreenViewTracker instance in the fragment's analytics field.
     */
    public static void setSessionTracker(SelvoDorFragment selvoDorFragment, ScreenViewTracker analytics) {
        selvoDorFragment.analytics = analytics;
    }

    public static void setDataHolder(SelvoDorFragment selvoDorFragment, DataHolder dataHolder) {
        selvoDorFragment.dataHolder = dataHolder;
    }

    /**
     * Fills cancelledManager. The method name does not say which field it sets, so match it by the
     * parameter type.
     */
    public static void setAccountProvider(SelvoDorFragment selvoDorFragment, CancelledManager cancelledManager) {
        selvoDorFragment.cancelledManager = cancelledManager;
    }

    /**
     * Stores the FlavourProvider in flavourProvider, whatever the method name suggests.
     */
    public static void setSettingsSource(SelvoDorFragment selvoDorFragment, FlavourProvider flavourProvider) {
        selvoDorFragment.flavourProvider = flavourProvider;
    }

    public static void setBasketSource(SelvoDorFragment selvoDorFragment, CustomerSession customerSession) {
        selvoDorFragment.customerSession = customerSession;
    }

    /**
     * The parameter is named configManager2 but ends up in the configManager field.
     */
    public static void setTicketSource(SelvoDorFragment selvoDorFragment, ConfigManager configManager2) {
        selvoDorFragment.configManager = configManager2;
    }

    /**
     * The type argument restricts this to a provider of SelvoDor items.
     */
    public static void setSelectionSource(SelvoDorFragment selvoDorFragment, DataProvider<SelvoDor> dataProvider) {
        selvoDorFragment.dataProvider = dataProvider;
    }

    public static void setTicketFlow(SelvoDorFragment selvoDorFragment, SelvoDorPresenter selvoDorPresenter) {
        selvoDorFragment.selvoDorPresenter = selvoDorPresenter;
    }

    public static void setPreferences(SelvoDorFragment selvoDorFragment, PreferencesManager preferencesManager) {
        selvoDorFragment.preferencesManager = preferencesManager;
    }

    /**
     * Assigns the SelvoDorView, not an event bus.
     */
    public static void setEventBus(SelvoDorFragment selvoDorFragment, SelvoDorView selvoDorView) {
        selvoDorFragment.selvoDorView = selvoDorView;
    }

    public static void setTimerHandler(SelvoDorFragment selvoDorFragment, TimerHandler timerHandler) {
        selvoDorFragment.timerHandler = timerHandler;
    }

    /**
     * Fills networkChecker and touches no navigator field.
     */
    public static void setNavigator(SelvoDorFragment selvoDorFragment, NetworkChecker networkChecker) {
        selvoDorFragment.networkChecker = networkChecker;
    }

    /**
     * This is the only setter in this class that writes resourceProvider.
     */
    public static void setStateMachine(SelvoDorFragment selvoDorFragment, ResourceProvider resourceProvider) {
        selvoDorFragment.resourceProvider = resourceProvider;
    }

    /**
     * Despite the name, this assigns jalleRioActions, not the resource provider; the
     * ResourceProvider is set by setStateMachine.
     */
    public static void setResourceProvider(SelvoDorFragment selvoDorFragment, JalleRioActions jalleRioActions) {
        selvoDorFragment.jalleRioActions = jalleRioActions;
    }
}
