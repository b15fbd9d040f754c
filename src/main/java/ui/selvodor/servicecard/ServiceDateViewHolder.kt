/*
 * Binds the day header from one service and the passenger counts, reformatting the service's UTC
 * departure time to weekday, day and month and turning the counts into the passenger line.
 */
package ui.selvodor.servicecard

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config2.ResourceProviderImpl
import app.ui.binding3.ItemHeaderDatePassengerCountBinding
import app.util2.DateUtils
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString

/** The service list's day header: the services' day and who travels. */
class ServiceDateViewHolder(private val binding: ItemHeaderDatePassengerCountBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(service: TicketService, adults: Int, children: Int, railcards: Int) {
        binding.date.text = DateUtils.reformatFromUtc(service.departureTime, DateUtils.weekdayDayMonthFormat)
        // Hidden on every bind, so a reused holder never keeps the return date showing.
        binding.dateReturn.isVisible = false
        binding.details.text = getPassengersString(adults, children, railcards, ResourceProviderImpl(itemView.context))
    }
}
