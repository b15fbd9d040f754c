/*
 * Shows one booking's seat entries as a wrapping row of chips, a collapsible list of the features
 * of the seat last shown, and a header naming the coaches involved. setSeats must be called first,
 * because it stores the entries and the outer listener, builds both adapters and selects the first
 * entry. Clicks from the seat adapter come back through onSeatClick, which reloads the feature
 * list and then forwards the click. onSeatSelected writes a chosen seat into every entry flagged
 * selected and redraws the header and the chips.
 */
package com.selridex.feature.calrenia.view

import calrenia.adapters.CollapsibleSeatAdapter
import calrenia.adapters.SeatClickListener
import calrenia.adapters.SeatSelectorAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.SeatInfoBinding
import seats.ui.SeatItem.SeatEntry
import seats.ui.SeatItem.GalraRex as SeatFeature
import properties.SeatProperty
import app.seating.Coach
import app.seating.Seat

class SeatDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), SeatClickListener {

    private lateinit var binding: SeatInfoBinding
    private var seats: List<SeatEntry> = mutableListOf()
    private var expanded: Boolean = false
    private var listener: SeatClickListener? = null
    private var seatsAdapter: SeatSelectorAdapter? = null
    private var featuresAdapter: CollapsibleSeatAdapter? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = SeatInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns only the entries whose hasText is true; the list is empty when none are.
     */
    fun getSeatsData() = seats.filter { it.hasText() }

    /**
     * Flips expanded and passes the new state to the feature adapter, then swaps the button label
     * and arrow to match. The resulting label is handed to supplier.
     */
    private fun toggleExpanded(supplier: (String) -> Unit) {
        expanded = !expanded
        featuresAdapter?.setExpanded(expanded)

        if (expanded) {
            binding.toggleButton.text = context.getString(R.string.seat_picker_hide)
            binding.toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_16dp),
                null
            )
        } else {
            binding.toggleButton.text = context.getString(R.string.seat_picker_show_all)
            binding.toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_16dp),
                null
            )
        }

        supplier(binding.toggleButton.text.toString())
    }

    fun allSeatsSelected() = seats.all { it.hasText() }

    /**
     * A null list and an empty list both hide the header and the toggle. For example, with 9
     * features the plural form is chosen for 9, but the number shown is min(9, 6) = 6.
     */
    private fun updateSeatFeatures(features: List<SeatFeature>?) {
        val count: Int = features?.size ?: 0
        if (count > 0) {
            binding.featureHeader.visibility = View.VISIBLE
            binding.featureHeader.text = context.resources.getQuantityString(
                R.plurals.seat_picker_seat_features,
                count,
                kotlin.math.min(count, 6)
            )
            binding.toggleButton.visibility = View.VISIBLE
        } else {
            binding.featureHeader.visibility = View.GONE
            binding.toggleButton.visibility = View.GONE
        }
    }

    /**
     * The listener is stored before the first entry is clicked, so the caller's callback also
     * receives that first selection. An empty seatList creates no feature adapter and selects
     * nothing.
     */
    fun setSeats(
        seatList: List<SeatEntry>,
        callback: SeatClickListener,
        message: (String) -> Unit
    ) {
        // Save seats
        this.seats = seatList
        this.listener = callback

        binding.toggleButton.setOnClickListener { toggleExpanded(message) }
        binding.seatRecycler.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding.seatRecycler.adapter = SeatSelectorAdapter(seatList, this).also { seatsAdapter = it }
        seatList.firstOrNull()?.options?.let { options ->
            featuresAdapter = CollapsibleSeatAdapter(options).also { binding.featureRecycler.adapter = it }
        }

        // Select the first seat
        seatList.firstOrNull()?.let { onSeatClick(0, it) }

        binding.container.layoutTransition.enableTransitionType(4)

        updateDetailsText(seatList)
    }

    fun showSeatProperties(dataSeatProperties: String, message: (String) -> Unit) {
        // Each pair is read as (id, description), and SeatFeature takes them in the reverse order.
        val features: List<SeatFeature> = SeatProperty.fromSeatProperties(dataSeatProperties)
            .map { pair ->
                val id = pair.first
                val description = pair.second
                SeatFeature(description, id)
            }

        updateSeatFeatures(features)

        // If there are no features, fall back to the empty view
        if (features.isEmpty()) {
            featuresAdapter = null
            binding.featureRecycler.adapter = null
            toggleExpanded(message)
        } else {
            // Update the current adapter if there is one
            featuresAdapter?.updateDataSet(features) ?: run {
                // Otherwise create a new adapter
                expanded = false
                featuresAdapter = CollapsibleSeatAdapter(features).also {
                    binding.featureRecycler.adapter = it
                }
            }
        }
    }

    override fun onSeatClick(seatIndex: Int, seatData: SeatEntry) {
        // A missing seatInfo or property string becomes an empty string. The label supplier is a
        // no-op.
        showSeatProperties(seatData.seatInfo?.dataSeatProperties.orEmpty()) {}

        listener?.onSeatClick(seatIndex, seatData)
    }

    /**
     * Each entry gets the first seat whose placeId equals its secondPart, or null if there is
     * none. Nothing is redrawn here.
     */
    fun applySeatStatuses(seats: List<Seat>) {
        this.seats.forEach {
            it.seatInfo = seats.firstOrNull { seat -> seat.placeId == it.secondPart }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSeatSelected(selectedCoach: Coach, seat: Seat) {
        val existingSeat = seats.map { it.secondPart }.contains(seat.placeId)

        // Skips a seat whose placeId is already held by an entry, unless its id is empty; an
        // empty-id seat goes through again.
        if (existingSeat && seat.id.isNotEmpty()) return

        // map returns the same entry objects, changed in place; every entry with selected set gets
        // the seat, and its features are reloaded.
        seats = seats.map {
            if (it.selected) {
                it.seatInfo = seat
                it.firstPart = selectedCoach.shortDescription
                it.secondPart = seat.placeId
                showSeatProperties(it.seatInfo?.dataSeatProperties.orEmpty()) {}
            }
            it
        }

        updateDetailsText(seats)

        // Every chip can have changed, so the whole list is redrawn.
        seatsAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetailsText(seats: List<SeatEntry>) {
        // Uses the tap-to-reserve prompt until some entry has a coach in firstPart.
        val text = if (seats.any { !it.firstPart.isNullOrEmpty() }) {
            // groupBy keys keep first-appearance order, so each coach appears once.
            val seatCoaches = seats.groupBy { it.firstPart }.keys.toList()
            var coachName = ""
            // Joins the names with commas and an ampersand before the last: ["C", "D", "E"] gives
            // "C, D & E", ["C", "D"] gives "C & D" and ["C"] gives "C".
            seatCoaches.forEachIndexed { index, item ->
                coachName += if (index == 0) {
                    item
                } else if (index == seatCoaches.size - 1) {
                    " & $item"
                } else ", $item"
            }
            // The plural string depends on the number of seat entries, not on the number of
            // coaches.
            if (seats.size > 1) {
                String.format(
                    context.getString(R.string.seat_picker_seat_details_plural),
                    coachName
                )
            } else String.format(
                context.getString(R.string.seat_picker_seat_details_singular),
                coachName
            )
        } else context.getString(R.string.seat_picker_tap_to_reserve_seat)

        binding.headerText.text = text
    }
}
