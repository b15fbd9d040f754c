/*
 * Reducer for the amendment options screen: each AlsaNoEvent becomes a copy of the previous state
 * handed to setState.
 */
package alsano

import app.styleable.ReducerStore

class AlsaNoStore(
    initial: AlsaNoState = AlsaNoState()
) : ReducerStore<AlsaNoState, AlsaNoEvent>(initial) {
    override fun reduce(oldState: AlsaNoState, event: AlsaNoEvent) {
        // Loading and failure change only the status, so previously loaded options stay visible;
        // success replaces the whole list and marks it LOADED.
        when (event) {
            is AlsaNoEvent.LoadingEvent -> setState(
                oldState.copy(
                    loadingState = LoadState.LOADING
                )
            )
            is AlsaNoEvent.OnSuccess -> setState(
                oldState
                    .copy(loadingState = LoadState.LOADED)
                    .copy(alsaNo = event.alsaNo)
            )
            is AlsaNoEvent.FailedEvent -> setState(
                oldState.copy(
                    loadingState = LoadState.FAILED
                )
            )
        }
    }
}
