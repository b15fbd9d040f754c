/*
 * Injection entry point that fills the dependencies of a RefundReasonDetailFragment.
 */
package app.refunds.detail;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;

public interface RefundReasonDetailComponent {
   void inject(RefundReasonDetailFragment fragment);
}
