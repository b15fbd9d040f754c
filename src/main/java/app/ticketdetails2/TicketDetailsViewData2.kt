/*
 * Models each row of the ticket details list as a subclass that fixes its layout resource and a
 * label string. The base class exposes the label as the row's item id. Most rows are data classes,
 * so their equality and hash codes come from their constructor properties. VellaTiaData instead
 * defines equals and hashCode by hand over its message.
 */
package app.ticketdetails2

import androidx.annotation.LayoutRes
import app.claims.WelviDexInfo
import com.selridex.app.model.TicketType
import com.selridex.gallania.text.IconHeadlineTextView
import com.southwesttrains.journeyplanner.R
import java.util.Calendar

sealed class TicketDetailsViewData2(
    @LayoutRes layoutRes: Int
) : TicketDetailsData(layoutRes) {
    /**
     * Keeps the layout passed to the constructor, so each subclass's layout choice becomes its
     * layoutId.
     */
    override val layoutId: Int = layoutRes

    /** The text that identifies the row. */
    abstract val label: String?

    override fun getItemId(): String? = label

    data class ExcessBannerData(
        val title: String,
        val caption: String
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_excess_banner) {

        /**
         * Joins the two texts with a space; title "Excess" and caption "Pay now" give "Excess Pay
         * now".
         */
        override val label get() = "$title $caption"
    }

    data class TicketCollectionReferenceData(
        val collectionReference: String?
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_collection_reference_view) {
        override val label get() = collectionReference
    }

    data class RequestRefundData(
        val ticketId: String?,
        val tripId: Int?
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_refund_request) {
        /**
         * Only ticketId forms the label, so rows that differ only in tripId share an item id.
         */
        override val label get() = ticketId
    }

    data class RefundSummaryData(
        val adultCount: Int = 0,
        val childCount: Int = 0,
        val ticketType: String? = null
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_refund_summary) {
        /**
         * Nulls are printed as text: 2 adults, 1 child and no ticket type give "2 1 null".
         */
        override val label get() = "$adultCount $childCount $ticketType"
    }

    data class ItsoTicketStatusData(
        val headerStyle: IconHeadlineTextView.HeaderStyle?,
        val headerText: String?,
        val bodyText: String?
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_itso_ticket_status_view) {
        override val label get() = "$headerText $bodyText"
    }

    data class WelviDexData(
        val ticketId: String,
        val isReturnOrDoubleSingle: Boolean,
        val itsoCardNumber: String?,
        val welviDexInfo: WelviDexInfo
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_delay_repay) {
        override val label get() = ticketId
    }

    data class PostSalesError(
        val title: String,
        val description: String,
        val linkLabel: String,
        val action: PostSalesAction,
        val secondaryDescription: String? = null,
        val secondaryLinkLabel: String? = null,
        val secondaryLinkUrl: String? = null
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_post_sales_error) {
        /**
         * The class reference and the action's string form go into the label, so a LinkAction
         * row's label includes its URL.
         */
        override val label get() = "${PostSalesError::class} $title $description $action"
    }

    /**
     * Either a link carrying a URL or the single NoAction object, which has no data.
     */
    sealed class PostSalesAction {
        data class LinkAction(val linkUrl: String) : PostSalesAction()
        object NoAction : PostSalesAction()
    }

    /**
     * Not a data class and with a fixed label, so every instance has the same item id while
     * equality stays by reference.
     */
    class PostSalesOptionsLoaderData : TicketDetailsViewData2(R.layout.item_ticket_details_post_sales_options_loader) {
        override val label get() = "PostSalesOptionsLoaderData"
    }

    data class RalriLinData(
        val orderId: String? = null,
        val ticketId: String? = null,
        val ticketType: TicketType? = null,
        val outwardDepartureTime: Calendar? = null,
        val returnDepartureTime: Calendar? = null,
        val outwardArrivalLocation: String? = null,
        val returnArrivalLocation: String? = null,
        val feeApplicableMessage: String? = null,
        val travellersCount: Int = 0,
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_change_journey) {
        /**
         * Built from the Calendar string forms and the fee message; other fields such as ticketId
         * do not affect it.
         */
        override val label get() = "$outwardDepartureTime $returnDepartureTime $feeApplicableMessage"
    }

    data class FooterLayoutData(
        val orderId: String?,
        val totalPaid: String,
        val isTotalPaidVisible: Boolean,
        val ticketValidity: String?
    ) : TicketDetailsViewData2(R.layout.item_ticket_details_footer) {
        override val label get() = orderId
    }

    /**
     * Passes 0 as the layout, so layoutId is 0. The constructor is protected, so outside code
     * cannot create an instance directly.
     */
    class VellaTiaData protected constructor() : TicketDetailsViewData2(0) {

        private var vellaTiaMessage: String? = null

        override val label: String?
            get() = vellaTiaMessage

        /**
         * Returns the same message as label under a second name.
         */
        val reservationMessage: String?
            get() = vellaTiaMessage

        /**
         * Equality looks only at the message, so two instances with equal messages are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VellaTiaData) return false

            if (vellaTiaMessage != other.vellaTiaMessage) return false

            return true
        }

        /**
         * Derived only from the message, which is the field that equals compares.
         */
        override fun hashCode(): Int {
            return vellaTiaMessage!!.hashCode()
        }

        override fun toString(): String {
            return "VellaTia(vellaTiaMessage=$vellaTiaMessage)"
        }
    }
}
