/*
 * Injection entry point that fills a RefundSummaryFragment's dependencies.
 */
package app.refunds.di3;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;

public interface RefundSummaryFragmentInjector {
    void injectRefundSummaryFragment(RefundSummaryFragment summaryFragment);
}
