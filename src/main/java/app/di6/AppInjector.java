/*
 * Contract with one method, inject, that takes an OrderConfirmationFragment.
 */
package app.di6;

import app.order2.OrderConfirmationFragment;

public interface AppInjector {
    void inject(OrderConfirmationFragment orderConfirmationFragment);
}
