/*
 * Folds CydeNiaEvent values into CydeNiaState, starting from a default CydeNiaState(); each event
 * copies the old state and replaces only its own fields.
 */
package com.selridex.feature.welvidex.claims.mvi

import app.config2.ResourceProvider
import app.welvidex.CydeNiaState
import app.styleable.ReducerStore

class CydeNiaReducer(
    private val resourceProvider: ResourceProvider
) : ReducerStore<CydeNiaState, CydeNiaEvent>(CydeNiaState()) {

    override fun reduce(oldState: CydeNiaState, event: CydeNiaEvent) {
        // The when is exhaustive over the sealed event type, so a new event needs a branch here.
        val newState = when(event) {
            is CydeNiaEvent.ClaimsUpdated -> oldState.copy(
                claims = event.claims,
                isMakeAnotherClaimVisible = event.isCreateAnotherClaimAvailable
            )
            is CydeNiaEvent.LoadingStateChanged -> oldState.copy(isLoading = event.isLoading)
            is CydeNiaEvent.ShowErrorDialogChanged -> oldState.copy(errorDialogState = event.dialogState)
        }
        setState(newState)
    }
}
