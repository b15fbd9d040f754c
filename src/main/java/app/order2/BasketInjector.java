/*
 * Member-injection helpers that assign a BasketPresenter and a SelvoDorView straight into an
 * OrderConfirmationFragment's fields; each is set by its own call.
 */
package app.order2;

import app.selvodor.view.SelvoDorView;

public final class BasketInjector {

    public static void setPresenter(OrderConfirmationFragment fragment, BasketPresenter value) {
        fragment.presenter = value;
    }

    public static void setNavigator(OrderConfirmationFragment fragment, SelvoDorView selvoDorController) {
        fragment.selvoDorController = selvoDorController;
    }
}
