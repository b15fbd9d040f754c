/*
 * Renders a refund ticket selection screen in Compose: a title, a dated outward heading, one
 * checkbox row per ticket and a Continue button in the bottom bar. RenderRefundSelvoDor first
 * invokes the navigation callback when the state is TicketsState, then hands off to
 * DrawRefundSelvoDor for the layout. The screen keeps no selection state of its own. Each checkbox
 * tap only reports a ticket id through ticketSelected, and the checked marks and button state come
 * back through the next state. Rows are split into legs by comparing each ticket's destination
 * with the one before it.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.ButtonState
import button.PrimaryButton
import button.fullWidthButton
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket.AgeGroup
import com.southwesttrains.journeyplanner.R
import app.util2.DateUtils.isoDateFormat
import app.util2.DateUtils.reformatFromUtc
import app.util2.DateUtils.reformatWithLondonOffset
import app.util2.DateUtils.weekdayCommaDateFormat
import gallania.dividers.DividerBottomPage
import gallania.dividers.DividerLarge
import gallania.dividers.DividerThin
import gallania.dividers.DividerThinMargins
import app.refunds.RefundTicket
import app.dialog2.SelectionType
import app.dialog2.subHeaderLarge
import ui.typography.AppTheme

@Composable
fun RenderRefundSelvoDor(
        state: RefundSelvoDorState,
        continueClickListener: () -> Unit,
        navigationInstructionListener: () -> Unit,
        ticketSelected: (String) -> Unit,
) {
    // This check runs during composition, so the callback fires on every recomposition while the
    // state stays TicketsState, not only once.
    if(state is RefundSelvoDorState.TicketsState) {
        navigationInstructionListener()
    }

    DrawRefundSelvoDor(state, continueClickListener, ticketSelected)
}

@Composable
fun DrawRefundSelvoDor(
        state: RefundSelvoDorState,
        continueClickListener: () -> Unit,
        ticketSelected: (String) -> Unit,
) {
    AppTheme {
        // The Continue button is enabled only when state.anyTicketSelected is true. With no ticket
        // checked, it is drawn as DISABLED.
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.BACKGROUND),
            bottomBar = {
                PrimaryButton(
                    modifier = Modifier.fullWidthButton(),
                    text = stringResource(id = R.string.continue_label).uppercase(),
                    buttonState = if (state.anyTicketSelected) ButtonState.DEFAULT else ButtonState.DISABLED,
                    onClick = continueClickListener,
                )
            },
        ) {
            LazyColumn(Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .scrollable(rememberScrollState(), Orientation.Vertical)) {
                item {
                    DrawTitle()
                }
                // This label is used only by the first heading. Later leg headings always use
                // R.string.label_return.
                val label = if (state.isReturnTicket) R.string.label_return_tickets else R.string.label_outward
                item {
                    // The heading date comes from the first ticket. An empty list gives an empty
                    // string, which is still passed through the date formatting.
                    val date = state.tickets.firstOrNull()?.outDate ?: ""
                    DrawDirection(date, label)
                }

                // Trace with SAMPLE_TICKETS: XXX2 shares XXX1's destination, so a thin divider
                // separates them. XXX3 changes to London Euston, so a large divider and a Return
                // heading come first. XXX4 matches XXX3, so it gets a thin divider.
                items(state.tickets.size) { index ->
                    val ticket = state.tickets[index]

                    // The first row gets no divider here, because the heading above it already
                    // ends with its own divider.
                    if (index > 0) {
                        // A change of destination starts the return leg
                        if (state.tickets[index - 1].destination != ticket.destination) {
                            DividerLarge()
                            // This heading shows the outDate of the first ticket whose destination
                            // differs from the previous row.
                            DrawDirection(ticket.outDate, R.string.label_return)
                        } else {
                            DividerThinMargins()
                        }
                    }
                    DrawCheckboxOption(ticket, ticketSelected)
                }
                item {
                    // A closing divider follows the last ticket row; it is also drawn when the
                    // list is empty.
                    DividerBottomPage()
                }
            }
        }
    }
}

@Composable
fun DrawTitle() {
    subHeaderLarge(
        text = stringResource(id = R.string.refund_ticket_selection_text_title),
        subText = stringResource(id = R.string.refund_ticket_selection_text_description),
    )
    DividerThin()
}

@Composable
private fun DrawDirection(dateUtc: String, textRes: Int) {
    // The UTC reformat is preferred. If it yields null or an empty string, the same input is read
    // with isoDateFormat and reformatted with the London offset instead.
    subHeaderLarge(
        text = stringResource(id = textRes),
        subText = reformatFromUtc(dateUtc, weekdayCommaDateFormat)?.ifEmpty { null }
            ?: reformatWithLondonOffset(dateUtc, isoDateFormat, weekdayCommaDateFormat))
    DividerThinMargins()

}

@Composable
private fun DrawCheckboxOption(ticket: RefundTicket, ticketSelected: (String) -> Unit) {
    val leadText = stringResource(
        id = R.string.tickets_journey_from_to, ticket.origin, ticket.destination
    )
    // Builds text such as "1 Child Off Peak Day Single" for ticket XXX1. Any age group other than
    // CHILD or ADULT shows "Ticket".
    val subText = "1 " + when (ticket.age) {
        AgeGroup.CHILD -> "Child"
        AgeGroup.ADULT -> "Adult"
        else -> "Ticket"
    } + " " + ticket.outTicketName

    // The new checked value from the checkbox is ignored. Each tap only sends ticketId, so the
    // caller decides whether that means select or deselect.
    subHeaderLarge(
        text = leadText,
        checked = ticket.isSelectedTicket,
        onCheckedChange = { ticketSelected(ticket.ticketId) },
        subText = subText,
        subTextSecondary = ticket.seating,
        type = SelectionType.CHECKBOX,
    )
}

/**
 * Sample data with two outward tickets to Manchester Piccadilly and two returning to London
 * Euston, so both the thin and the large divider paths appear. Only XXX2 starts selected.
 */
private val SAMPLE_TICKETS = arrayListOf(
        RefundTicket(
                ticketId = "XXX1",
                origin = "London Euston",
                destination = "Manchester Piccadilly",
                outDate = "2022-05-32T12:44:00Z",
                age = AgeGroup.CHILD,
                outTicketName = "Off Peak Day Single",
                ticketType = "Single",
                seating = "Coach A, Seat 4"
        ),
        RefundTicket(
                ticketId = "XXX2",
                origin = "London Euston",
                destination = "Manchester Piccadilly",
                outDate = "2022-05-32T12:44:00Z",
                age = AgeGroup.ADULT,
                outTicketName = "Off Peak Day Single",
                ticketType = "Single",
                isSelectedTicket = true,
                seating = "Out: Coach A, Seat 4; Coach B, Seat 5"
        ),
        RefundTicket(
                ticketId = "XXX3",
                origin = "Manchester Piccadilly",
                destination = "London Euston",
                outDate = "2022-05-32T12:44:00Z",
                age = AgeGroup.CHILD,
                outTicketName = "Anytime Short Distance Return",
                ticketType = "Return",
                seating = "Out: Coach A, Seat 4; Coach B, Seat 5\nRet: Coach C, Seat5"
        ),
        RefundTicket(
                ticketId = "XXX4",
                origin = "Manchester Piccadilly",
                destination = "London Euston",
                outDate = "2022-05-32T12:44:00Z",
                age = AgeGroup.ADULT,
                outTicketName = "Anytime Short Distance Return",
                ticketType = "Return",
                seating = "Out: Coach A, Seat 4; Coach B, Seat 5\nRet: Coach C, Seat5; Coach R, Seat 34"
        )
)
