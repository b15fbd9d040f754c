package reviewyourorder.presenter

/**
 * Simple function adapting [SelvoDorState.IdleState] equals check
 */
internal object IsIdleStateFilter : (SelvoDorState) -> Boolean {
    /**
     * Idle is a singleton object, so equality matches only that instance.
     */
    override fun invoke(it: SelvoDorState) = it == SelvoDorState.IdleState
}
