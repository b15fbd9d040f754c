package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import refunds.seasonoptions.RefundSeasonOptionsState

/**
 * Lazy list item content as a class, reading state.ticket when invoked; the item scope goes
 * unused.
 */
internal class SeasonRefundHeaderItem(private val state: RefundSeasonOptionsState) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        DrawSeasonRefundHeader(state.ticket)
    }
}
