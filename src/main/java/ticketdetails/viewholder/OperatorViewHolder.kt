/*
 * Binds the journey-duration chip: it shows the duration text and an operator logo or operator
 * text, and opens the ticket service when tapped. OperatorUtils.getTocScope sorts the leg's
 * operators into a scope, and that scope picks the drawable and copy for the chip's bottom
 * content. On tap, the ticket service may get a changes count before it is handed to the listener.
 */
package ticketdetails.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.OperatorUtils
import app.helpers.TocScope
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ListDividerChipBinding
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class OperatorViewHolder(
    private val binding: ListDividerChipBinding,
    private val listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsData.JourneyDescriptionChipData>(binding.root) {

    override fun bind(data: TicketDetailsData.JourneyDescriptionChipData) {
        val itemView = binding.listDividerChipView
        // Everything inside runs only when durationString is non-null; otherwise the chip is just
        // hidden below.
        data.durationString?.let {duration ->
            itemView.setChipText(duration)
            itemView.setChipContentDescriptionText(data.longDurationString)
            val operators = data.ticketService.operators
            // Each scope yields a pair of logo and text; for any other scope the bottom content is
            // cleared with nulls.
            val (drawable, operatorCopy) = when (OperatorUtils.getTocScope(operators, itemView.context)) {
                TocScope.EXCLUSIVELY_CURRENT_TOC -> {
                    ContextCompat.getDrawable(this.itemView.context, R.drawable.ic_toc_ticket_logo) to null
                }
                TocScope.CURRENT_TOC_PLUS_OTHERS -> {
                    // The count is of distinct other operators, e.g. [current, A, A, B] filters to
                    // [A, A, B], giving 2 for the string.
                    ContextCompat.getDrawable(this.itemView.context, R.drawable.ic_toc_ticket_logo) to
                            itemView.context.getString(
                                R.string.service_operator_multiple_after_currentToc,
                                operators.filter {
                                    !OperatorUtils.isCurrentOperator(it)
                                }.distinct().size
                            )
                }
                TocScope.NOT_CURRENT_TOC -> {
                    // No logo is shown. With [A, B] the text is the generic multiple-operators
                    // string, with [A, A] it is just "A", and with an empty list it is null.
                    null to
                            if (operators.distinct().size > 1) {
                                itemView.context.getString(R.string.service_operator_multiple)
                            } else {
                                operators.firstOrNull()
                            }
                }
                else -> null to null
            }
            itemView.setBottomContent(drawable, operatorCopy)
            itemView.setOnClickListener { onOperatorClick(data, it) }
        }
        itemView.visibility = if(data.durationString!=null) View.VISIBLE else View.GONE
    }

    private fun onOperatorClick(
        data: TicketDetailsData.JourneyDescriptionChipData,
        view: View
    ) {
        data.ticketService.apply {
            // Only when the service has no id is changes filled from changesString: null gives 0,
            // and non-numeric text makes toInt throw.
            if (id == null) changes = data.changesString?.toInt() ?: 0
        }
        // apply changed the object in place, so the listener gets, and the data item keeps, the
        // updated changes value.
        listener.showTicketService(data.ticketService)
    }

}
