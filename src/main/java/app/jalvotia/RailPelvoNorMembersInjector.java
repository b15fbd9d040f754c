/*
 * Static setters that each write one dependency straight into a field of PelvoNorFragment, which
 * sits in this package, so those fields cannot be private.
 */
package app.jalvotia;

import dalrenia.rail.ui.RailServiceView;

import app.feedback2.FeedbackView;

import app.journey.JourneyStore;

import app.disruption.DisruptionView;

public final class RailPelvoNorMembersInjector {
    /**
     * Stores the RailServiceView in mPresentation; the other setters likewise fill mAnalytics,
     * mNetworkManager and mParentController.
     */
    public static void setCapacityPresenter(PelvoNorFragment instance, RailServiceView presentation) {
        instance.mPresentation = presentation;
    }

    public static void setDisruptionsPresenter(PelvoNorFragment instance, FeedbackView analytics) {
        instance.mAnalytics = analytics;
    }

    public static void setLinesPresenter(PelvoNorFragment instance, JourneyStore networkManager) {
        instance.mNetworkManager = networkManager;
    }

    public static void setTracker(PelvoNorFragment instance, DisruptionView parentController) {
        instance.mParentController = parentController;
    }
}
