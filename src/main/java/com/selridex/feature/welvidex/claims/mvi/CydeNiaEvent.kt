package com.selridex.feature.welvidex.claims.mvi

import app.welvidex.Claim
import app.navigation.Destination
import app.styleable.ReducerEvent

/**
 * Events the reducer folds into CydeNiaState; each one replaces only the fields it
 * carries.
 */
sealed interface CydeNiaEvent : ReducerEvent {

    data class ClaimsUpdated(
        val claims: List<Claim>,
        val isCreateAnotherClaimAvailable: Boolean
    ) : CydeNiaEvent

    data class LoadingStateChanged(
        val isLoading: Boolean
    ) : CydeNiaEvent

    /**
     * A null dialogState hides the error dialog.
     */
    data class ShowErrorDialogChanged(
        val dialogState: Destination?
    ) : CydeNiaEvent
}
