package app.ticketdetails2

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selridex.app.model.selvodor.TicketService
import com.selridex.gallania.listview.ListDivider.DividerStyle
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseSeatItem

/**
 * A row of the ticket details and review-your-order lists. Its layout is its view type;
 * [getItemId] says which item it is, so the list diff can tell a changed row from a new one.
 */
abstract class TicketDetailsData(@LayoutRes layoutRes: Int) : BaseSeatItem() {

    override val layoutId: Int = layoutRes

    /** What identifies the row; rows of one kind with no fields are all the same row. */
    open fun getItemId(): String? = null

    /** Same kind and same identity: the row moved or changed rather than appeared. */
    fun isSameItem(other: TicketDetailsData): Boolean =
        javaClass == other.javaClass && getItemId() == other.getItemId()

    /** A section title ("Payment", "Delivery and extras"). */
    data class HeaderData(val headerText: String) : TicketDetailsData(R.layout.item_ticket_details_header) {
        override fun getItemId(): String = headerText
    }

    /** A journey's heading: outward or return, its date, and a "no change" note when kept. */
    data class JourneyDescriptionHeaderData(val title: String, val noChange: String? = null, val date: String? = null) :
        TicketDetailsData(R.layout.item_ticket_details_journey_description_header) {
        override fun getItemId(): String = "$title $date"
    }

    /** One leg of a journey: stations, times and its seat reservations. */
    data class JourneyDescriptionData(
        val from: String,
        val to: String,
        val departureTime: String? = null,
        val arrivalTime: String? = null,
        val seatReservationSubtitle: String? = null,
        val seatReservations: List<Reservation> = emptyList(),
        val seatReservationLabel: String? = null,
        val isTrain: Boolean = true,
        val hasRelevantServiceAlert: Boolean = false,
        val isReturnOfReturnOfTwoSingles: Boolean = false,
        val legIndex: Int = 0,
        val isNewFlow: Boolean = false,
        val isRefundOrChangeFlow: Boolean = false,
        val isTocLeg: Boolean = false
    ) : TicketDetailsData(R.layout.item_ticket_details_journey_description_view) {
        override fun getItemId(): String = "$from $to $departureTime $legIndex"
    }

    /** A season ticket's validity and stations. */
    data class JourneyDescriptionSeasonData(val validFrom: String?, val validTo: String?, val departureLocation: String, val arrivalLocation: String) :
        TicketDetailsData(R.layout.item_ticket_details_season_journey_description) {
        override fun getItemId(): String = "$departureLocation $arrivalLocation $validFrom"
    }

    /** The journey's duration and changes, with the service it belongs to. */
    data class JourneyDescriptionChipData(val durationString: String?, val longDurationString: String?, val changesString: String?, val ticketService: TicketService) :
        TicketDetailsData(R.layout.item_ticket_details_journey_description_chip_view) {
        override fun getItemId(): String = "$durationString ${ticketService.id}"
    }

    /** Text with a link, e.g. the ticket's usage and its "read more". */
    data class LinkableTextData(val title: String, val description: String, val linkUrl: String?, val linkText: String) :
        TicketDetailsData(R.layout.item_ticket_details_linkable_textview) {
        override fun getItemId(): String = title
    }

    /** A line of information under the ticket. */
    data class ExtraInfoData(val extraInfo: String) : TicketDetailsData(R.layout.item_ticket_details_extra_info) {
        override fun getItemId(): String = extraInfo
    }

    /** A divider in the list's own style. */
    data class ListDividerData(val dividerStyle: DividerStyle) : TicketDetailsData(R.layout.item_ticket_details_list_divider) {
        override fun getItemId(): String = dividerStyle.name
    }

    /** A divider drawn on the surface colour. */
    data class DividerData(val dividerStyle: DividerStyle) : TicketDetailsData(R.layout.item_ticket_details_list_divider_surface) {
        override fun getItemId(): String = dividerStyle.name
    }

    /** A warning banner above the journey. */
    data class TicketBannerViewData(@StringRes val messageId: Int) : TicketDetailsData(R.layout.item_review_order_messaging_banner) {
        override fun getItemId(): String = messageId.toString()
    }
}

/** The name the review-your-order list uses for [TicketDetailsData]. */
typealias BaseTicketDetailsAdapterData = TicketDetailsData
