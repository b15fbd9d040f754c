/*
 * Renders a horizontally scrolling row of ticket cards that snaps to items, and the card itself,
 * with a click callback and screen reader text. FttTicketsWidget feeds the ticket list and the
 * callback into a LazyRow, and each item is rendered through LazyItemContentLambda. Each card
 * shows an icon, then a Content block holding the name and a Label, then a TimeContent line for
 * tickets that are not season tickets. Icon, name and label resource ids come from the ticket's
 * resourcesId. Accessibility strings are resolved before layout and attached with semantics
 * modifiers, which merge or replace what child text would announce.
 */
package journey.stations

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.modifiers.clickableRipple
import com.southwesttrains.journeyplanner.R
import app.order.DeliveryType
import ui.typography.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FttTicketsWidget(
    fttTickets: List<FttTicket>,
    modifier: Modifier = Modifier,
    fttTicketClicked: (fttTicket: FttTicket) -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
) {

    // The row gets a description only when there are at least two tickets. For example, a count of
    // 3 gives the widget string, while 1 or 0 gives an empty string.
    val accessibilityText = fttTicketsWidgetContentDescription(fttTickets.size)
    // The snap fling behaviour is built from the same lazyListState the row scrolls with, so a
    // caller passing its own state keeps the snapping and the scroll position in step.
    LazyRow(
        modifier = modifier.semantics { contentDescription = accessibilityText },
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = AppTheme.dimensions.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
        flingBehavior = rememberSnapFlingBehavior(lazyListState)
    ) {
        // With key set to null, items are keyed by position, so any remembered item state stays
        // with the index when tickets are reordered or removed.
        items(
            count = fttTickets.size,
            key = null,
            contentType = ItemAccessLambda({ null }, fttTickets),
            itemContent = { LazyItemContentLambda(fttTickets, fttTicketClicked).invoke(this, it) }
        )
    }
}

@Composable
private fun fttTicketsWidgetContentDescription(ticketCount: Int): String {
    val contentDescription = if (ticketCount > 1)
        stringResource(R.string.content_description_fttTickets_widget)
    else
        ""
    return contentDescription
}

@Composable
fun FttTicketCard(
    fttTicket: FttTicket,
    modifier: Modifier = Modifier,
    fttTicketClicked: (fttTicket: FttTicket) -> Unit,
) {
    // E_TICKET gets its own label description, and every other delivery type shares the
    // non-e-ticket one.
    val labelText = labelContentDescription(deliveryType = fttTicket.deliveryType)

    // Null times become empty strings, so the formatted description is still built when one or
    // both times are missing.
    val accessibilityText = stringResource(
        R.string.content_description_fttTicket_journey_time_set,
        fttTicket.departureTime.orEmpty(),
        fttTicket.arrivalTime.orEmpty()
    )

    // A missing journey type counts as not season, so the times line is shown.
    val isSeason = fttTicket.ticketTypeJourneyType?.isSeason ?: false

    // mergeDescendants folds the children's semantics into one node, so the card is announced as a
    // single clickable item that passes its own ticket to the callback.
    Card(
        modifier = modifier
            .clickableRipple(onClick = { fttTicketClicked(fttTicket) }, AppTheme.colors.onSurface)
            .semantics(mergeDescendants = true) {},
        backgroundColor = AppTheme.colors.surface,
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            FttWidgetIcon(
                resourcesId = fttTicket.resourcesId.iconId,
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.itemPadding)
                    .align(Alignment.CenterVertically),
                iconColor = fttTicket.iconColor
            )

            // This is the row's only weighted child, so it takes all width left over after the
            // icon.
            Column(
                modifier =
                Modifier
                    .padding(start = 10.dp, top = 14.dp, bottom = 14.dp)
                    .weight(2f)
                    .align(Alignment.CenterVertically)
            ) {
                Content(
                    resourcesId = fttTicket.resourcesId.contentId,
                    ticketName = fttTicket.arriving,
                    isSeason = isSeason,
                    labelResId = fttTicket.resourcesId.labelTextId,
                    fttTicketLabel = labelText
                )

                // Season tickets skip the times, and Content allows their name two lines instead.
                if (!isSeason) {
                    // The visible start and end text is hidden from accessibility and replaced by
                    // accessibilityText.
                    TimeContent(
                        modifier = Modifier.clearAndSetSemantics(ContentDescriptionLambda(accessibilityText)),
                        start = fttTicket.departureTime.orEmpty(),
                        end = fttTicket.arrivalTime.orEmpty()
                    )
                }
            }
        }
    }
}

@Composable
internal fun Content(
    @StringRes resourcesId: Int,
    ticketName: String,
    isSeason: Boolean,
    @StringRes labelResId: Int,
    fttTicketLabel: String
) {
    // Box stacks its children, so for season tickets the blank text and the row overlap, both
    // centred.
    Box(
        contentAlignment = Alignment.Center
    ) {
        if (isSeason) {
            // Blank line laid out behind the row for season tickets
            Text(
                text = "\n",
                style = LocalTextStyle.current.merge(TextStyle(lineHeight = 2.sp))
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The name is capped at one line, or two for season tickets, and is ellipsised beyond
            // that.
            Text(
                text = stringResource(resourcesId, ticketName),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (!isSeason) 1 else 2
            )
            // The label stays at the top of the row, and screen readers hear the delivery-type
            // description instead of its visible text.
            Label(
                modifier = Modifier
                    .padding(start = 12.dp, end = AppTheme.dimensions.itemPadding)
                    .align(Alignment.Top)
                    .clearAndSetSemantics { contentDescription = fttTicketLabel },
                textRes = labelResId
            )
        }
    }
}

@Composable
private fun labelContentDescription(deliveryType: DeliveryType): String {
    val contentDescription = when (deliveryType) {
        DeliveryType.E_TICKET ->
            stringResource(R.string.content_description_fttTicket_navigation_eTicket)

        else ->
            stringResource(R.string.content_description_fttTicket_navigation_non_eTicket)
    }
    return contentDescription
}

@Composable
internal fun FttWidgetIcon(
    @DrawableRes resourcesId: Int,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.Unspecified
) {
    // A null contentDescription makes the icon decorative. The default Color.Unspecified tint
    // draws the painter with no tint.
    Icon(
        painter = painterResource(resourcesId),
        contentDescription = null,
        modifier = modifier,
        tint = iconColor
    )
}

@Composable
internal fun Label(
    modifier: Modifier,
    @StringRes textRes: Int
) {
    Text(
        text = stringResource(textRes),
        modifier = modifier,
        color = AppTheme.colors.onSurface,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun TimeContent(modifier: Modifier, start: String, end: String) {
    // The format string takes start first and end second.
    Text(
        text = stringResource(R.string.fttTicket_journey_time_set, start, end),
        modifier = modifier,
        color = AppTheme.colors.onSurface
    )
}
