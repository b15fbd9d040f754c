/*
 * Shows the ticket-status headline from ItsoTicketStatusData and hides the view unless
 * updateHeader reports a true result.
 */
package ticketdetails.viewholder

import android.view.View
import app.ticketdetails2.TicketDetailsViewData2
import app.ui.binding3.IconHeadlineTextViewBinding
import com.selridex.gallania.text.IconHeadlineTextView
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder
import util.updateHeader

class IconHeadlineViewHolder(
    private val binding: IconHeadlineTextViewBinding,
) : BaseViewHolder<TicketDetailsViewData2.ItsoTicketStatusData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.ItsoTicketStatusData) {
        val headlineTextView = binding.headline
        // The lambda copies style and texts onto the view and returns true; the value updateHeader
        // passes back decides visibility below.
        val valid = updateHeader(data.headerStyle, data.headerText, data.bodyText) { headerStyle, headerText, bodyText ->
            headlineTextView.headerStyle = headerStyle
            // Only the SECONDARY style gets ticket_detail_itso_title_color; other styles leave
            // headerColor as it is.
            if (headerStyle == IconHeadlineTextView.HeaderStyle.SECONDARY) {
                headlineTextView.headerColor = headlineTextView.resources.getColor(
                    R.color.ticket_detail_itso_title_color,
                    headlineTextView.context.theme
                )
            }
            headlineTextView.headerText = headerText
            headlineTextView.bodyText = bodyText
            true
        }
        // Comparing with true treats any other result, false or null, as hidden.
        headlineTextView.visibility = if (valid == true) View.VISIBLE else View.GONE
    }

}
