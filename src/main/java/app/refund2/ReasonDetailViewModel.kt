/*
 * Reduces RefundReasonDetailIntent events into RefundSelvoDorState. Submit copies the old state
 * with refundConfirmedState set to LOADING, and every other intent leaves the state unchanged.
 */
package app.refund2

import app.styleable.ReducerStore
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailIntent

class ReasonDetailViewModel(initial: RefundSelvoDorState = RefundSelvoDorState()) :
    ReducerStore<RefundSelvoDorState, RefundReasonDetailIntent>(initial) {

    override fun reduce(oldState: RefundSelvoDorState, event: RefundReasonDetailIntent) {
        when (event) {
            is RefundReasonDetailIntent.Submit -> setState(oldState.copy(refundConfirmedState = LoadState.LOADING))
            else -> {}
        }
    }
}
