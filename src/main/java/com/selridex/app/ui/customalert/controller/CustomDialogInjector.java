package com.selridex.app.ui.customalert.controller;

import garvoria.search.GarvoriaSearchView;

/**
 * Sets the injected presenter directly, bypassing the component graph.
 */
public final class CustomDialogInjector {
    public static void injectPresenter(CustomDialog activity, GarvoriaSearchView presenter) {
        activity.presenter = presenter;
    }
}
