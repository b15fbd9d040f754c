/*
 * Builds lazy list item content that draws the season validity row from state.ticket, read when
 * the item is drawn.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import refunds.seasonoptions.RefundSeasonOptionsState

internal fun SeasonRefundValidityItem(state: RefundSeasonOptionsState): @Composable LazyItemScope.() -> Unit = {
    DrawSeasonRefundValidity(state.ticket)
}
