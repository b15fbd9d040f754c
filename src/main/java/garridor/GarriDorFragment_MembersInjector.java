/*
 * Writes each dependency into the matching package-visible field of GarriDorFragment, one static
 * setter per field; sitting in the same package is what lets these setters reach fields that are
 * not private.
 */
package garridor;

import realtimebus.GarriDorInteractor;

import bustracking.BusStopTracker;

import config.ConfigManager;

import app.disruption.DisruptionView;

import app.departures3.DepartureView;

import busstop.BusStopController;

/**
 * Each setter only assigns its value and does no null check.
 */
public final class GarriDorFragment_MembersInjector {
    public static void injectAnalytics(GarriDorFragment fragment, BusStopTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectFavouritePrompt(GarriDorFragment fragment, BusStopController favouritePrompt) {
        fragment.favouritePrompt = favouritePrompt;
    }

    public static void injectFeatureFlags(GarriDorFragment fragment, ConfigManager featureFlags) {
        fragment.featureFlags = featureFlags;
    }

    public static void injectNavigator(GarriDorFragment fragment, DisruptionView navigator) {
        fragment.navigator = navigator;
    }

    public static void injectPresenter(GarriDorFragment fragment, DepartureView presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPresentation(GarriDorFragment fragment, GarriDorInteractor presentation) {
        fragment.presentation = presentation;
    }
}
