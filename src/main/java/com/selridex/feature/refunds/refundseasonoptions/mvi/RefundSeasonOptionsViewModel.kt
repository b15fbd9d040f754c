/*
 * Reduces refund season-option events into new immutable states, each handler publishing one copy
 * through setState. Initialisation builds a fresh state from the ticket, marking whether the
 * season has started and choosing an end date from the event's last-used date or, failing that,
 * the ticket expiry clamped to now. Later events copy the previous state and change only the
 * gold-card, option, button or date fields.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import app.util2.DateUtils
import datetime.DateTimeUtils
import java.util.Calendar
import refunds.seasonoptions.RefundSeasonOption
import refunds.seasonoptions.RefundSeasonOptionsState
import app.styleable.ReducerStore

class RefundSeasonOptionsViewModel(
    private val timeProvider: DateTimeUtils,
    initialState: RefundSeasonOptionsState = RefundSeasonOptionsState()
) : ReducerStore<RefundSeasonOptionsState, RefundSeasonOptionsEvent>(initialState) {

    /**
     * Only InitEvent ignores oldState and replaces every field; the other events keep whatever
     * they do not set.
     */
    override fun reduce(oldState: RefundSeasonOptionsState, event: RefundSeasonOptionsEvent) {
        when (event) {
            is RefundSeasonOptionsEvent.InitEvent -> onTicketLoaded(event)
            is RefundSeasonOptionsEvent.DateUpdatedEvent -> onClearSelection(oldState, event)
            is RefundSeasonOptionsEvent.GoldCardToggleEvent -> onToggleChanged(oldState, event)
            is RefundSeasonOptionsEvent.GoldCardReturnOptionChangedEvent -> onSeasonSelected(oldState, event)
        }
    }

    private fun onSeasonSelected(state: RefundSeasonOptionsState, event: RefundSeasonOptionsEvent.GoldCardReturnOptionChangedEvent) {
        setState(
            state.copy(
                continueButtonEnabled = true,
                goldCardReturnOption = event.goldCardReturnOption
            )
        )
    }

    /**
     * Switching gold card on disables continue until an option arrives through onSeasonSelected;
     * switching it off leaves continue enabled. Both reset the option to NONE.
     */
    private fun onToggleChanged(state: RefundSeasonOptionsState, event: RefundSeasonOptionsEvent.GoldCardToggleEvent) {
        setState(
            state.copy(
                continueButtonEnabled = !event.isGoldCard,
                isGoldCard = event.isGoldCard,
                goldCardReturnOption = RefundSeasonOption.NONE
            )
        )
    }

    /**
     * isGoldCard is inferred from the incoming option, so an option of NONE starts with the
     * gold-card toggle off.
     */
    private fun onTicketLoaded(event: RefundSeasonOptionsEvent.InitEvent) {
        val seasonStartDate = DateUtils.parseCalendar(event.refundTicket.outDate)
        val seasonEndDate = if (event.lastUsedDate != null) {
            event.lastUsedDate
        } else {
            toCalendar(event.refundTicket.expirationDate)
        }

        setState(
            RefundSeasonOptionsState(
                ticket = event.refundTicket,
                seasonDateStarted = DateTimeUtils.isInPast(seasonStartDate),
                continueButtonEnabled = true,
                lastUsedDate = seasonEndDate as Calendar,
                goldCardReturnOption = event.goldCardReturnOption,
                isGoldCard = event.goldCardReturnOption != RefundSeasonOption.NONE
            )
        )
    }

    /**
     * Only lastUsedDate changes; the gold-card flag, chosen option and button state are kept.
     */
    private fun onClearSelection(oldState: RefundSeasonOptionsState, event: RefundSeasonOptionsEvent.DateUpdatedEvent) {
        setState(oldState.copy(lastUsedDate = event.lastUsedDate))
    }

    // Returns the parsed date when it lies after now, otherwise now.
    fun toCalendar(dateTimeString: String?): Calendar {
        val now = timeProvider.now()
        // A second instance, so writing the parsed time into it leaves now untouched for the
        // comparison.
        val selectedDate = timeProvider.now()

        dateTimeString?.let { dateTime ->
            val dateUtcTime = DateUtils.utcDateTimeParser.parse(dateTime)
            dateUtcTime?.apply { selectedDate.time = this }
        }

        // An expiry already past yields now; a future expiry is returned as parsed. A null string
        // leaves selectedDate at now.
        return if (DateTimeUtils.isBefore(now, selectedDate)) selectedDate else now
    }
}
