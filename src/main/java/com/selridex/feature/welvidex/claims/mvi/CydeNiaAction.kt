/*
 * Inputs the claims screen dispatches to its view model, from Init with nullable identifiers to
 * claim selection, closing and portal links.
 */
package com.selridex.feature.welvidex.claims.mvi

import app.welvidex.Claim

sealed interface CydeNiaAction {
    object CreateAnotherClaim : CydeNiaAction
    data class LaunchPortalUrl(val url: String) : CydeNiaAction
    object CloseClicked : CydeNiaAction
    data class SelectClaim(val claim: Claim) : CydeNiaAction
    data class Init(val bookingReference: String?, val ticketId: String?) : CydeNiaAction
}
