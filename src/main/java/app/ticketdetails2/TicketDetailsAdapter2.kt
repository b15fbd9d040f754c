/*
 * Turns a list of BaseViewData items into ticket details rows. It picks one view holder per layout
 * resource id and keeps the list up to date by diffing. createViewHolder receives a view already
 * built for a view type, wraps it in the generated binding for that layout, and then wraps that in
 * the matching holder. The listener and resourceProvider given to the constructor are handed to
 * every holder that takes them. updateDataSet compares the held dataSet with a new list, sends the
 * resulting notices to this adapter, and only then swaps in the new list.
 */
package app.ticketdetails2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.config2.ResourceProvider
import app.ui.binding3.VellaTiaBinding
import app.ui.binding3.BookingSummaryBinding
import app.ui.binding3.ChangeJourneyItemBinding
import app.ui.binding3.ComposeHostBinding
import app.ui.binding3.WelviDexItemBinding
import app.ui.binding3.DividerSurfaceBinding
import app.ui.binding3.IconHeadlineTextViewBinding
import app.ui.binding3.JourneyCardBinding
import app.ui.binding3.JourneyDescriptionBinding
import app.ui.binding3.JourneyItemBinding
import app.ui.binding3.LinkableTextBlockBinding
import app.ui.binding3.ListDividerBinding
import app.ui.binding3.ListDividerChipBinding
import app.ui.binding3.ListItemViewBinding
import app.ui.binding3.MessagingBannerLayoutBinding
import app.ui.binding3.PostSalesErrorBinding
import app.ui.binding3.ReferenceCardBinding
import app.ui.binding3.RefundRequestItemBinding
import app.ui.binding3.RefundSummaryBinding
import app.ui.binding3.SubHeaderBinding
import app.ui.binding3.ItemTicketDetailsReviewOrderHeaderBinding
import app.ui.binding3.TermsBinding
import app.ui.binding3.SelvoDorBannerBinding
import app.ui.binding3.UpgradeAvailableItemBinding
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseAdapter
import recyclerview.BaseAdapterViewHolder
import recyclerview.BaseViewData
import ticketdetails.viewholder.ActionViewHolder
import ticketdetails.viewholder.ClaimsViewHolder
import ticketdetails.viewholder.DetailViewHolder
import ticketdetails.viewholder.DividerStyleViewHolder
import ticketdetails.viewholder.IconHeadlineViewHolder
import ticketdetails.viewholder.JourneyDescriptionViewHolder
import ticketdetails.viewholder.JourneyItemViewHolder
import ticketdetails.viewholder.Line1TextViewHolder
import ticketdetails.viewholder.LinkableTextViewHolder
import ticketdetails.viewholder.ListDividerViewHolder
import ticketdetails.viewholder.ListItemViewHolder
import ticketdetails.viewholder.ListSummaryViewHolder
import ticketdetails.viewholder.MessagingBannerViewHolder
import ticketdetails.viewholder.OperatorViewHolder
import ticketdetails.viewholder.PostSalesErrorViewHolder
import ticketdetails.viewholder.PromoBannerViewHolder
import ticketdetails.viewholder.ReferenceViewHolder
import ticketdetails.viewholder.RefundSummaryViewHolder
import ticketdetails.viewholder.ReviewOrderHeaderViewHolder
import ticketdetails.viewholder.SeatReservationViewHolder
import ticketdetails.viewholder.SubHeaderViewHolder
import ticketdetails.viewholder.TermsViewHolder
import ticketdetails.viewholder.UpgradeFareViewHolder

/**
 * dataSet starts empty unless a list is given and is passed to BaseAdapter as its starting data.
 * In this class, updateDataSet is the only place that replaces it. listener is one shared
 * instance: every holder here that takes a listener gets this same object, so its callbacks can
 * come from many different row types.
 */
class TicketDetailsAdapter2 (
    override var dataSet: List<BaseViewData> = listOf(),
    private val listener: UpgradeOptionsView,
    private var resourceProvider: ResourceProvider
) : BaseAdapter<BaseAdapterViewHolder<in BaseViewData>, BaseViewData>(dataSet) {

    /**
     * Each branch pairs a layout id with the binding class generated for that layout. A generated
     * binding's bind throws if the view lacks the ids it requires, so a view type must only reach
     * the branch for its own layout. Generic type arguments are erased at runtime, so the final
     * cast checks only that the holder is a BaseAdapterViewHolder, not which data type it accepts.
     * A holder that receives the wrong data type would therefore fail later, not here.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseAdapterViewHolder<BaseViewData> {
        // An unknown view type yields null and fails the non-null cast below
        return when (viewType) {
            R.layout.item_ticket_details_bike_reservation -> {
                val binding = VellaTiaBinding.bind(view)
                Line1TextViewHolder(binding)
            }
            R.layout.item_ticket_details_change_journey -> {
                val binding = ChangeJourneyItemBinding.bind(view)
                JourneyItemViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_collection_reference_view -> {
                val binding = ReferenceCardBinding.bind(view)
                ReferenceViewHolder(binding)
            }
            R.layout.item_ticket_details_delay_repay -> {
                val binding = WelviDexItemBinding.bind(view)
                ClaimsViewHolder(binding, listener, resourceProvider)
            }
            R.layout.item_ticket_details_excess_banner -> {
                val binding = MessagingBannerLayoutBinding.bind(view)
                MessagingBannerViewHolder(binding)
            }
            R.layout.item_ticket_details_footer -> {
                val binding = BookingSummaryBinding.bind(view)
                ListSummaryViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_header -> {
                val binding = SubHeaderBinding.bind(view)
                SubHeaderViewHolder(binding)
            }
            R.layout.item_ticket_details_itso_ticket_status_view -> {
                val binding = IconHeadlineTextViewBinding.bind(view)
                IconHeadlineViewHolder(binding)
            }
            R.layout.item_ticket_details_journey_description_chip_view -> {
                val binding = ListDividerChipBinding.bind(view)
                OperatorViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_journey_description_header -> {
                val binding = JourneyDescriptionBinding.bind(view)
                DetailViewHolder(binding)
            }
            R.layout.item_ticket_details_journey_description_view -> {
                val binding = JourneyItemBinding.bind(view)
                // isTicketDetails is fixed to true, so this adapter always builds this holder with
                // that flag set, whatever the item.
                SeatReservationViewHolder(binding, isTicketDetails = true)
            }
            R.layout.item_ticket_details_linkable_textview -> {
                val binding = LinkableTextBlockBinding.bind(view)
                LinkableTextViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_list_divider -> {
                val binding = ListDividerBinding.bind(view)
                ListDividerViewHolder(binding)
            }
            R.layout.item_ticket_details_list_divider_surface -> {
                val binding = DividerSurfaceBinding.bind(view)
                DividerStyleViewHolder(binding)
            }
            R.layout.item_ticket_details_post_sales_error -> {
                val binding = PostSalesErrorBinding.bind(view)
                PostSalesErrorViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_post_sales_options_loader -> {
                val binding = ListItemViewBinding.bind(view)
                ListItemViewHolder(binding)
            }
            R.layout.item_ticket_details_refund_request -> {
                val binding = RefundRequestItemBinding.bind(view)
                ActionViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_refund_summary -> {
                // This row and the claims row built for item_ticket_details_delay_repay are the
                // only holders here that receive resourceProvider as well as listener.
                val binding = ComposeHostBinding.bind(view)
                RefundSummaryViewHolder(binding, listener, resourceProvider)
            }
            R.layout.item_ticket_details_season_journey_description -> {
                val binding = JourneyCardBinding.bind(view)
                JourneyDescriptionViewHolder(binding)
            }
            R.layout.item_ticket_details_terms_and_conditions -> {
                val binding = TermsBinding.bind(view)
                TermsViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_upgrade_available -> {
                val binding = UpgradeAvailableItemBinding.bind(view)
                UpgradeFareViewHolder(binding, listener)
            }
            R.layout.item_ticket_details_review_order_header -> {
                val binding = ItemTicketDetailsReviewOrderHeaderBinding.bind(view)
                ReviewOrderHeaderViewHolder(binding)
            }
            R.layout.item_ticket_selection_banner -> {
                val binding = SelvoDorBannerBinding.bind(view)
                PromoBannerViewHolder(binding, listener)
            }
            else -> null
        } as BaseAdapterViewHolder<BaseViewData>
    }

    /**
     * The diff callback must get the list the adapter still holds as its old list, which is why
     * dataSet is read here before it is reassigned at the end. For example, suppose the old list
     * is [A, B] and the new one is [A, C, B], and the callback reports A and B as the same items
     * in both. The result is then a single insertion at position 1 instead of a full refresh.
     */
    override fun updateDataSet(adapterDataset: List<BaseViewData>) {
        val diffCallback = TicketDetailsDiffCallback2(dataSet, adapterDataset)
        // calculateDiff works on the calling thread, so both lists are compared in full before any
        // change notice is sent.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        // From this point the adapter serves the new list. The notices dispatched above describe
        // only how positions moved from the old list to this one.
        dataSet = adapterDataset
    }
}
