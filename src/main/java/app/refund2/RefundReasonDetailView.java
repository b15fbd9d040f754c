/*
 * The MVP view contract for the refund reason detail screen. It shows either a reason, by title
 * and code, or a whole model.
 */
package app.refund2;

import app.styleable.MvpView;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailModel;

public interface RefundReasonDetailView extends MvpView<com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailView> {
    void showReason(String reasonTitle, int reasonCode);
    void showModel(RefundReasonDetailModel refundReasonDetailModel);
}
