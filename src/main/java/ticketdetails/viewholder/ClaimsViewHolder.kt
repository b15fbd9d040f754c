/*
 * Binds the claims row, choosing its lines, end action and click target from the display state in
 * the data. bind always sets the shared label, then one of three helpers fills Line1, Line2, the
 * end action and the click listener. Any other state changes only the label, so the rest of a
 * recycled view keeps its earlier values. View-claims taps send the ticket id and booking
 * reference to showTicketDetails, while create-claim taps call showRetry.
 */
package ticketdetails.viewholder

import app.claims.WelviDexDisplayState
import app.config2.ResourceProvider
import app.ticketdetails2.TicketDetailsViewData2
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.WelviDexItemBinding
import com.selridex.gallania.listview.ListItemSmallView
import com.southwesttrains.journeyplanner.R
import common.util.isTrue
import app.ui.adapters.BaseViewHolder

class ClaimsViewHolder(
    private val binding: WelviDexItemBinding,
    private val listener: UpgradeOptionsView,
    private val resourceProvider: ResourceProvider
) : BaseViewHolder<TicketDetailsViewData2.WelviDexData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.WelviDexData) {
        binding.welviDexItem.setLabelText(resourceProvider.getString(R.string.ticket_details_dr_label))

        when (data.welviDexInfo.displayState) {
            WelviDexDisplayState.CREATE_CLAIM -> {
                bindCreateClaim(data)
            }
            WelviDexDisplayState.VIEW_CLAIMS -> {
                bindViewClaims(data)
            }
            WelviDexDisplayState.VIEW_CLAIMS_ADR -> {
                bindAdrClaim(data)
            }
            else -> {}
        }
    }

    private fun bindAdrClaim(data: TicketDetailsViewData2.WelviDexData) {
        binding.welviDexItem.apply {
            setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_view_claims_adr))
            // Only the ADR branch sets Line2 colour and text; the other actions clear the text
            // when the view is rebound.
            setLine2Color(R.color.contentActionPrimary)
            setLine2Text(resourceProvider.getString(R.string.ticket_details_dr_action_submit))
            // This is the same click target as the plain view-claims row; only the texts and the
            // Line2 colour differ.
            setViewClaimsClick(data.welviDexInfo.bookingReference, data.ticketId)
        }
    }

    private fun bindViewClaims(data: TicketDetailsViewData2.WelviDexData) {
        binding.welviDexItem.apply {
            setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            // The Line1 text depends on whether a card number is present (see viewClaimsLabel).
            setLine1Text(viewClaimsLabel(data.itsoCardNumber))
            setLine2Text("")
            setViewClaimsClick(data.welviDexInfo.bookingReference, data.ticketId)
        }
    }

    private fun bindCreateClaim(data: TicketDetailsViewData2.WelviDexData) {
        binding.welviDexItem.apply {
            setLine1Text(resourceProvider.getString(R.string.ticket_details_dr_create_claim))
            setLine2Text("")
            // Return and double-single tickets get a chevron and all other tickets get an
            // external-link icon. The tap handler is the same in both cases.
            if (data.isReturnOrDoubleSingle) {
                setActionEnd(ListItemSmallView.ActionType.CHEVRON)
            } else {
                setActionEnd(ListItemSmallView.ActionType.EXTERNAL_LINK)
            }
            setCreateClaimClick()
        }
    }

    /**
     * A non-empty card number is used as the format argument of the card-specific string, so "123"
     * gives that string formatted with "123". A null number skips the let block and falls back to
     * the plain view-claims string.
     */
    private fun viewClaimsLabel(itsoCardNumber: String?): String = itsoCardNumber
        .takeIf { it?.isNotEmpty().isTrue() }?.let {
            resourceProvider.getString(R.string.ticket_details_dr_view_claims_itso, it)
        } ?: resourceProvider.getString(R.string.ticket_details_dr_view_claims)

    private fun setCreateClaimClick() {
        // setClickListener replaces the handler from any earlier bind, so only the current state's
        // action fires.
        binding.welviDexItem.setClickListener { listener.showRetry() }
    }

    /**
     * The argument order flips here: showTicketDetails takes ticketId first and the booking
     * reference second.
     */
    private fun setViewClaimsClick(bookingRef: String, ticketId: String) {
        binding.welviDexItem.setClickListener { listener.showTicketDetails(ticketId, bookingRef) }
    }
}
