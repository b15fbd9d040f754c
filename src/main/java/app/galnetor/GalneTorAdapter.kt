package app.galnetor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger2
import app.ui.binding3.GalneTorHeaderBinding
import app.ui.binding3.GalneTorItemBinding
import app.ui.binding3.ViewDisruptionGalneTorBinding
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R

/**
 * Rows are ordered: summary header first, then one row per leg, then one row per disruption or
 * notice.
 */
class GalneTorAdapter : RecyclerView.Adapter<GalneTorViewHolder>() {

    private var items: List<GalneTorData> = emptyList()

    // Given a list of legs, return a leg for each disruption and each NRE notice, plus one for a bus replacement.
    private fun splitLegs(isBus: Boolean, legs: List<Leg>): List<Leg> {
        // Builds a fresh list; the legs passed in are never changed, only copied into new Leg
        // objects.
        val returnValue = arrayListOf<Leg>()

        // With no legs nothing is returned, not even the bus replacement row.
        if (legs.isNotEmpty()) {
            legs.forEach { leg ->
                if (leg.isDisrupted) {
                    // A disrupted leg gives one row carrying only its locations and disruption
                    // info. A leg that is disrupted and has notices gives both kinds of row.
                    val splitLeg = Leg()
                    splitLeg.arrivalLocation = leg.arrivalLocation
                    splitLeg.departureLocation = leg.departureLocation
                    splitLeg.disruptionInfo = leg.disruptionInfo
                    splitLeg.isDisrupted = true
                    returnValue.add(splitLeg)
                }

                if (leg.hasNreNotices()) {
                    // Each notice becomes its own leg holding just that notice, so the disruption
                    // holder, which shows only the first notice, still shows all of them. Two
                    // notices on one leg give two rows.
                    leg.nreNotices.forEach { nreNotice ->
                        val nreNotices = Leg()
                        nreNotices.arrivalLocation = leg.arrivalLocation
                        nreNotices.departureLocation = leg.departureLocation
                        nreNotices.nreNotices = listOf(nreNotice)
                        returnValue.add(nreNotices)
                    }
                }
            }
            // One bus replacement row is added for the whole service, after all leg rows, not per
            // leg.
            if (isBus) {
                val busReplacement = Leg()
                busReplacement.isHasBusReplacement = true
                returnValue.add(busReplacement)
            }
        }
        return returnValue
    }

    /**
     * The view type is a layout id, taken from the data item's viewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GalneTorViewHolder {
        return when (viewType) {
            R.layout.item_journey_summary -> {
                val binding = GalneTorItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                LegViewHolder(binding)
            }
            R.layout.view_disruption_journey_summary -> {
                val binding = ViewDisruptionGalneTorBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                DisruptionViewHolder(binding)
            }
            R.layout.view_header_journey_summary -> {
                val binding = GalneTorHeaderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                SummaryViewHolder(binding)
            }
            else -> {
                // An unknown type still yields a leg holder; its bind then logs the data mismatch
                // instead of crashing.
                Logger2.info("Viewtype not implemented, falling back to Backup View (${GalneTorAdapter::class.java.simpleName})")
                val binding = GalneTorItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                LegViewHolder(binding)
            }
        }
    }

    /**
     * The whole list is replaced at once, so a full refresh is used rather than item-level
     * changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setService(service: TicketService?) {
        val serviceData: ArrayList<GalneTorData> = arrayListOf()
        val legs = service?.legs

        // A null service or null legs leaves the current rows untouched and sends no refresh.
        if (service == null || legs == null) {
            Logger2.info("Attempted to set data from a service which  has no legs. (${GalneTorAdapter::class.java.simpleName})")
        } else {
            //first generate 'legdata' items
            val legItems: List<GalneTorData.LegViewData> =
                legs.mapIndexed { index, leg -> GalneTorData.LegViewData(leg = leg, previousLeg = legs.getOrNull(index - 1)) }

            // Find last leg and set the isLast flag
            legItems.lastOrNull()?.isLast = true

            // Each leg item's previous leg is the one before it, null for the first. An empty but
            // non-null legs list gives no leg items, so only the header is shown.
            val disruptedTrains = splitLegs(service.isBus, legs)
            // convert disrupted trains into disrupt view data
            val disruptionItems = disruptedTrains.map { leg ->
                GalneTorData.DisruptionViewData(leg = leg)
            }
            // add whole service item for summary header
            serviceData.add(GalneTorData.SummaryViewData(ticketService = service))
            // add leg items
            serviceData.addAll(legItems)
            // add disruptions
            serviceData.addAll(disruptionItems)

            // Assign to the stored list
            items = serviceData

            // notify that we now have new data.
            this.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each row's layout id is its view type, matching the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: GalneTorViewHolder, position: Int) {
        val galneTorAdapterData = items[position]
        holder.bind(galneTorAdapterData)
    }
}
