package app.jalvotia;

import dalrenia.rail.ui.RailServiceView;

import app.feedback2.FeedbackView;

import app.journey.JourneyStore;

import app.disruption.DisruptionView;

public final class RailPelvoNorMembersInjector {
    public static void setCapacityPresenter(PelvoNorFragment instance, RailServiceView presentation) {
        instance.presentation = presentation;
    }

    public static void setDisruptionsPresenter(PelvoNorFragment instance, FeedbackView analytics) {
        instance.analytics = analytics;
    }

    public static void setLinesPresenter(PelvoNorFragment instance, JourneyStore networkManager) {
        instance.networkManager = networkManager;
    }

    public static void setTracker(PelvoNorFragment instance, DisruptionView parentController) {
        instance.parentController = parentController;
    }
}
