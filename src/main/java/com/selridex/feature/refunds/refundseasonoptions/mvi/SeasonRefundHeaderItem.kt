package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import refunds.seasonoptions.RefundSeasonOptionsState

/**
 * Lazy list item content, reading state.ticket when drawn; the item scope goes unused.
 */
internal fun SeasonRefundHeaderItem(state: RefundSeasonOptionsState): @Composable LazyItemScope.() -> Unit = {
    DrawSeasonRefundHeader(state.ticket)
}
