/*
 * Static setters that each assign one dependency into a field of a TravelcardReservationActivity.
 * Several method names do not match the field they set, so go by the parameter type. No null check
 * is made, so a null argument simply overwrites the field.
 */
package app.basket2;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

import app.helpers.NetworkChecker;
import app.options.AdditionalOptionsPresenter;
import app.travelcard.navigation.Router;
import app.travelcard.selection.BasketView;

public final class TravelcardReservationInjector {

    /**
     * Sets the activity's networkChecker field.
     */
    public static void setPresenter(TravelcardReservationActivity injectedInstance,
                                    NetworkChecker __networkChecker) {
        injectedInstance.networkChecker = __networkChecker;
    }

    /**
     * Sets optionsPresenter from the AdditionalOptionsPresenter argument.
     */
    public static void setTracker(TravelcardReservationActivity injectedInstance,
                                  AdditionalOptionsPresenter __optionsPresenter) {
        injectedInstance.optionsPresenter = __optionsPresenter;
    }

    public static void setPreferences(TravelcardReservationActivity injectedInstance,
                                      PreferencesManager __preferencesManager) {
        injectedInstance.preferencesManager = __preferencesManager;
    }

    /**
     * Sets travelcardCreatorPresenter from a BasketView.
     */
    public static void setNavigator(TravelcardReservationActivity injectedInstance,
                                    BasketView __travelcardCreatorPresenter) {
        injectedInstance.travelcardCreatorPresenter = __travelcardCreatorPresenter;
    }

    public static void setRouter(TravelcardReservationActivity injectedInstance, Router __router) {
        injectedInstance.router = __router;
    }

}
