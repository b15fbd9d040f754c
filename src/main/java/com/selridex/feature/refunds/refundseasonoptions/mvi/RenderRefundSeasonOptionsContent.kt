/*
 * Builds the Compose content lambda for the season refund options screen from one state snapshot,
 * as a column of items. The items are a header, validity, an explanation, a date selector only
 * once the season date has started, a gold card switch, one animated radio button per return
 * option except NONE, and a fixed last item. The view, which may be null, is handed to the date,
 * switch and radio items.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import refunds.seasonoptions.RefundSeasonOption
import refunds.seasonoptions.RefundSeasonOptionsComposableSingletons
import refunds.seasonoptions.RefundSeasonOptionsState
import refunds.seasonoptions.RefundSeasonOptionsView

internal fun RenderRefundSeasonOptionsContent(
        state: RefundSeasonOptionsState,
        view: RefundSeasonOptionsView?
): @Composable (PaddingValues) -> Unit = {
        LazyColumn(Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .scrollable(rememberScrollState(), Orientation.Vertical),
            content = {
                item(content = SeasonRefundHeaderItem(state))

                item(content = SeasonRefundValidityItem(state))

                item {
                    DrawSeasonRefundExplanation(state.seasonDateStarted)
                }

                /**
                 * Last used date selector
                 */
                if (state.seasonDateStarted) {
                    // Left out entirely when seasonDateStarted is false, so the list has one item
                    // fewer.
                    item {
                        DrawSeasonRefundDate(state.lastUsedDate, view)
                    }
                }

                /**
                 * Gold card selector
                 */
                item {
                    // The switch shows state.isGoldCard, which also drives the animation of the
                    // radio buttons below.
                    DrawGoldCardSwitch(state.isGoldCard, view)
                }

                // Radio buttons
                RefundSeasonOption.values().forEach { option ->
                    if (option != RefundSeasonOption.NONE) {
                        // Each option is wrapped in AnimateItem, driven by isGoldCard. The button
                        // is given state.goldCardReturnOption to compare against as the current
                        // choice.
                        item {
                            AnimateItem(
                                    state.isGoldCard,
                                    content = { DrawGoldCardRadioButton(option, state.goldCardReturnOption, view) }
                            )
                        }
                    }
                }

                item(content = RefundSeasonOptionsComposableSingletons.seasonOptionsItemLambda)
            }
        )
}
