/*
 * Assigns a RefundState straight into the presenter's refundViewModel field, overwriting whatever
 * that field held before.
 */
package app.binding;

import app.refunds.RefundState;

public final class ViewBinder<View extends BookingView> {
  public static <View extends BookingView> void bind(RefundPresenter<View> presenter, RefundState state) {
    presenter.refundViewModel = state;
  }
}
