/*
 * Season ticket view that inflates its own layout at construction and then, through bindFare,
 * shows the fare's outward and valid-to dates as validity start and end beside the service's
 * departure and arrival locations. The dates arrive as UTC strings and are reformatted to
 * day-month-year before display.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import app.ui.binding3.JourneySeasonBasketBinding
import app.util2.DateUtils

class TicketDetailJourneySeason @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TicketDetailJourneyBase(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout becomes a child of this view as soon as it is
     * constructed.
     */
    val binding = JourneySeasonBasketBinding.inflate(LayoutInflater.from(context), this, true)

    private fun formatDate(date: String): SpannableString {
        val timeString = DateUtils.reformatFromUtc(date, DateUtils.dayMonthYearFormat)
        return SpannableString(timeString)
    }

    @SuppressLint("SetTextI18n")
    fun bindFare(fareData: FareData, service: TicketService) {
        binding.apply {
            // A null date leaves the text null, which clears any earlier value instead of keeping
            // it.
            departureTime.text = fareData.outwardDate?.let { formatDate(it) }
            departureStation.text = service.departureLocation
            arrivalTime.text = fareData.validToDate?.let { formatDate(it) }
            arrivalStation.text = service.arrivalLocation
        }
    }
}
