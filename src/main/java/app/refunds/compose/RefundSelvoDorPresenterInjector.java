/*
 * Static helper that writes a RefundState into a presenter's refundViewModel field and replaces
 * any earlier value.
 */
package app.refunds.compose;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter;

import app.refunds.RefundState;

public final class RefundSelvoDorPresenterInjector {
    public static void injectRouter(RefundSelvoDorPresenter instance, RefundState refundViewModel) {
        instance.refundViewModel = refundViewModel;
    }
}
