/*
 * Holds a string list and a load state that starts as LOADED.
 */
package app.refund2

import app.styleable.ReducerState

data class RefundSelvoDorState(
    val list: ArrayList<String> = ArrayList(),
    val refundConfirmedState: LoadState = LoadState.LOADED
) : ReducerState
