package app.refunds2

import app.refunds.RefundState
import com.selridex.feature.refunds.parent.RefundsActivity

/**
 * Holds the refunds host for the screens' injectors: each step's component takes it and hands
 * on the one RefundState the host keeps for the whole refund.
 */
class RefundsActivityHolder(val activity: RefundsActivity) {

    fun getRefundsState(): RefundState = activity.refundModel
}
