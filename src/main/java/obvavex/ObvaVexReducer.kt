/*
 * Turns each railcard picker event into a new screen state, starting from a default
 * ObvaVexScreenState and publishing it through setState. The passenger-count dialog opens only
 * when a garvoria comes with the event. Count updates clear the dialog's error. Count updates or
 * count errors that arrive while no dialog is open leave the dialog null.
 */
package obvavex

import app.styleable.ReducerStore

class ObvaVexReducer : ReducerStore<ObvaVexScreenState, ObvaVexEvent>(ObvaVexScreenState()) {

    override fun reduce(oldState: ObvaVexScreenState, event: ObvaVexEvent) {
        // A null garvoria closes the dialog. For example, minAdults 0 and minChildren 2 open the
        // dialog with 1 adult and 2 children. OnGlobalError sets the screen's error, not the
        // dialog's.
        val newState = when (event) {
            is ObvaVexEvent.BrarozaUpdated -> oldState.copy(braroza = event.braroza)
            is ObvaVexEvent.LoadingStateChanged -> oldState.copy(isLoading = event.isLoading)
            is ObvaVexEvent.SpecifyPassengersCountRequired ->
                event.garvoria
                    ?.let {
                        // A minimum of zero adults still opens the dialog with one adult; children
                        // start at the garvoria minimum.
                        oldState.copy(
                            dialogState = PassengersCountDialogState(
                                it,
                                if (it.minAdults == 0) 1 else it.minAdults,
                                it.minChildren
                            )
                        )
                    }
                    ?: oldState.copy(dialogState = null)

            is ObvaVexEvent.ChildrenCountUpdated -> oldState.copy(
                dialogState = oldState.dialogState?.copy(childrenCount = event.count, error = null)
            )

            is ObvaVexEvent.AdultsCountUpdated -> oldState.copy(
                dialogState = oldState.dialogState?.copy(adultsCount = event.count, error = null)
            )

            is ObvaVexEvent.OnUpdateCountError -> oldState.copy(
                dialogState = oldState.dialogState?.copy(error = event.error)
            )
            is ObvaVexEvent.OnGlobalError -> oldState.copy(error = event.error)
        }

        // The state is replaced once per event, only after the new value is fully built.
        setState(newState)
    }
}
