/*
 * Supplies the rows of the ticket details and review-order list, choosing a view holder for each
 * row from its view type. View types are layout resource ids, the same ids each
 * TicketDetailsViewData entry hands to its base class, so a row model and its holder are paired
 * through that id. A new list passed to setDataset is compared with the current one by
 * TicketDetailsDiffCallback, and only the resulting changes are sent on to the RecyclerView.
 * Holders for interactive rows all receive the one listener, so their user actions reach a single
 * UpgradeOptionsView.
 */
package app.ticketdetails2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding3.CardPaymentButtonBinding
import app.ui.binding3.ComposeViewBinding
import app.ui.binding3.ConfirmChangeBinding
import app.ui.binding3.DividerSurfaceBinding
import app.ui.binding3.ExistingCardPaymentBinding
import app.ui.binding3.GooglePayButtonBinding
import app.ui.binding3.InfoRowBinding
import app.ui.binding3.JourneyCardBinding
import app.ui.binding3.JourneyDescriptionBinding
import app.ui.binding3.JourneyItemBinding
import app.ui.binding3.LinkableTextBlockBinding
import app.ui.binding3.ListDividerBinding
import app.ui.binding3.ListDividerChipBinding
import app.ui.binding3.LoginRegisterBinding
import app.ui.binding3.MessagingBannerBinding
import app.ui.binding3.NectarPointsBinding
import app.ui.binding3.PaypalButtonBinding
import app.ui.binding3.PriceSummaryBinding
import app.ui.binding3.SubHeaderBinding
import app.ui.binding3.ItemTicketDetailsReviewOrderHeaderBinding
import app.ui.binding3.TicketExtraViewBinding
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseAdapter
import recyclerview.BaseAdapterViewHolder
import ticketdetails.viewholder.ActionsViewHolder
import ticketdetails.viewholder.ButtonTextViewHolder
import ticketdetails.viewholder.ButtonViewHolder
import ticketdetails.viewholder.DetailViewHolder
import ticketdetails.viewholder.DividerStyleViewHolder
import ticketdetails.viewholder.ImageButtonViewHolder
import ticketdetails.viewholder.JourneyDescriptionViewHolder
import ticketdetails.viewholder.LinkableTextViewHolder
import ticketdetails.viewholder.ListDividerViewHolder
import ticketdetails.viewholder.MessageBannerViewHolder
import ticketdetails.viewholder.NectarViewHolder
import ticketdetails.viewholder.OperatorViewHolder
import ticketdetails.viewholder.PaymentMethodViewHolder
import ticketdetails.viewholder.PriceBreakdownViewHolder
import ticketdetails.viewholder.PrimaryButtonViewHolder
import ticketdetails.viewholder.RefundInstructionsViewHolder
import ticketdetails.viewholder.ReviewOrderHeaderViewHolder
import ticketdetails.viewholder.SeatReservationViewHolder
import ticketdetails.viewholder.SubHeaderViewHolder
import ticketdetails.viewholder.TextViewHolder
import ticketdetails.viewholder.TicketExtraViewHolder

/**
 * Assigning dataSet directly sends no change notifications from this class; replacing the list
 * through setDataset is what tells the RecyclerView which rows moved, appeared or changed.
 */
class TicketDetailsAdapter(
    override var dataSet: List<BaseTicketDetailsAdapterData> = emptyList(),
    private val listener: UpgradeOptionsView
) : BaseAdapter<BaseAdapterViewHolder<BaseTicketDetailsAdapterData>, BaseTicketDetailsAdapterData>(dataSet) {

    /**
     * The diff runs synchronously on the calling thread over both whole lists, and it must be
     * computed before dataSet is reassigned: in the other order the new list would be compared
     * with itself, no changes would be dispatched and the screen would keep showing the old rows.
     */
    override fun setDataset(adapterDataset: List<BaseTicketDetailsAdapterData>) {
        DiffUtil.calculateDiff(TicketDetailsDiffCallback(dataSet, adapterDataset))
            .dispatchUpdatesTo(this)
        dataSet = adapterDataset
    }

    /**
     * The view arrives already created for viewType, and each branch wraps it in the binding class
     * for that layout, so a layout id paired with the wrong binding fails as soon as the binding
     * cannot find its child views.
     */
    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseAdapterViewHolder<BaseTicketDetailsAdapterData> {
        // Adding a row type means adding its layout id here as well as a TicketDetailsViewData
        // entry; an id left out falls to the else branch and ends in the failing cast below.
        val viewHolder = when (viewType) {
            // Holders built from the binding alone only display data, while those also given
            // listener pass user actions back to the same UpgradeOptionsView.
            R.layout.item_ticket_details_header -> SubHeaderViewHolder(
                SubHeaderBinding.bind(view)
            )
            R.layout.item_ticket_details_journey_description_header -> DetailViewHolder(
                JourneyDescriptionBinding.bind(
                    view
                )
            )
            R.layout.item_ticket_details_journey_description_view -> SeatReservationViewHolder(
                JourneyItemBinding.bind(
                    view
                ),
                false,
                listener = listener
            )
            R.layout.item_ticket_details_extra_info -> TextViewHolder(
                InfoRowBinding.bind(
                    view
                )
            )
            R.layout.item_ticket_details_extra -> TicketExtraViewHolder(
                TicketExtraViewBinding.bind(view)
            )
            R.layout.item_ticket_details_journey_description_chip_view -> OperatorViewHolder(
                ListDividerChipBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_linkable_textview -> LinkableTextViewHolder(
                LinkableTextBlockBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_list_divider -> ListDividerViewHolder(
                ListDividerBinding.bind(
                    view
                )
            )
            R.layout.item_ticket_details_list_divider_surface -> DividerStyleViewHolder(
                DividerSurfaceBinding.bind(view)
            )
            R.layout.item_ticket_details_review_order_header -> ReviewOrderHeaderViewHolder(
                ItemTicketDetailsReviewOrderHeaderBinding.bind(
                    view
                )
            )
            R.layout.item_ticket_details_season_journey_description -> JourneyDescriptionViewHolder(
                JourneyCardBinding.bind(view)
            )
            R.layout.item_review_order_messaging_banner -> MessageBannerViewHolder(
                MessagingBannerBinding.bind(view)
            )
            R.layout.item_ticket_details_review_order_price -> PriceBreakdownViewHolder(
                PriceSummaryBinding.bind(view)
            )
            R.layout.item_ticket_details_review_order_previous_payment -> PaymentMethodViewHolder(
                ExistingCardPaymentBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_review_order_login -> ActionsViewHolder(
                LoginRegisterBinding.bind(view),
                listener = listener
            )

            // The three payment buttons each have their own layout and holder, so a list can show
            // any mix of Google Pay, card and PayPal rows, each bound to its own data entry.
            R.layout.item_ticket_details_review_order_google_pay -> ButtonViewHolder(
                GooglePayButtonBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_review_order_card_pay -> PrimaryButtonViewHolder(
                CardPaymentButtonBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_review_order_pay_pal -> ImageButtonViewHolder(
                PaypalButtonBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_review_order_confirm_change -> ButtonTextViewHolder(
                ConfirmChangeBinding.bind(view),
                listener = listener
            )
            R.layout.item_ticket_details_review_order_nectar -> NectarViewHolder(
                NectarPointsBinding.bind(view)
            )
            // This row's binding is the generic ComposeViewBinding rather than one generated for
            // this layout.
            R.layout.item_ticket_details_review_order_refund_instructions -> RefundInstructionsViewHolder(
                ComposeViewBinding.bind(view),
                listener = listener
            )
            else -> null
        }
        // An unknown view type fails here rather than returning no holder
        return viewHolder as BaseAdapterViewHolder<BaseTicketDetailsAdapterData>
    }
}
