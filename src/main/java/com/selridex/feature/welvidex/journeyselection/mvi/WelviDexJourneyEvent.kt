package com.selridex.feature.welvidex.journeyselection.mvi

/** One-off effects of journey selection for the screen: open the claim link the service gave. */
sealed interface WelviDexJourneyEvent {
    data class OpenUrl(val url: String) : WelviDexJourneyEvent
}
