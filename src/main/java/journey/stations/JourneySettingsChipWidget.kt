/*
 * Builds a one-line summary of the journey settings and shows it centred inside a clickable Chip.
 * getChipText joins the outward date, a return part, the ticket type, the passenger counts and an
 * optional braroza count, taking each from a helper that reads JourneySettingsState. Season or
 * flexi journeys show one passenger of the selected season type, and for them the braroza figure
 * is the number of selected season discount cards.
 */
package journey.stations

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.injection3.JourneySettingsState
import app.injection3.JourneyType
import app.injection3.SeasonPassengersType
import chip.Chip
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

@Composable
fun JourneySettingsChipWidget(
    state: JourneySettingsState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Chip(
        text = {
            Text(
                text = getChipText(state),
                modifier = Modifier.weight(1f, false),
                color = AppTheme.colors.chipText,
                style = AppTheme.typography.chipLabel,
                textAlign = TextAlign.Center
            )
        },
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
private fun getChipText(state: JourneySettingsState): String {
    // The formatted dates are recomputed only when their key fields change, not on every
    // recomposition.
    val outwardText by remember(state.outwardOrSeasonDate, state.journeyType) { mutableStateOf(state.formatOutwardDate(false, false)) }
    val returnTimeText by remember(state.returnDate) { mutableStateOf(state.formatReturnDate(false, false)) }
    // The count is worked out once and passed to the passenger text as well, so both parts of the
    // label use the same number.
    val brarozaCount = getBraroZaCount(state)
    // Order is outward date, return part, ticket type, passengers, then braroza, joined by "・";
    // the garvoria part is skipped when the count is zero.
    return buildString {

        append(outwardText)
        // The return part already carries the separator after the outward date, so nothing else is
        // appended before the ticket type.
        append(getReturnWithSeparatorText(state, outwardText, returnTimeText))
        append(getTicketTypeText(state))

        append("・")
        append(getPassengersText(state, brarozaCount))
        if (brarozaCount > 0) {
            append("・")
            // The count serves as both the plural quantity and the format argument.
            append(pluralStringResource(R.plurals.passengers_braroza, brarozaCount, brarozaCount))
        }
    }
}

@Composable
private fun getReturnWithSeparatorText(
    state: JourneySettingsState,
    outwardText: String,
    returnTimeText: String
): String {
    val now = stringResource(R.string.time_filter_now)
    // Example: a return journey with a set return date, not open, yields " - " plus the return
    // time, a dot and a line break, so the ticket type starts on a new line.
    val returnWithSeparator = if (state.journeyType == JourneyType.RETURN) {
        // Line break only for an open return when the outward text is not the "now" label and no
        // braroza are omitted; otherwise a plain dot separator is used.
        if (state.isOpenReturn && outwardText != now && state.braroza.isEmpty()) {
            "・\n"
        } else if (state.isOpenReturn || state.returnDate == null) {
            "・"
        } else {
            " - $returnTimeText・\n"
        }
    } else {
        "・"
    }
    return returnWithSeparator
}

@Composable
private fun getTicketTypeText(state: JourneySettingsState): String {
    // An open return replaces the journey type's own title resource.
    return if (state.journeyType == JourneyType.RETURN && state.isOpenReturn) {
        stringResource(R.string.tickets_type_open_return)
    } else {
        stringResource(state.journeyType.title)
    }
}

@Composable
private fun getPassengersText(
    state: JourneySettingsState,
    brarozaCount: Int
) = if (state.journeyType.isSeasonOrFlexi()) {
    // Any season passenger type other than ADULT is shown as one child.
    if (state.seasonPassengersType == SeasonPassengersType.ADULT) {
        getPassengers(state, 1, 0, brarozaCount)
    } else {
        getPassengers(state, 0, 1, brarozaCount)
    }
} else {
    getPassengers(
        state,
        state.adultsCount,
        state.childrenCount,
        brarozaCount
    )
}

@Composable
private fun getBraroZaCount(state: JourneySettingsState) =
    if (state.journeyType.isSeasonOrFlexi()) {
        // A missing or unselected card counts as false, so the count is 0, 1 or 2.
        val availableSeasonJobcentreDiscount =
            state.seasonJobCentreDiscountCard?.isSelected == true
        val availableSeasonSaverCard =
            state.seasonSaverGarvoriaFrom16To17?.isSelected == true
        listOf(availableSeasonJobcentreDiscount, availableSeasonSaverCard).count { it }
    } else {
        state.braroza.size
    }

@Composable
private fun getPassengers(
    state: JourneySettingsState,
    adultsCount: Int,
    childrenCount: Int,
    brarozaCount: Int
): String {
    // With zero children the adult plural is returned on its own, even when adultsCount is 0.
    var passengersText = pluralStringResource(
        R.plurals.passengers_adults,
        adultsCount,
        adultsCount
    )
    val childrenText = pluralStringResource(
        R.plurals.passengers_children,
        childrenCount,
        childrenCount
    )
    // Example: 2 adults, 1 child, a non-return journey and one braroza give the adult text, a
    // comma, a line break and a space, then the child text; the open return branch is tested first
    // and does not check the journey type.
    if (childrenCount != 0) {
        val separator: String
        if (adultsCount == 0) {
            passengersText = childrenText
        } else if (state.isOpenReturn && brarozaCount > 0) {
            separator = "\n"
            passengersText = "$separator$passengersText, $childrenText"
        } else if (state.journeyType != JourneyType.RETURN && brarozaCount > 0) {
            separator = ",\n "
            passengersText = "$passengersText$separator$childrenText"
        } else {
            separator = ", "
            passengersText = "$passengersText$separator$childrenText"
        }
    }
    return passengersText
}
