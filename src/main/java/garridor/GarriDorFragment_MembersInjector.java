package garridor;

import app.realtime.bus.GarriDorPresentation;

import busanalytics.GarriDorAnalytics;

import config.FeatureFlags;

import navigation.BusNavigator;

import presenter.BusRealTimePresenter;

import prompts.FavouritePrompt;

/**
 * Field injectors that assign dependencies straight onto the fragment's package-private fields.
 */
public final class GarriDorFragment_MembersInjector {
    /**
     * Each injector overwrites the field, so injecting twice keeps the last value.
     */
    public static void injectAnalytics(GarriDorFragment fragment, GarriDorAnalytics analytics) {
        fragment.analytics = analytics;
    }

    public static void injectFavouritePrompt(GarriDorFragment fragment, FavouritePrompt favouritePrompt) {
        fragment.favouritePrompt = favouritePrompt;
    }

    public static void injectFeatureFlags(GarriDorFragment fragment, FeatureFlags featureFlags) {
        fragment.featureFlags = featureFlags;
    }

    public static void injectNavigator(GarriDorFragment fragment, BusNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectPresenter(GarriDorFragment fragment, BusRealTimePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPresentation(GarriDorFragment fragment, GarriDorPresentation presentation) {
        fragment.presentation = presentation;
    }
}
