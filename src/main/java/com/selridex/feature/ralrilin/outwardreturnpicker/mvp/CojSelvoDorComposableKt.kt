/*
 * Builds the Compose screen for picking which journey directions to change and when, from a
 * CojTicketPickerState. CojSelvoDorScreen wraps the body in the app theme and a Scaffold and
 * passes the Scaffold padding to SelvoDorContent. The internal Draw functions render the title,
 * one header per direction, date and time rows, a disabled-direction message, a banner and a
 * loading spinner. Three private predicates read the traveller counts, the enabled flags and
 * whether a return exists. These choose the title caption and decide where thin dividers go, so
 * rows in both directions meet with exactly the separators the state calls for.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils
import gallania.dividers.DividerThin
import gallania.dividers.DividerThinMargins
import app.constraint.safeLet
import app.dialog2.SelectionType as HeaderSelectorType
import app.dialog2.subHeaderLarge
import kotlin.math.max
import app.listitem.ActionListItem
import app.listitem.ListItem
import app.listitem.ListItemCaption
import app.pellalia.CojDepartureInformation as DepartureInformation
import app.pellalia.JourneyDirection
import ui.typography.AppTheme

/**
 * Entry point for the screen: it holds no state of its own, and every user action goes out through
 * the callbacks, each tagged with the JourneyDirection where one applies.
 */
@Composable
fun CojSelvoDorScreen(
    isCompact: Boolean,
    state: CojTicketPickerState,
    onSelectDateTimeClicked: (JourneyDirection) -> Unit,
    onCheckBoxClicked: (JourneyDirection, Boolean) -> Unit,
    onFindTicketsClicked: () -> Unit,
    onHelpClicked: () -> Unit
) {
    AppTheme {
        // The background colour is read from AppTheme inside the AppTheme block, so it follows the
        // active theme.
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.screenBackground)
        ) { padding ->
            // Called as the class's own composable invoke: through the function type it would not
            // get the composer.
            SelvoDorContent(
                state,
                onCheckBoxClicked,
                0,
                isCompact,
                onHelpClicked,
                onSelectDateTimeClicked,
                onFindTicketsClicked
            )(padding)
        }
    }
}

@Composable
internal fun DrawTitle(
    state: CojTicketPickerState
){
    subHeaderLarge(
        text = stringResource(id = R.string.change_your_travel_itinerary_header),
        subTextSecondary = getTitleCaptionText(state)
    )
    DividerThin()
}

@Composable
private fun getTitleCaptionText(
    state: CojTicketPickerState
): String {
    // Three cases: one traveller per direction gives the plain body; several travellers with both
    // directions present and enabled gives the multiple-passengers text; otherwise the
    // single-passenger text. Example: outward has 2 adults and there is no return, so the
    // single-passenger resource is used.
    return if (!hasMultipleTravellers(state)) {
        stringResource(id = R.string.change_your_travel_itinerary_body)
    } else if (hasMultipleTravellers(state) && isSingleTravelerType(state)) {
        stringResource(id = R.string.change_your_travel_itinerary_body_multiple_passengers)
    } else {
        stringResource(id = R.string.change_your_travel_itinerary_body_single_passenger)
    }
}

// True when more than one passenger travels in either direction
private fun hasMultipleTravellers(state: CojTicketPickerState): Boolean {
    // Counts use the larger direction, not the sum: outward 1 adult and return 1 adult plus 1
    // child gives max(1, 2) = 2, which is true; 1 adult each way gives 1, which is false.
    val outwardCount = state.outwardInformation.adultCount + state.outwardInformation.childCount
    val returnInformation = state.returnInformation
    // A missing return counts as zero travellers, so only the outward count decides.
    val returnCount = if (returnInformation != null) returnInformation.adultCount + returnInformation.childCount else 0
    return max(outwardCount, returnCount) > 1
}

private fun isSingleTravelerType(state: CojTicketPickerState): Boolean {
    // True only when a return exists and both directions are enabled; a null return makes `null ==
    // true` false.
    return state.outwardInformation.isEnabled && state.returnInformation?.isEnabled == true
}

private fun hasReturnSelection(state: CojTicketPickerState): Boolean {
    return state.returnInformation != null
}

@Composable
internal fun DrawCojDisabledMessage(
    departureInformation: DepartureInformation,
    isCaption: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The plural quantity is the direction's adult plus child count, so the wording agrees with
    // how many people are affected.
    val text = if (departureInformation.travelDirection == JourneyDirection.OUTWARD) {
        context.resources.getQuantityString(
            R.plurals.change_of_journey_disabled_message_outward,
            departureInformation.adultCount + departureInformation.childCount
        )
    } else {
        context.resources.getQuantityString(
            R.plurals.change_of_journey_disabled_message_return,
            departureInformation.adultCount + departureInformation.childCount
        )
    }
    // Caption mode shows plain text with no click handling; the other mode makes the whole line
    // tappable.
    if (isCaption) {
        ListItemCaption(text)
    } else {
        // Remembered so the ripple state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Three spans make one sentence: bold disabled-colour text, a primary-colour action
        // phrase, then bold disabled-colour ending. The click covers the whole text, not just the
        // action span.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.disabledText,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(text)
                }
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.primary,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append(stringResource(R.string.change_of_journey_disabled_message_action))
                }
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.disabledText,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(stringResource(R.string.change_of_journey_disabled_message_end))
                }
            },
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick
                )
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.bannerHorizontal)
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
            style = AppTheme.typography.banner
        )
    }
}

@Composable
internal fun DrawDirectionSection(
    state: CojTicketPickerState,
    departureInformation: DepartureInformation,
    onCheckBoxClicked: (JourneyDirection, Boolean) -> Unit
) {
    val directionTitle = stringResource(
        if (departureInformation.travelDirection == JourneyDirection.OUTWARD) R.string.outward
        else R.string.return_trip
    )
    val destinationCaption =
        "${stringResource(R.string.change_of_journey_to_label)} ${departureInformation.destination}"

    // Combined passenger text, falling back to whichever part is present
    val passengerInfo = safeLet(
        departureInformation.adultPassengerInfo,
        departureInformation.childPassengerInfo
    ) { adults, children -> "$adults, $children" }
        ?: departureInformation.adultPassengerInfo
        ?: departureInformation.childPassengerInfo

    // Disabled directions hide the passenger caption.
    val passengerInfoCaption = if (departureInformation.isEnabled) {
        passengerInfo
    } else {
        null
    }

    // A null callback is passed for disabled directions, so no change reaches onCheckBoxClicked
    // from them.
    val onClicked: ((Boolean) -> Unit)? =
        if (departureInformation.isEnabled)
            { checked -> onCheckBoxClicked(departureInformation.travelDirection, checked) }
        else
            null

    subHeaderLarge(
        text = directionTitle,
        type = toSelectionType(state.selectorType),
        subText = destinationCaption,
        subTextSecondary = passengerInfoCaption,
        isSubTextPrimary = departureInformation.isEnabled,
        checked = departureInformation.isSelected,
        onCheckedChange = onClicked
    )
    // The divider is drawn only under an enabled return header that is not selected.
    if (departureInformation.travelDirection == JourneyDirection.RETURN &&
        !departureInformation.isSelected && departureInformation.isEnabled
    ) {
        DividerThinMargins()
    }
}

private fun toSelectionType(state: CojTicketPickerState.SelectorType):HeaderSelectorType {
    // Maps the state enum one to one onto the dialog selector type. Because it is an exhaustive
    // `when` expression, a new SelectorType value will not compile until it is mapped here.
    return when (state){
        CojTicketPickerState.SelectorType.CHECKBOX -> HeaderSelectorType.CHECKBOX
        CojTicketPickerState.SelectorType.RADIOBUTTON ->  HeaderSelectorType.RADIOBUTTON
        CojTicketPickerState.SelectorType.NONE ->  HeaderSelectorType.NONE
    }
}

/**
 * Draws nothing but an empty Column when departureInformation is null.
 */
@Composable
internal fun DrawDateAndTime(
    state: CojTicketPickerState,
    departureInformation: DepartureInformation?,
    onSelectDateTimeClicked: (JourneyDirection) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top divider appears for outward rows and, for return rows, only when there are
        // several travellers or both directions are enabled.
        departureInformation?.also { departureInformation ->
            if (hasMultipleTravellers(state) || isSingleTravelerType(state) ||
                departureInformation.travelDirection == JourneyDirection.OUTWARD
            ) {
                DividerThinMargins()
            }
            val interactionSourceDateTime = remember { MutableInteractionSource() }
            // Captures this row's direction, so the shared handler knows which date to edit.
            val onDateTimeClicked = {
                onSelectDateTimeClicked.invoke(departureInformation.travelDirection)
            }
            // The same modifier is used in both branches, so the whole row opens the picker,
            // whether or not a date is set.
            val dateTimeModifier = Modifier.clickable(
                interactionSource = interactionSourceDateTime,
                indication = ripple(),
                onClick = onDateTimeClicked
            )
            // With a date, the formatted date is shown with a "change" action; without one, a
            // select prompt is shown.
            if (departureInformation.selectedDateTime != null) {
                ActionListItem(
                    text = DateTimeUtils.buildFilterTextFromDateSingleSeasonChangeDate(
                        departureInformation.selectedDateTime!!
                    ),
                    actionText = stringResource(R.string.change),
                    modifier = dateTimeModifier,
                    actionColor = AppTheme.colors.primary,
                    divider = false
                )
            } else {
                ListItem(
                    text = stringResource(
                        id = R.string.change_of_journey_select_date_time_label
                    ),
                    modifier = dateTimeModifier,
                    iconColor = AppTheme.colors.primary,
                    divider = false
                )
            }
            // The closing divider goes under the last row: the outward row when there is no
            // return, otherwise the return row. Example: with both directions, the outward row
            // gets no bottom divider and the return row does.
            if (!hasReturnSelection(state) || departureInformation.travelDirection == JourneyDirection.RETURN) {
                DividerThinMargins()
            }
        }

    }
}

@Composable
internal fun DrawBanner() {
    // The third, positional argument is the text colour, in its own parameter slot after the named
    // modifier.
    Text(
        text = stringResource(R.string.change_of_journey_ticket_selection_banner),
        modifier = Modifier
            .background(AppTheme.colors.bannerBackground)
            .padding(
                horizontal = AppTheme.dimens.bannerHorizontal,
                vertical = 16.dp
            ),
        AppTheme.colors.bannerText,
        style = AppTheme.typography.banner
    )
}

@Composable
fun DrawProgressIndicator() {
    // Fills all available space and centres the spinner, so it replaces the content while loading.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = {
        CircularProgressIndicator(color = AppTheme.colors.progress)
    })
}
