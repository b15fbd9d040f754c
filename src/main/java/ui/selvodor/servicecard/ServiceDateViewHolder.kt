package ui.selvodor.servicecard

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemHeaderDatePassengerCountBinding
import app.util2.DateUtils2
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R

/** The service list's day header: the services' day and who travels. */
class ServiceDateViewHolder(private val binding: ItemHeaderDatePassengerCountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(service: TicketService, adults: Int, children: Int, railcards: Int) {
        val resources = itemView.resources
        binding.date.text = DateUtils2.reformatFromUtc(service.departureTime, DateUtils2.weekdayDayMonthFormat)
        binding.dateReturn.isVisible = false
        binding.details.text = listOfNotNull(
            resources.getQuantityString(R.plurals.passenger_adults, adults, adults).takeIf { adults > 0 },
            resources.getQuantityString(R.plurals.passenger_children, children, children).takeIf { children > 0 },
            resources.getQuantityString(R.plurals.passenger_braroza, railcards, railcards).takeIf { railcards > 0 }
        ).joinToString(", ")
    }
}
