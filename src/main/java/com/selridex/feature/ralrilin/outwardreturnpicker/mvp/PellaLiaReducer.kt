/*
 * Holds the journey picker's state and builds each new state from the previous one plus one
 * action. Loading a ticket builds a fresh state, which sets the selector type, the banner and each
 * leg's passenger labels, enabled flags and default selection. Toggling a leg applies radio-button
 * exclusivity when that selector is active. Picking a date changes only the matching leg. Each
 * reduction finishes with setState. The toggle and date reductions also recompute whether the
 * find-tickets button is enabled.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import app.styleable.ReducerStore
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.CojTicketPickerState.SelectorType
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.CalendarSelection
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.TicketsLoaded
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerAction.TravelDirectionSelection
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.southwesttrains.journeyplanner.R
import app.pellalia.CojDepartureInformation as DepartureInformation
import app.pellalia.JourneyDirection
import app.config2.FlavourProvider
import app.config2.ResourceProvider

class PellaLiaReducer(
        private val resourceProvider: ResourceProvider,
        private val flavourProvider: FlavourProvider) : ReducerStore<CojTicketPickerState, PellaLiaPickerAction>(CojTicketPickerState()) {

    override fun reduce(oldState: CojTicketPickerState, event: PellaLiaPickerAction) {

        // Every action type has a branch, and the result replaces the state in full.
        val newState = when (event) {
            is TicketsLoaded -> reduceTicketLoaded(event)
            is TravelDirectionSelection -> reduceSelectionToggled(oldState, event)
            is CalendarSelection -> reduceDateChanged(oldState, event)
        }
        setState(newState)
    }

    /**
     * Only the leg whose direction matches the event gets the new calendar, and the other keeps
     * its selection. The outward leg must already exist, which means a TicketsLoaded action came
     * first.
     */
    private fun reduceDateChanged(oldState: CojTicketPickerState,
                                  event: CalendarSelection): CojTicketPickerState {

        val newOutWard = oldState.outwardInformation!!.copy(
                selectedDateTime = if (event.travelDirection == JourneyDirection.OUTWARD) event.outputCalendar else oldState.outwardInformation.selectedDateTime)

        val newRtn = oldState.returnInformation?.copy(
                selectedDateTime = if (event.travelDirection == JourneyDirection.RETURN) event.outputCalendar else oldState.returnInformation.selectedDateTime)

        return oldState.copy(
                outwardInformation = newOutWard,
                returnInformation = newRtn,
                isFindTicketsBtnEnabled = isJourneyValid(newOutWard, newRtn)
        )
    }

    private fun reduceTicketLoaded(ticketsLoaded: TicketsLoaded): CojTicketPickerState {
        val unifiedTicket = ticketsLoaded.unifiedTicket

        // The direct flavour always gets checkboxes. Otherwise a return service with an arrival
        // location gets radio buttons. Anything else gets no selector.
        val selectorType = when {
            flavourProvider.isDirectRalriLin() -> SelectorType.CHECKBOX

            unifiedTicket.returnService?.arrivalLocation != null -> SelectorType.RADIOBUTTON

            else -> SelectorType.NONE
        }

        // The banner needs the flavour setting, both legs changeable and a return leg with an
        // arrival location.
        val isBannerVisible = flavourProvider.isBannerEnabled()
                && ticketsLoaded.postSalesOptions.isOutwardJourneyChangeable
                && ticketsLoaded.postSalesOptions.isReturnJourneyChangeable
                && unifiedTicket.returnService?.arrivalLocation != null

        val outWardInfo = DepartureInformation(
                travelDirection = JourneyDirection.OUTWARD,
                destination = unifiedTicket.outwardService?.arrivalLocation,
                isEnabled = ticketsLoaded.postSalesOptions.isOutwardJourneyChangeable,
                adultPassengerInfo = passengerLabel(unifiedTicket.adults,
                        Ticket.AgeGroup.ADULT, unifiedTicket.outwardService?.ticketName),
                childPassengerInfo = passengerLabel(unifiedTicket.children,
                        Ticket.AgeGroup.CHILD, unifiedTicket.outwardService?.ticketName),
                originalDateTime = unifiedTicket.outwardService?.departureTimeCalendar,
                isSelected = unifiedTicket.returnService?.arrivalLocation == null
                        || !ticketsLoaded.postSalesOptions.isReturnJourneyChangeable,
                adultCount = unifiedTicket.adults,
                childCount = unifiedTicket.children)

        // A return leg exists only when the return service has an arrival location; otherwise
        // returnInformation stays null.
        val rtnInfo = unifiedTicket.returnService?.arrivalLocation?.let {
            DepartureInformation(
                    travelDirection = JourneyDirection.RETURN,
                    destination = it,
                    isEnabled = ticketsLoaded.postSalesOptions.isReturnJourneyChangeable,
                    adultPassengerInfo = passengerLabel(unifiedTicket.adults,
                            Ticket.AgeGroup.ADULT, unifiedTicket.returnService.ticketName),
                    childPassengerInfo = passengerLabel(unifiedTicket.children,
                            Ticket.AgeGroup.CHILD, unifiedTicket.returnService.ticketName),
                    originalDateTime = unifiedTicket.returnService.departureTimeCalendar,
                    isSelected = !ticketsLoaded.postSalesOptions.isOutwardJourneyChangeable,
                    adultCount = unifiedTicket.adults,
                    childCount = unifiedTicket.children)
        }

        // The find-tickets button starts disabled, because no leg has a selected date yet.
        return CojTicketPickerState(
                isLoading = false,
                isBannerVisible = isBannerVisible,
                selectorType = selectorType,
                outwardInformation = outWardInfo,
                returnInformation = rtnInfo,
                isFindTicketsBtnEnabled = false)
    }

    /**
     * Returns null for a null or zero count. Otherwise it tries the plural that includes the
     * ticket name and falls back to the plain plural when there is no name or the named string is
     * null. For example, 2 adults with a ticket name use passengers_adults_ticket with args (2, 2,
     * name).
     */
    private fun passengerLabel(count: Int?, group: Ticket.AgeGroup, ticketName: String?): String? {
        var label: String? = null
        if (count != null && count > 0) {
            if (ticketName == null || resourceProvider.getQuantityString(if (Ticket.AgeGroup.ADULT === group) R.plurals.passengers_adults_ticket else R.plurals.passengers_children_tickets, count, count, ticketName).also { label = it } == null)
                label = resourceProvider.getQuantityString(if (Ticket.AgeGroup.ADULT === group) R.plurals.passengers_adults else R.plurals.passengers_children, count, count)
        }
        return label
    }

    /**
     * With radio buttons, toggling a leg that is already selected leaves the state unchanged, so
     * one leg always stays chosen. Selecting a leg clears the other one. With checkboxes or no
     * selector, only the toggled leg changes.
     */
    private fun reduceSelectionToggled(oldState: CojTicketPickerState,
                                       event: TravelDirectionSelection): CojTicketPickerState {

        var newOutwardState = oldState.outwardInformation.copy()
        var newReturnState = oldState.returnInformation?.copy()

        if (event.travelDirection == JourneyDirection.OUTWARD) {
            if (oldState.selectorType == SelectorType.RADIOBUTTON) {
                if (oldState.outwardInformation!!.isSelected) return oldState

                if (event.isSelected) {
                    newReturnState = oldState.returnInformation?.copy(isSelected = false)
                }
            }
            newOutwardState = oldState.outwardInformation.copy(isSelected = event.isSelected)

        } else {
            if (oldState.selectorType == SelectorType.RADIOBUTTON) {
                if (oldState.returnInformation?.isSelected == true) return oldState

                if (event.isSelected) {
                    newOutwardState = oldState.outwardInformation.copy(isSelected = false)
                }
            }
            newReturnState = oldState.returnInformation?.copy(isSelected = event.isSelected)
        }

        return oldState.copy(
                outwardInformation = newOutwardState,
                returnInformation = newReturnState,
                isFindTicketsBtnEnabled = isJourneyValid(newOutwardState, newReturnState))

    }

    /**
     * With no return leg, the outward leg must be selected and dated. With both legs present,
     * every selected leg needs a date and at least one must be selected. For example, a dated
     * outward plus an unselected return is valid, while both unselected is not.
     */
    private fun isJourneyValid(outward: DepartureInformation, rtn: DepartureInformation?) = when {
        rtn == null -> isJourneyValid(outward)
        outward.isSelected && outward.selectedDateTime == null -> false
        rtn.isSelected && rtn.selectedDateTime == null -> false
        !rtn.isSelected && !outward.isSelected -> false
        else -> true
    }

    private fun isJourneyValid(workTime: DepartureInformation): Boolean {
        return workTime.isSelected && workTime.selectedDateTime != null
    }
}
