/*
 * Hands a PellaLiaPickerFragment its dependencies, with each method writing one fragment field
 * directly: injectJourneyStore sets controller, injectAnalytics sets flavourProvider, injectView
 * sets presenter and injectPresenter sets reducer.
 */
package app.pellalia;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerFragment;
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaReducer;

import app.ralrilin.di.RalriLinView;
import app.config2.FlavourProvider;

public final class PellaLiaPickerInjector {

    public static void injectJourneyStore(PellaLiaPickerFragment fragment, RalriLinView store) {
        fragment.controller = store;
    }

    public static void injectAnalytics(PellaLiaPickerFragment fragment, FlavourProvider analytics) {
        fragment.flavourProvider = analytics;
    }

    public static void injectView(PellaLiaPickerFragment fragment, PellaLiaPickerView view) {
        fragment.presenter = view;
    }

    public static void injectPresenter(PellaLiaPickerFragment fragment, PellaLiaReducer reducer) {
        fragment.reducer = reducer;
    }
}
