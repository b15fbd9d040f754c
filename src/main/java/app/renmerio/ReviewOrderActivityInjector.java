/*
 * Static setters that write injected values straight into OrderConfirmationFragment's fields; the
 * field names decide where each value lands, so injectNavigator fills coordinator and
 * injectBasketStore fills flavourProvider.
 */
package app.renmerio;

import selvodor.SelvoDorView;
import app.config2.FlavourProvider;

public final class ReviewOrderActivityInjector {

    public static void injectNavigator(OrderConfirmationFragment instance, SelvoDorView navigator) {
        instance.coordinator = navigator;
    }

    public static void injectBasketStore(OrderConfirmationFragment instance, FlavourProvider basketStore) {
        instance.flavourProvider = basketStore;
    }

    public static void injectPresenter(OrderConfirmationFragment instance, ReviewOrderPresenter presenter) {
        instance.presenter = presenter;
    }

}
