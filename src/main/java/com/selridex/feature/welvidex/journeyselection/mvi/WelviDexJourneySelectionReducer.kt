/*
 * Turns journey selection events into new screen states, starting from a default state and
 * publishing each result with setState. The fragment observes those results through reducer.state.
 * Each branch copies the old state and changes only its own fields, so values set by earlier
 * events survive later ones. Journey labels are looked up through ResourceProvider when a ticket
 * arrives.
 */
package com.selridex.feature.welvidex.journeyselection.mvi

import app.config2.ResourceProvider
import app.cydevex.WelviDexJourneySelectionState
import app.cydevex.Service
import app.styleable.ReducerStore
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionEvent.LoadingFinished
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionEvent.LoadingStarted
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionEvent.LoadingStateChanged
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionEvent.ShowErrorDialogChanged
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionEvent.TicketInfoUpdated
import com.southwesttrains.journeyplanner.R

/**
 * The resource provider is only used to build the outward and return labels.
 */
class WelviDexJourneySelectionReducer(private val resourceProvider: ResourceProvider) :
    ReducerStore<WelviDexJourneySelectionState, WelviDexJourneySelectionEvent>(
        initial = WelviDexJourneySelectionState()
    ) {
    /**
     * Called with the current state and one event. Its result is never returned and only leaves
     * through setState.
     */
    override fun reduce(oldState: WelviDexJourneySelectionState, event: WelviDexJourneySelectionEvent) {
        // Because this when is a value over a sealed interface, a new event type without a branch
        // fails to compile. A journey row exists only if both the service and its arrival location
        // are present: with returnService null, returnJourney becomes null. LoadingStarted selects
        // outward and LoadingFinished selects return. A null journey stays null through ?.copy,
        // and continue is enabled either way.
        val newState = when (event) {
            is TicketInfoUpdated ->
                oldState.copy(
                    outwardJourney = event.unifiedTicket.outwardService?.arrivalLocation?.let { destination ->
                        Service(
                            label = resourceProvider.getString(R.string.delay_repay_journey_selection_outward),
                            arrivalLocation = destination
                        )
                    },
                    returnJourney = event.unifiedTicket.returnService?.arrivalLocation?.let { destination ->
                        Service(
                            label = resourceProvider.getString(R.string.delay_repay_journey_selection_return),
                            arrivalLocation = destination
                        )
                    },
                    passengersCount = event.unifiedTicket.getTravellersCount()
                )

            is LoadingStarted ->
                oldState.copy(
                    outwardJourney = oldState.outwardJourney?.copy(isSelected = true),
                    returnJourney = oldState.returnJourney?.copy(isSelected = false),
                    isContinueEnabled = true
                )

            is LoadingFinished ->
                oldState.copy(
                    outwardJourney = oldState.outwardJourney?.copy(isSelected = false),
                    returnJourney = oldState.returnJourney?.copy(isSelected = true),
                    isContinueEnabled = true
                )

            is LoadingStateChanged ->
                oldState.copy(isLoading = event.isLoading)

            is ShowErrorDialogChanged ->
                oldState.copy(errorDialogState = event.showDialog)
        }
        // Without this call the screen would keep showing the old state.
        setState(newState)
    }
}
