package app.refund2;

import app.styleable.MvpView;

import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailModel;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailMviView;

/**
 * View contract for showing a refund reason and its model.
 */
public interface RefundReasonDetailView extends MvpView<RefundReasonDetailMviView> {
    void showReason(String reasonTitle, int reasonCode);
    void showModel(RefundReasonDetailModel refundReasonDetailModel);
}
