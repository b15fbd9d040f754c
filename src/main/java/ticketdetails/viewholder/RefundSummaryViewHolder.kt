/*
 * Renders a refund summary with Compose inside the holder's ComposeView. It shows a large divider,
 * a title pluralised by the total passenger count, and two compact rows for passengers and ticket
 * type. The passenger text comes from getPassengersString using the injected ResourceProvider.
 */
package ticketdetails.viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import headers.subHeaderLarge
import listitem.ListSummaryCompactDefault
import app.ticketdetails2.TicketDetailsViewData2
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ComposeHostBinding
import app.config2.ResourceProvider
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.southwesttrains.journeyplanner.R
import dividers.DividerLarge
import app.ui.adapters.BaseViewHolder

class RefundSummaryViewHolder(
    private val binding: ComposeHostBinding,
    private val listener: UpgradeOptionsView,
    val resourceProvider: ResourceProvider
) : BaseViewHolder<TicketDetailsViewData2.RefundSummaryData>(binding.root) {

    override fun bind(data: TicketDetailsViewData2.RefundSummaryData) {
        // This sum picks the plural form of the title, e.g. 1 adult and 2 children gives count 3.
        val totalPassengers = data.adultCount + data.childCount
        // Each bind sets new content on the same ComposeView, so a recycled holder draws the
        // latest data.
        binding.composeView.setContent {
            Column {
                DividerLarge()
                subHeaderLarge(
                    title = pluralStringResource(
                        R.plurals.refund_summary_title,
                        count = totalPassengers
                    )
                )
                ListSummaryCompactDefault(
                    label = stringResource(R.string.label_passengers),
                    text = getPassengersString(
                        data.adultCount,
                        data.childCount,
                        resourceProvider = resourceProvider
                    )
                )
                // A null ticketType still shows the row, with empty text.
                ListSummaryCompactDefault(
                    label = stringResource(R.string.label_ticket_type),
                    text = data.ticketType ?: ""
                )
            }
        }
    }
}
