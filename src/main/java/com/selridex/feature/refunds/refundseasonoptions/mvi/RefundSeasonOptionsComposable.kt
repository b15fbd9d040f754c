/*
 * Jetpack Compose UI for the season ticket refund options screen. Each composable draws part of a
 * RefundSeasonOptionsState, and each user action shown here is passed to the view through
 * showOptions as a RefundSeasonOptionsIntent. None of these composables change state themselves,
 * so a switch, radio button or enabled button only changes once new state is rendered. When view
 * is null, taps and toggles do nothing.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Scaffold
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.typography.AppTheme
import button.fullWidthButton
import app.button.ButtonState
import button.PrimaryButton
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.southwesttrains.journeyplanner.R
import app.util2.DateUtils
import gallania.dividers.DividerThin
import app.listitem.ActionListItem
import app.listitem.RadioButtonListItem
import app.listitem.SwitchListItem
import app.refunds.RefundTicket
import refunds.seasonoptions.RefundSeasonOption
import refunds.seasonoptions.RefundSeasonOptionsState
import refunds.seasonoptions.RefundSeasonOptionsView
import app.dialog2.subHeaderLarge
import app.dialog2.subHeaderLarge2Columns
import java.util.Calendar

// Sample season ticket for previews
private val previewTicket = RefundTicket(
    "XXX1",
    "London Euston",
    "Manchester Piccadilly",
    "2022-05-32T12:44:00Z",
    null,
    "2022-06-32T12:44:00Z",
    Ticket.AgeGroup.ADULT,
    "Flexi Season",
    null,
    "Flexi Season"
)

/**
 * Root of the screen. The Continue button's state comes only from state.continueButtonEnabled, and
 * the scrolling body is built by RenderRefundSeasonOptionsContent.
 */
@Composable
fun RenderRefundSeasonOptions(state: RefundSeasonOptionsState, view: RefundSeasonOptionsView?) {
    AppTheme {
        // The bottom bar keeps Continue fixed below the content, and the background uses the theme
        // colour.
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.background),
            bottomBar = {
                PrimaryButton(
                    modifier = Modifier.fullWidthButton(),
                    text = stringResource(id = R.string.continue_label).uppercase(),
                    buttonState = if (state.continueButtonEnabled) ButtonState.DEFAULT else ButtonState.DISABLED,
                    onClick = {
                        view?.showOptions(RefundSeasonOptionsIntent.ContinueIntent)
                    }
                )
            },
            content = RenderRefundSeasonOptionsContent(state, view)
        )
    }
}

/**
 * Toggling sends the new checked value as IsGoldCardSelected. The switch keeps showing goldCard
 * until the state that comes back says otherwise.
 */
@Composable
fun DrawGoldCardSwitch(goldCard: Boolean, view: RefundSeasonOptionsView?) {
    SwitchListItem(
        text = stringResource(id = R.string.refund_season_option_gold_card_summary),
        checked = goldCard,
        onCheckedChange = { isChecked ->
            view?.showOptions(RefundSeasonOptionsIntent.IsGoldCardSelected(isChecked))
        }
    )
}

/**
 * On enter, the item starts 40 pixels above its place, grows from the top edge and fades in from
 * 30% opacity. On exit it uses the default slide, shrink and fade. Since visible defaults to
 * false, the item is hidden unless the caller sets it.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimateItem(
    visible: Boolean = false,
    content: @Composable (() -> Unit)? = null
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = { -40 }
        ) + expandVertically(
            expandFrom = Alignment.Top
        ) + fadeIn(
            initialAlpha = 0.3f
        ),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // With null content, the animation runs around an empty box.
        content?.invoke()
    }
}

/**
 * The button shows as selected when the two options are equal. A click sends its own option again
 * even if it is already selected.
 */
@Composable
fun DrawGoldCardRadioButton(goldCardReturnOption: RefundSeasonOption, goldCardSelectedReturnOption: RefundSeasonOption, view: RefundSeasonOptionsView?) {
    RadioButtonListItem(
        text = stringResource(id = goldCardReturnOption.text),
        selected = goldCardSelectedReturnOption == goldCardReturnOption,
        onClick = {
            view?.showOptions(RefundSeasonOptionsIntent.GoldCardReturnOptionSelected(goldCardReturnOption))
        }
    )
}

/**
 * Shows the last-used date in weekday-comma format, and the whole row acts as the tap target.
 */
@Composable
fun DrawSeasonRefundDate(date: Calendar, view: RefundSeasonOptionsView?) {
    ActionListItem(
        text = stringResource(id = R.string.refund_ticket_last_used),
        subtitle = DateUtils.formatDate(date.time, DateUtils.weekdayCommaDateFormat),
        actionText = stringResource(id = R.string.change),
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true)
        ) {
            // The date picker is opened by the view, not by this composable.
            view?.showOptions(RefundSeasonOptionsIntent.OpenDatePickerIntent)
        }
    )
}

@Composable
fun DrawSeasonRefundExplanation(selected: Boolean) {
    // The description under the header appears only while selected is false.
    subHeaderLarge(
        text = stringResource(id = R.string.refund_season_options_header_title),
        subText = if (!selected) stringResource(id = R.string.refund_season_options_date_not_started_description1) else null,
    )
}

/**
 * Draws nothing when there is no ticket.
 */
@Composable
fun DrawSeasonRefundHeader(ticket: RefundTicket?) {
    ticket?.let {
        subHeaderLarge(text = stringResource(id = R.string.label_season_ticket_to), subText = it.destination)
    }
}

@Composable
fun DrawSeasonRefundValidity(ticket: RefundTicket?) {
    // Both dates are UTC strings on the ticket, reformatted for display. The divider is drawn only
    // together with the validity row.
    ticket?.let {
        subHeaderLarge2Columns(
            textLeft = stringResource(id = R.string.season_valid_from_label),
            leftSubText = DateUtils.reformatFromUtc(it.outDate, DateUtils.weekdayCommaDateFormat),
            textRight = stringResource(id = R.string.season_expires_label),
            rightSubText = DateUtils.reformatFromUtc(it.expirationDate, DateUtils.weekdayCommaDateFormat),
        )
        DividerThin()
    }
}
