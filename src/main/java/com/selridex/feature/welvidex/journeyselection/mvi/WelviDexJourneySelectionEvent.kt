/*
 * Events that WelviDexJourneySelectionReducer turns into new screen states, one reducer branch per
 * event.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import app.navigation.Destination
import app.styleable.ReducerEvent
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket

sealed interface WelviDexJourneySelectionEvent : ReducerEvent {
    data class LoadingStateChanged(val isLoading: Boolean) : WelviDexJourneySelectionEvent

    object LoadingStarted : WelviDexJourneySelectionEvent

    object LoadingFinished : WelviDexJourneySelectionEvent

    /**
     * A null destination is stored as-is in errorDialogState.
     */
    data class ShowErrorDialogChanged(val showDialog: Destination?) : WelviDexJourneySelectionEvent

    /**
     * Carries the ticket used to rebuild both journey rows and the passenger count.
     */
    data class TicketInfoUpdated(val unifiedTicket: UnifiedTicket) : WelviDexJourneySelectionEvent
}
