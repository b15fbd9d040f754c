/*
 * User actions from the season refund options screen. The presenter's showOptions turns the three
 * that carry data into reducer events, and handles opening the date picker and continuing itself.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import java.util.Calendar
import refunds.seasonoptions.RefundSeasonOption

sealed class RefundSeasonOptionsIntent {
    object OpenDatePickerIntent                             : RefundSeasonOptionsIntent()
    object ContinueIntent                                   : RefundSeasonOptionsIntent()
    data class DateChanged constructor(val lastUsedDate: Calendar) : RefundSeasonOptionsIntent()
    data class GoldCardReturnOptionSelected constructor(val goldCardReturnOption: RefundSeasonOption) : RefundSeasonOptionsIntent()
    data class IsGoldCardSelected constructor(val isGoldCard: Boolean) : RefundSeasonOptionsIntent()
}
