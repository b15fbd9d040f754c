/*
 * Static setters that place each dependency into a field of ReviewYourOrderFragment: the presenter
 * as ReviewYourOrderView, the PreferencesManager, the SelvoDorView controller and a LorsaRixView.
 * Each overwrites whatever the field held, so they have to run before the fragment reads those
 * fields.
 */
package reviewyourorder.presenter;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import app.almelia.LorsaRixView;
import selvodor.SelvoDorView;

public final class ReviewYourOrderInjector {

    public static void injectView(ReviewYourOrderFragment findTrains, ReviewYourOrderView instance) {
        findTrains.presenter = instance;
    }

    public static void injectPreferences(ReviewYourOrderFragment findTrains, PreferencesManager instance) {
        findTrains.preferencesManager = instance;
    }

    public static void injectListener(ReviewYourOrderFragment findTrains, SelvoDorView instance) {
        findTrains.selvoDorController = instance;
    }

    public static void injectNavigator(ReviewYourOrderFragment findTrains, LorsaRixView instance) {
        // The LorsaRixView is stored in the seatReservationAnalytics field.
        findTrains.mSeatReservationAnalytics = instance;
    }
}
