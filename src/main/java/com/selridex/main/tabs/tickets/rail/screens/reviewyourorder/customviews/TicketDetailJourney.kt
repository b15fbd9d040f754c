/*
 * Custom view that inflates the journey basket details layout into itself and fills it from a
 * journey and its timetable. bindJourney sets the title, the departure and arrival times and
 * stations, the route button and the operators, using describing helpers from
 * TicketDetailJourneyBase. DateUtils reformats the times from UTC. Tapping the route button
 * reports the given service to the listener.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney
import app.ui.binding3.JourneyBasketDetailsBinding
import app.util2.DateUtils

class TicketDetailJourney @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): TicketDetailJourneyBase(context, attrs, defStyle) {

    val binding: JourneyBasketDetailsBinding
    init {
        // attachToRoot is true, so the inflated layout is added to this view here.
        binding = JourneyBasketDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The tapped view is ignored; only the service, which may be null, is passed on.
     */
    private fun onDetailClick(listener: TicketDetailJourneyBase.ServiceUpdateListener, service: TicketService?, view: View) =
            listener.onServiceUpdated(service)

    @SuppressLint("SetTextI18n")
    fun bindJourney(journey: Journey, timetableJourney: TimetableJourney,
                    textToPrepend: String, service: TicketService?,
                    listener: TicketDetailJourneyBase.ServiceUpdateListener) {
        timetableJourney.originDeparture.also { departure ->
            binding.journeyTitle.text = textToPrepend + departure?.let { formatDepartureTime(it) }
            // The departure clock time uses the time-of-day format, the same as the arrival time,
            // while the title uses weekday, day and month.
            binding.departureTime.text = departure?.let { formatArrivalTime(it) }
        }

        binding.departureStation.text = getLocationDescription(journey, timetableJourney.origin)
        binding.arrivalTime.text = timetableJourney.destinationArrival?.let { formatArrivalTime(it) }
        binding.arrivalStation.text = getLocationDescription(journey, timetableJourney.destination)

        binding.footerInclude.routeButton.setOnClickListener {onDetailClick(listener, service, it)}

        // Passes the number of changes, legs minus one: three legs give 2, null legs give 0 and an
        // empty list gives -1.
        binding.footerInclude.routeButtonText.text = getJourneyDescription(timetableJourney, timetableJourney.timetableLegs?.size?.minus(1) ?: 0)

        bindOperators(service)
    }

    private fun formatDepartureTime(departureTime: String) =
            SpannableString(DateUtils.reformatFromUtc(departureTime, DateUtils.weekdayDayMonthFormat))

    private fun formatArrivalTime(departureTime: String) =
            SpannableString(DateUtils.reformatFromUtc(departureTime, DateUtils.timeOfDayFormat))

}
