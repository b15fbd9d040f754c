package app.refunds.confirmation

import com.selridex.feature.refunds.models.BeginRefundData

interface RefundConfirmationPresenter {

    fun attach(view: RefundConfirmationView)

    /** Shows the refund that was confirmed. */
    fun loadRefundData(refundData: BeginRefundData)

    /** The screen's button: the refund flow is done. */
    fun onActionClicked()
}
