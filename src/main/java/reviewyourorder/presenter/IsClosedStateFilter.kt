package reviewyourorder.presenter

/**
 * Simple function adapting [SelvoDorState.ClosedState] equals check
 */
internal object IsClosedStateFilter : (SelvoDorState) -> Boolean {
    /**
     * Closed is a singleton object, so equality matches only that instance.
     */
    override fun invoke(it: SelvoDorState) = it == SelvoDorState.ClosedState
}
