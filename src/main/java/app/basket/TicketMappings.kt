/*
 * Converts booking-side journey and ticket enums into EcommerceTracker ticket and product types
 * for analytics. journeyTypeOf parses the journeyType string through findJourneyType, and for
 * seasons it reads the seasonTypes flags. The other two functions map one enum straight to
 * another.
 */
package app.basket

import app.analytics.ecommerce.EcommerceTracker
import app.selectservice.TicketType
import com.selridex.app.SeasonTicketType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams

/**
 * Returns null when journeyType is null or matches no JourneyType. TicketServicesPublisher then
 * skips logging.
 */
fun JourneyParams.journeyTypeOf(): EcommerceTracker.TicketType? = when (journeyType?.findJourneyType()) {
    JourneyType.SINGLE -> EcommerceTracker.TicketType.SINGLE
    JourneyType.RETURN -> EcommerceTracker.TicketType.RETURN
    JourneyType.OPEN_RETURN -> EcommerceTracker.TicketType.OPEN_RETURN
    JourneyType.SEASON -> seasonTypeOf()
    null -> null
}

/**
 * If more than one of weekly, monthly and annual is set, the result is the generic SEASON; for
 * example, weekly and annual both true sum to 2. A single set flag picks its own type, checked in
 * the order annual, monthly, weekly. isFlexi is checked only after those. No flags, or null
 * seasonTypes, fall back to SEASON.
 */
private fun JourneyParams.seasonTypeOf(): EcommerceTracker.TicketType = when {
    (seasonTypes?.let { it.isWeekly.toInt() + it.isMonthly.toInt() + it.isAnnual.toInt() } ?: 0) > 1 ->
        EcommerceTracker.TicketType.SEASON
    seasonTypes?.isAnnual == true -> EcommerceTracker.TicketType.SEASON_ANNUAL
    seasonTypes?.isMonthly == true -> EcommerceTracker.TicketType.SEASON_MONTHLY
    seasonTypes?.isWeekly == true -> EcommerceTracker.TicketType.SEASON_WEEKLY
    seasonTypes?.isFlexi == true -> EcommerceTracker.TicketType.FLEXI
    else -> EcommerceTracker.TicketType.SEASON
}

private fun Boolean.toInt(): Int = when {
    this -> 1
    else -> 0
}

/**
 * Only SEASON, RETURN and SINGLE have a product type.
 */
fun TicketType.fareTypeOf(): EcommerceTracker.ProductType? = when (this) {
    TicketType.SEASON -> EcommerceTracker.ProductType.SEASON
    TicketType.RETURN -> EcommerceTracker.ProductType.RETURN
    TicketType.SINGLE -> EcommerceTracker.ProductType.SINGLE
    else -> null
}

fun SeasonTicketType.seasonTicketTypeOf(): EcommerceTracker.ProductType = when (this) {
    SeasonTicketType.SEASON_WEEKLY -> EcommerceTracker.ProductType.SEASON_WEEKLY
    SeasonTicketType.SEASON_ANNUAL -> EcommerceTracker.ProductType.SEASON_ANNUAL
    SeasonTicketType.SEASON_MONTHLY -> EcommerceTracker.ProductType.SEASON_MONTHLY
    else -> EcommerceTracker.ProductType.SEASON
}
