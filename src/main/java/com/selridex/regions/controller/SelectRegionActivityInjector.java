/*
 * Static setters that fill SelectRegionActivity's five package-private injected fields, one setter
 * per field. They assign without checks, so all must run before onCreate uses presenter,
 * regionsView and navigator.
 */
package com.selridex.regions.controller;

import com.selridex.app.persistence.PreferencesManager;

import regionsanalytics.RegionAnalytics;

import app.presenter.DataPresenter;

import regionsnavigator.RegionNavigator;

import regionspresenter.RegionsPresenter;

public final class SelectRegionActivityInjector {

    public static void setAnalytics(SelectRegionActivity instance, RegionAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void setNavigator(SelectRegionActivity instance, RegionNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void setPreferencesManager(SelectRegionActivity instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void setPresenter(SelectRegionActivity instance, RegionsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setRegionsView(SelectRegionActivity instance, DataPresenter regionsView) {
        instance.regionsView = regionsView;
    }
}
