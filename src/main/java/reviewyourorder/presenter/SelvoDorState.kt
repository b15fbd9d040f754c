/*
 * Five singleton screen states, which the filter predicates test with == against these objects.
 */
package reviewyourorder.presenter

sealed class SelvoDorState {
    object IdleState : SelvoDorState()
    object LoadingState : SelvoDorState()
    object ErrorState : SelvoDorState()
    object ReadyState : SelvoDorState()
    object ClosedState : SelvoDorState()
}
