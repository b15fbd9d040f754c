/*
 * Events the reducer receives for the season refund options screen. The presenter in this package
 * dispatches the last three, and each carries a single updated value.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import app.refunds.RefundTicket
import app.styleable.ReducerEvent
import java.util.Calendar
import refunds.seasonoptions.RefundSeasonOption

sealed class RefundSeasonOptionsEvent : ReducerEvent {

    /**
     * Sets up the screen from a ticket. Unlike in DateUpdatedEvent, lastUsedDate here may be null.
     */
    data class InitEvent constructor(
            val refundTicket: RefundTicket,
            val lastUsedDate: Calendar?,
            val goldCardReturnOption: RefundSeasonOption
    ) : RefundSeasonOptionsEvent()

    data class DateUpdatedEvent constructor(
            val lastUsedDate: Calendar
    ) : RefundSeasonOptionsEvent()

    data class GoldCardToggleEvent constructor(
            val isGoldCard: Boolean
    ) : RefundSeasonOptionsEvent()

    data class GoldCardReturnOptionChangedEvent constructor(
            val goldCardReturnOption: RefundSeasonOption
    ) : RefundSeasonOptionsEvent()
}
