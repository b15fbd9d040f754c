/*
 * Shows season ticket types in a RecyclerView, one row per entry, and passes the tapped type to
 * the action callback. Each row inflates TicketTypeWebLinkBinding and the view holder fills it in.
 * SEASON_CUSTOM gets its own title and description and shows the web link group.
 */
package ticket.seasonlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TicketTypeWebLinkBinding
import com.selridex.app.SeasonTicketType
import com.southwesttrains.journeyplanner.R

class SeasonTicketAdapter(private val list: List<SeasonTicketType>,
                          private val action: (SeasonTicketType) -> Unit) : RecyclerView.Adapter<SeasonTicketAdapter.SeasonTicketViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonTicketViewHolder = SeasonTicketViewHolder(TicketTypeWebLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SeasonTicketViewHolder, position: Int) {
        val type = list[position]

        holder.bind(type)
        // The listener is set again on every bind, so a recycled row reports the type now at its
        // position.
        holder.itemView.setOnClickListener { action(type) }
    }

    class SeasonTicketViewHolder(private val binding: TicketTypeWebLinkBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ticketType: SeasonTicketType) {
            val isSeasonCustom = ticketType == SeasonTicketType.SEASON_CUSTOM

            // Custom season tickets can't be bought here, only through the web link
            binding.webLinkGroup.visibility = if (isSeasonCustom) View.VISIBLE else View.GONE
            if(isSeasonCustom){
                binding.title.setText(R.string.tickets_type_unavailable)
                binding.description.setText(R.string.tickets_type_season_description)
            }else {
                // Other types show their own title, and the web link group stays hidden for them.
                binding.title.setText(ticketType.title)
            }

        }
    }


}
