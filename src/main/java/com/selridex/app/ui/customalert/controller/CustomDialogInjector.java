package com.selridex.app.ui.customalert.controller;

import garvoria.search.GarvoriaSearchView;

/**
 * Sets the package-visible presenter field of CustomDialog.
 */
public final class CustomDialogInjector {

    public static void setPresenter(CustomDialog instance, GarvoriaSearchView presenter) {
        instance.presenter = presenter;
    }
}
