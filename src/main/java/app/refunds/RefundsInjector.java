/*
 * Static setters that inject a BaseRefundsFragment by writing its refundViewModel and controller
 * fields directly, so those fields must stay visible from here.
 */
package app.refunds;

import com.selridex.feature.refunds.parent.RefundParentView;

public final class RefundsInjector {
	public static void injectListener(BaseRefundsFragment baseRefundsFragment, RefundState refundState) {
		baseRefundsFragment.refundViewModel = refundState;
	}

	public static void injectParent(BaseRefundsFragment baseRefundsFragment, RefundParentView refundParentView) {
		baseRefundsFragment.controller = refundParentView;
	}
}
