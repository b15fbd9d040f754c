package app.state

import app.config.CurrentTimeMillisProvider
import app.config.TimeWindowChecker
import app.order.DeliveryType
import app.order.DeliveryType.ACTION_LIST
import app.order.DeliveryType.DIRECT_FULFILMENT
import app.order.DeliveryType.E_TICKET
import app.order.DeliveryType.TOD
import app.order.FareCategory
import app.order.KmmTicket
import app.order.Portion
import app.order.SeasonTicketPeriod
import app.order.SeasonTicketPeriod.SEASON_ANNUAL
import app.order.SeasonTicketPeriod.SEASON_MONTHLY
import app.order.SeasonTicketPeriod.SEASON_WEEKLY
import app.order.KmmTicketType
import app.order.KmmTicketType.SEASON_NORMAL
import app.remoteconfig.RemoteConfig
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class DeliveryDateCalculator(
    private val kmmRemoteConfig: RemoteConfig,
    private val currentTimeProvider: CurrentTimeMillisProvider,
    private val dateUtils: TimeWindowChecker,
) {

    /**
     * Adjusts the end date of a ticket based on its fulfilment method and type.
     *
     * @param deliveryType The method of fulfilment.
     * @param ticketType The type of ticket.
     * @param validToDate The end date before the adjustment.
     * @return The end date to be used for validity status calculation.
     */
    private fun applyDeliveryOffset(
        deliveryType: DeliveryType,
        ticketType: KmmTicketType?,
        validToDate: Instant
    ): Instant = when (deliveryType) {
        // Only these fulfilment types get the season adjustment; E_TICKET and any other type keep
        // the original end date.
        ACTION_LIST, DIRECT_FULFILMENT, TOD -> {
            // Season tickets: move the end date to 04:29:59 of the following day (system time zone).
            if (ticketType?.isSeason == true) {
                // The system zone is used here, unlike the fixed London zone used for season
                // period lengths, so results can differ across device zones.
                val timeZone = TimeZone.currentSystemDefault()
                // Example: an end date of 10 March at 23:00 becomes 11 March at 04:29:59 local
                // time, letting the ticket stay valid overnight.
                validToDate
                    .plus(1, DateTimeUnit.DAY, timeZone)
                    .toLocalDateTime(timeZone)
                    .date
                    .atTime(4, 29, 59)
                    .toInstant(timeZone)
            } else {
                validToDate
            }
        }
        else -> validToDate
    }

    /**
     * Resolves the validity status based on the current time and the given flags.
     *
     * RULE: First match wins.
     *
     * @param validFromAbsolute Start date.
     * @param validToAbsolute End date.
     * @param hasStudentConcession Student concession flag.
     * @param isDiscounted Discount flag.
     * @param isEmployeeServiceNumberVerified Flag checked for the child concession.
     * @return The resolved [FareCategory] status.
     */
    private fun resolveValidityStatus(
        validFromAbsolute: Instant,
        validToAbsolute: Instant,
        hasStudentConcession: Boolean,
        isDiscounted: Boolean,
        isEmployeeServiceNumberVerified: Boolean
    ): FareCategory {
        // Both bounds of the range are inclusive, so the exact start and end instants count as
        // inside the window.
        val currentDate = Instant.fromEpochMilliseconds(currentTimeProvider.currentEpochMillis)
        val isDiscountWindowActive = currentDate in validFromAbsolute..validToAbsolute

        // The order matters: rules 1 and 2 must run before the student check, and a student
        // concession always wins over every rule after it.
        return when {
            // 1. Discounted, within the date window
            isDiscountWindowActive && isDiscounted && !hasStudentConcession -> FareCategory.Discount.SeniorFare

            // 2. Discounted, before the start date
            currentDate < validFromAbsolute && isDiscounted && !hasStudentConcession -> FareCategory.Discount.ChildFare

            // 3. Student Status
            hasStudentConcession -> FareCategory.Concession.StudentConcession

            // 4. Disabled Status
            !isDiscounted -> FareCategory.Concession.DisabledConcession

            // 5. Child Concession (Requires discount and service number verification)
            isDiscounted && isEmployeeServiceNumberVerified -> FareCategory.Concession.ChildConcession

            // 6. Default fallback
            else -> FareCategory.Concession.ArmedForcesConcession
        }
    }

    /**
     * E_TICKET uses its own start date; other types take the earlier of the two portion starts, or
     * null if neither is present.
     */
    fun getEarliestStart(
        deliveryType: DeliveryType,
        eTicketValidityStart: Instant?,
        outboundValidFrom: Portion?,
        inboundValidFrom: Portion?,
    ): Instant? = when (deliveryType) {
        E_TICKET -> eTicketValidityStart
        else -> listOfNotNull(
            outboundValidFrom?.validFrom,
            inboundValidFrom?.validFrom
        ).minOrNull()
    }

    /**
     * Mirrors getEarliestStart but takes the later of the two portion ends, so a return ticket
     * covers both legs.
     */
    fun getLatestEnd(
        deliveryType: DeliveryType,
        eTicketValidityEnd: Instant?,
        outboundValidTo: Portion?,
        inboundValidTo: Portion?
    ): Instant? = when (deliveryType) {
        E_TICKET -> eTicketValidityEnd
        else -> listOfNotNull(
            outboundValidTo?.validTo,
            inboundValidTo?.validTo
        ).maxOrNull()
    }

    /**
     * Calculates the final validity status for display.
     *
     * @param deliveryType Method of ticket fulfilment.
     * @param ticketType Raw ticket type.
     * @param validFromAbsolute Start date.
     * @param validToAbsolute End date.
     * @param hasStudentConcession Student concession flag, treated as false when null.
     * @param isEmployeeServiceNumberVerified Flag indicating if employee number is verified.
     * @return The resolved [FareCategory] status or null if required dates are missing.
     */
    fun getValidityStatus(
        deliveryType: DeliveryType,
        ticketType: KmmTicketType?,
        validFromAbsolute: Instant?,
        validToAbsolute: Instant?,
        hasStudentConcession: Boolean?,
        isEmployeeServiceNumberVerified: Boolean
    ): FareCategory? {
        // 1. Null Check: Guarantee both dates are present.
        if (validFromAbsolute == null || validToAbsolute == null) return null

        // 2. Step A: Apply Delivery/Type Offset to the end date (must be done first).
        val calculatedValidTo = applyDeliveryOffset(deliveryType, ticketType, validToAbsolute)

        // 3. Step B: Resolve Status using the Rule List.
        return resolveValidityStatus(
            validFromAbsolute,
            calculatedValidTo,
            hasStudentConcession ?: false,
            isEmployeeServiceNumberVerified,
            dateUtils.hasStarted(calculatedValidTo, 28)
        )
    }

    /**
     * Calculates the season ticket period type (Weekly, Monthly, Annual)
     * from the number of days between the dates in the Europe/London time zone.
     *
     * @param ticketType Raw ticket type.
     * @param validFromAbsolute Start date.
     * @param validToAbsolute End date.
     * @return The specific [SeasonTicketPeriod] or null unless it is a normal season ticket with a positive duration.
     */
    fun getSeasonTicketType(
        ticketType: KmmTicketType?,
        validFromAbsolute: Instant?,
        validToAbsolute: Instant?
    ): SeasonTicketPeriod? {
        // 1. Calculate duration in days, -1 if a date is missing.
        val durationDays = validToAbsolute?.let { validTo ->
            validFromAbsolute?.daysUntil(validTo, LONDON_TIMEZONE)
        } ?: -1

        // 2. Guards: Must meet these criteria to be a categorized season ticket
        return when {
            // Any other ticket type, including null, is never categorised, whatever the dates are.
            ticketType != SEASON_NORMAL -> null
            // Also catches a missing date, since that yields -1, and a same-day or reversed range.
            durationDays <= 0 -> null
            // Example: 7 days gives WEEKLY, 8 to 32 days gives MONTHLY, and 33 or more gives
            // ANNUAL.
            durationDays > 32 -> SEASON_ANNUAL
            durationDays > 7 -> SEASON_MONTHLY
            else -> SEASON_WEEKLY
        }
    }

    /**
     * Determines if a ticket is usable.
     *
     * A ticket is considered usable if it has any discount OR if it is currently active today.
     * @param ticket The KmmTicket object.
     * @return True if the ticket is usable.
     */
    fun isTicketUsable(ticket: KmmTicket): Boolean =
        ticket.validityStatus?.isDiscounted == true || isTicketActiveToday(ticket)

    /**
     * Checks the ticket's end date against the window configured in remote config.
     *
     * @param ticket The KmmTicket object.
     */
    fun isTicketActiveToday(ticket: KmmTicket) =
        dateUtils.hasStarted(ticket.validToAbsolute, kmmRemoteConfig.maxPassengers)

    companion object {
        // A fixed zone keeps day counts the same on every device, including across daylight saving
        // changes.
        private val LONDON_TIMEZONE = TimeZone.of("Europe/London")
    }
}
