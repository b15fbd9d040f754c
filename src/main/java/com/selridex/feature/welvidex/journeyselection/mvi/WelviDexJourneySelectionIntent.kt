/*
 * Requests the journey selection screen sends to its view model. LoadTicket allows null ids
 * because they come straight from optional intent extras.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

sealed interface WelviDexJourneySelectionIntent {
    data class LoadTicket(val bookingReference: String?, val ticketId: String?) : WelviDexJourneySelectionIntent

    /**
     * The flag comes unchanged from the screen's continue callback.
     */
    data class MakeClaim(val isOutward: Boolean) : WelviDexJourneySelectionIntent

    data class LaunchPortalUrl(val url: String) : WelviDexJourneySelectionIntent

    object ReturnToTickets : WelviDexJourneySelectionIntent

    object RetryLoad : WelviDexJourneySelectionIntent

    object ErrorDismissed : WelviDexJourneySelectionIntent
}
