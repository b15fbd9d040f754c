package app.styleable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one screen's state: each dispatched event is reduced, with the current state, into the
 * next one, which [state] publishes to its collectors.
 */
abstract class ReducerStore<S : ReducerState, E : ReducerEvent>(initial: S) {

    private val mutableState = MutableStateFlow(initial)

    val state: StateFlow<S> = mutableState

    /** The state now held, for readers outside a collector. */
    val currentState: S get() = mutableState.value

    protected abstract fun reduce(oldState: S, event: E)

    fun dispatch(event: E) {
        reduce(mutableState.value, event)
    }

    protected fun setState(newState: S) {
        mutableState.value = newState
    }
}
