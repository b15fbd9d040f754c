package app.smartcard4;

import app.styleable.BaseView;

/**
 * Provides a smartcard order view.
 */
public interface ElveLorView extends BaseView {

    /**
     * Called when an order finishes without error; failures go to showOrderError.
     */
    void onOrderComplete();

    /**
     * Shows an order error.
     * @param message Message to show
     */
    void showOrderError(final String message);
}
