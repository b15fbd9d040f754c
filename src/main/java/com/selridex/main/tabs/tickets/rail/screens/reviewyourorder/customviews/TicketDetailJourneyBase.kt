/*
 * Abstract FrameLayout base for journey detail views that supplies subclasses with three helpers:
 * a summary of total travel time plus change count, a lookup of a location description by NLC, and
 * setup of the operator footer. The footer helper fills the logo, plus-count and name views
 * according to the TocScope that OperatorUtils derives from the service's operators. bindOperators
 * needs the subclass layout, already inflated, to contain the include with id
 * layout_journey_footer_include, because findViewById is forced non-null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.JourneyFooterBinding
import app.helpers.OperatorUtils
import app.helpers.TimeFormatter
import app.helpers.TocScope
import app.log.Logger2
import app.util2.DateUtils

abstract class TicketDetailJourneyBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ServiceUpdateListener {
        fun onServiceUpdated(ticketService: TicketService?)
    }

    /**
     * Duration is the seconds from origin departure to destination arrival, e.g. 10:00 to 11:30
     * gives 5400 before formatting; changes 2 yields "2 " plus the changes string, while 0 yields
     * the direct string alone.
     */
    protected fun getJourneyDescription(journey: TimetableJourney, changes: Int): String {
        val totalTravelDurationSeconds = DateUtils.secondsBetween(journey.originDeparture, journey.destinationArrival)
        val totalTravelDuration = TimeFormatter.formatDurationText(totalTravelDurationSeconds)
        val changeCount = if (changes != 0) "$changes ${context.getString(R.string.select_service_card_changes_update)}" else context.getString(R.string.select_service_card_direct_update)
        return "$totalTravelDuration, $changeCount"
    }

    // Description of the first location matching the given NLC, or an empty string if none is found.
    protected fun getLocationDescription(journey: Journey, nlc: String?): String {
        return journey.locationInfoList
            ?.firstOrNull { it.nlc == nlc }
            ?.description
            .orEmpty()
    }

    protected fun bindOperators(service: TicketService?) {
        // Throws if the footer include is missing from the inflated layout.
        val footer = JourneyFooterBinding.bind(findViewById<View>(R.id.layout_journey_footer_include)!!)

        // A null service or null operator list becomes an empty list, so the scope check always
        // receives a non-null list.
        val operatingCompanies = service?.operators.orEmpty()
        when (OperatorUtils.getTocScope(operatingCompanies, context)) {
            TocScope.EXCLUSIVELY_CURRENT_TOC -> {
                footer.tocLogo.visibility = View.VISIBLE
                footer.tocPlusCount.visibility = View.GONE
                footer.tocName.visibility = View.GONE
            }

            TocScope.CURRENT_TOC_PLUS_OTHERS -> {
                footer.tocLogo.visibility = View.VISIBLE
                footer.tocName.visibility = View.GONE
                footer.tocPlusCount.visibility = View.VISIBLE
                // Counts distinct operators other than the current one, e.g. [current, A, A, B]
                // gives 2.
                footer.tocPlusCount.text = context.getString(R.string.service_operator_multiple_after_currentToc, operatingCompanies.filterNot { OperatorUtils.isCurrentOperator(it) }.distinct().size)
            }

            TocScope.NOT_CURRENT_TOC -> {
                footer.tocLogo.visibility = View.GONE
                footer.tocPlusCount.visibility = View.GONE
                footer.tocName.visibility = View.VISIBLE
                // Duplicates collapse first, so [A, A] shows "A" while [A, B] shows the generic
                // multiple-operators string.
                if (operatingCompanies.distinct().size > 1) {
                    footer.tocName.text = context.getString(R.string.service_operator_multiple)
                } else {
                    footer.tocName.text = operatingCompanies.first()
                }
            }

            else -> {
                footer.tocLogo.visibility = View.GONE
                footer.tocPlusCount.visibility = View.GONE
                footer.tocName.visibility = View.GONE
                Logger2.verbose("Service had no train operating companies to verify against, hidden operator views. ($service)")
            }
        }
    }
}
