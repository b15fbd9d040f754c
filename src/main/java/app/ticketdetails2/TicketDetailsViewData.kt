/*
 * Models each row of the review-order list as a subclass tied to one layout id, which the adapter
 * treats as the view type. Each entry builds a string key from some of its fields in getItemId.
 * Data-class equality, by contrast, covers every constructor field, so an entry can keep the same
 * key and still count as changed.
 */
package app.ticketdetails2

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.southwesttrains.journeyplanner.R
import reviewyourorder.presenter.SelvoDorState
import androidx.compose.ui.text.SpanStyle

sealed class TicketDetailsViewData(@LayoutRes layoutId: Int) : BaseTicketDetailsAdapterData(layoutId) {

    data class ReviewOrderHeaderData(
        val ticketName: String,
        val passengers: String,
        val price: String,
        val priceLabelOne: String?,
        val priceLabelTwo: String?,
        val isCojVersion: Boolean
    ) : TicketDetailsViewData(R.layout.item_ticket_details_review_order_header) {
        /**
         * The key keeps the literal plus sign: ticket name "Anytime Day Single" and price "£12.40"
         * give "Anytime Day Single + £12.40".
         */
        override fun getItemId(): String {
            return "$ticketName + $price"
        }
    }

    data class PriceData(
        val trainCost: String?,
        val caltaRenCost: String?,
        val firstBusCost: String?,
        val travelCardCost: String?,
        val adminFeeAvoidanceMessageVisible: Boolean,
        val adminFee: String?,
        val ticketDifference: String?,
        val discount: String?,
        val totalToPay: String,
        val totalToPayLabelStart: String?,
        val isRefund: Boolean
    ) : TicketDetailsViewData(R.layout.item_ticket_details_review_order_price) {
        override fun getItemId(): String {
            return "$trainCost + $totalToPay"
        }
    }

    /**
     * A plain class, so equality is object identity: a freshly built LoginData never equals the
     * previous one, even though its key is the same constant every time.
     */
    class LoginData : TicketDetailsViewData(R.layout.item_ticket_details_review_order_login) {
        override fun getItemId(): String {
            return "LoginData"
        }
    }

    data class NectarData(val points: CharSequence) : TicketDetailsViewData(
        R.layout.item_ticket_details_review_order_nectar
    ) {
        override fun getItemId(): String {
            return points.toString()
        }
    }

    /**
     * Also a plain class, so equality is identity; the key is "true" or "false", so toggling
     * enabled changes the key itself.
     */
    class GooglePayData(
        val enabled: Boolean
    ) : TicketDetailsViewData(R.layout.item_ticket_details_review_order_google_pay) {
        override fun getItemId(): String {
            return enabled.toString()
        }
    }

    data class PayPalData(
        val enabled: Boolean,
        val paymentButtonType: SelvoDorState
    ) : TicketDetailsViewData(R.layout.item_ticket_details_review_order_pay_pal) {
        /**
         * The key ignores enabled, so flipping only enabled keeps the key, while equality, which
         * does include enabled, reports a change.
         */
        override fun getItemId(): String {
            return paymentButtonType.toString()
        }
    }

    data class CardPayData(
        val enabled: Boolean,
        val paymentButtonType: SelvoDorState
    ) : TicketDetailsViewData(R.layout.item_ticket_details_review_order_card_pay) {
        override fun getItemId(): String {
            return paymentButtonType.toString()
        }
    }

    data class PreviousPaymentData(
        val priceToPay: Int,
        val label: String?,
        val subLabel: String?,
        @DrawableRes val cardResId: Int?,
        val buttonText: String
    ) : TicketDetailsViewData(
        R.layout.item_ticket_details_review_order_previous_payment
    ) {
        /**
         * A null label appears as the text null, so a null label with priceToPay 1250 gives the
         * key "null 1250".
         */
        override fun getItemId(): String {
            return "$label $priceToPay"
        }
    }

    data class ConfirmChangeData(
        val label: String
    ) : TicketDetailsViewData(
        R.layout.item_ticket_details_review_order_confirm_change
    ) {
        override fun getItemId(): String {
            return label
        }
    }

    data class RefundInstructionsData(
        val refundToText: String,
        val refundToSpanStyles: Map<SpanStyle, List<String>>,
        val refundContactText: String,
        val refundContactSpanStyles: Map<SpanStyle, List<String>>,
    ) : TicketDetailsViewData(
        R.layout.item_ticket_details_review_order_refund_instructions
    ) {
        override fun getItemId(): String {
            return "$refundToText $refundContactText"
        }
    }
}
