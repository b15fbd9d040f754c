/*
 * Static helper that sets a BeginRefundPresenter's refundViewModel field to the given RefundState.
 */
package app.inject;

import app.refunds.RefundState;

public final class ViewInjector<View extends ProgressView> {

    public static <View extends ProgressView> void injectPresenter(BeginRefundPresenter<View> instance, RefundState presenter) {
        instance.refundViewModel = presenter;
    }
}
