/*
 * Static helpers for member injection. One assigns a tracker to the fragment's analytics field and
 * the other assigns a view to its presenter field.
 */
package app.refund2;

import app.di.factory.RefundTracker;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;

public final class RefundReasonDetailFragmentInjector {
  public static void injectTracker(RefundReasonDetailFragment instance,
      RefundTracker refundTracker) {
    instance.analytics = refundTracker;
  }

  public static void injectView(RefundReasonDetailFragment instance,
      RefundReasonDetailView refundReasonDetailPresenter) {
    instance.presenter = refundReasonDetailPresenter;
  }
}
