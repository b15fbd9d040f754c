/*
 * Static helpers that write a component and a reducer straight into a RefundSelvoDorFragment's
 * fields, so each call overwrites the previous value.
 */
package app.refunds.compose;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer;

public final class RefundSelvoDorFragmentInjector {
    public static void injectComponent(RefundSelvoDorFragment instance,
            RefundSelvoDorComponent presenter) {
        instance.presenter = presenter;
    }

    /**
     * The parameter named presenter is a reducer, and it is stored in the fragment's reducer
     * field.
     */
    public static void injectPresenter(RefundSelvoDorFragment instance,
            RefundSelvoDorReducer presenter) {
        instance.reducer = presenter;
    }
}
