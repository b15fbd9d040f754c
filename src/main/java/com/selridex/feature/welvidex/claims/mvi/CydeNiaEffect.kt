package com.selridex.feature.welvidex.claims.mvi

/** One-off effects of the claims list for the screen: open a claim link, or start another claim. */
sealed interface CydeNiaEffect {
    data class OpenUrl(val url: String) : CydeNiaEffect

    object CreateAnotherClaim : CydeNiaEffect
}
